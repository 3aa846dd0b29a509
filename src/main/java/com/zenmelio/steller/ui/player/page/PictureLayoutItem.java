/*
 * Renders a picture layer as a frame that holds two stacked croppable picture views and, when the
 * model has a pin, a pin view on top. Only one picture view is in front at a time. reload loads
 * the new media into the hidden view and, once that load completes, swaps the two references and
 * cross-fades them. The current state decides which media is shown and how touch and enabling are
 * set, and showMedia re-applies this on each state change. The load signal of the most recently
 * shown view is forwarded into one replay subject, which loaded() returns.
 */
package com.zenmelio.steller.ui.player.page;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.RequestManager;
import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.steller.data.common.model.page.Layer;
import com.zenmelio.steller.data.common.model.page.layer.Picture;
import com.zenmelio.steller.data.common.model.page.layer.media.PictureMedia;
import com.zenmelio.steller.ui.common.Point;
import com.zenmelio.steller.ui.common.Views;
import com.zenmelio.steller.ui.common.view.croppable.CroppablePictureView;
import com.zenmelio.steller.ui.player.PinView;

import java.util.List;

import rx.Observable;
import rx.subjects.ReplaySubject;
import rx.subscriptions.SerialSubscription;

public class PictureLayoutItem extends LayerLayoutItem<Picture> {
    private CroppablePictureView picture;
    /**
     * Back buffer: stays hidden until a reload completes, then trades places with picture.
     */
    private CroppablePictureView tempPicture;
    private final FrameLayout frame;
    /**
     * Setting a SerialSubscription unsubscribes the previous one, so a second reload cancels any
     * swap still pending from the first.
     */
    private final SerialSubscription reloadSubscription = new SerialSubscription();
    private final SerialSubscription loadedSubscription = new SerialSubscription();
    /**
     * An unbounded ReplaySubject replays past events, so a caller that subscribes after the image
     * has loaded still sees the load.
     */
    private final ReplaySubject<Void> loaded = ReplaySubject.create();

    public PictureLayoutItem(Context context, RequestManager requestManager, Picture model, float scale) {
        super(context, model, scale);

        int width = scale(model.getWidth());
        int height = scale(model.getHeight());

        picture = new CroppablePictureView(context, requestManager, scale, width, height);
        tempPicture = new CroppablePictureView(context, requestManager, scale, width, height);
        // GONE hides the back buffer and keeps it out of layout until the first reload.
        tempPicture.setVisibility(View.GONE);

        frame = new FrameLayout(context);
        // FrameLayout stacks children in the order they are added, so tempPicture sits above
        // picture and any pin sits above both.
        frame.addView(picture, width, height);
        frame.addView(tempPicture, width, height);

        processPin();
    }

    private void processPin() {
        if (model.getPin() != null) {
            PinView pinView = new PinView(context);
            pinView.setPin(model.getPin());
            frame.addView(pinView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void populateChildren(PageFactory factory, List<Layer> children) {
        super.populateChildren(factory, children);
    }

    private void showMedia(CroppablePictureView view) {
        final State state = getState();

        // An editable layer being edited always uses the original media; otherwise the display
        // media is used unless it is null or has no image source, in which case the original is
        // used.
        boolean plainImage = model.isEditable() && state == State.EDITING;
        if (plainImage || !isMediaValid(model.getDisplay())) {
            view.show(model.getOriginal(), true);
        } else {
            view.show(model.getDisplay(), false);
        }

        // Replacing the forwarding subscription means only the view shown last feeds loaded.
        loadedSubscription.set(view.loaded().subscribe(loaded));

        switch (state) {
            case AUTHORING:
                // Only in AUTHORING are touches routed to onTouch; the view itself stays disabled.
                view.setOnTouchListener(this::onTouch);
                view.setEnabled(false);
                break;
            case EDITING:
                view.setOnTouchListener(null);
                view.setEnabled(model.isEditable());
                break;
            case FROZEN:
            case PLAYING:
                view.setOnTouchListener(null);
                view.setEnabled(false);
                break;
        }
    }

    @Override
    public void reload() {
        // Clears the back buffer's old content. INVISIBLE, unlike GONE, keeps it laid out at full
        // size while the new media loads.
        tempPicture.release();
        tempPicture.setVisibility(View.INVISIBLE);
        showMedia(tempPicture);
        reloadSubscription.set(tempPicture.loaded()
                .doOnCompleted(() -> {
                    // Swapping keeps picture pointing at the front view, which later setState
                    // calls restyle. The old front fades out and is released only after the fade
                    // ends.
                    CroppablePictureView current = picture;
                    picture = tempPicture;
                    tempPicture = current;

                    Views.fade(picture, Views.Fade.FADE_IN);
                    Views.fade(tempPicture, Views.Fade.FADE_OUT, tempPicture::release);
                })
                .subscribe(BackgroundObserver.get()));
    }

    @Override
    public void setState(State state) {
        // Repeating the current state is ignored, so the media is not shown again.
        if (state != getState()) {
            super.setState(state);
            showMedia(picture);
        }
    }

    @Override
    public View getView() {
        return frame;
    }

    @Override
    public Observable<Void> loaded() {
        return loaded;
    }

    /**
     * A non-editable layer returns false and leaves the touch unconsumed. An editable one consumes
     * every event, so ACTION_UP is delivered and is reported as a tap when a listener is set.
     */
    final boolean onTouch(View v, MotionEvent event) {
        if (!model.isEditable()) return false;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onLayerTapped(this, new Point(event));
                }
                break;
        }

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        reloadSubscription.unsubscribe();
        loadedSubscription.unsubscribe();
        picture.release();
        tempPicture.release();
    }

    /**
     * Media counts as valid only when it is non-null and has an image source.
     */
    private static boolean isMediaValid(PictureMedia media) {
        return media != null && media.getImageSrc() != null;
    }
}
