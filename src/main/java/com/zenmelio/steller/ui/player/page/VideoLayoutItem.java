/*
 * Renders a video layer as a croppable video view inside a container that provides a mute control
 * and, when the model has a pin, a pin view. On the first state change out of INITIAL, a
 * placeholder is shown and the video is requested through the video service; the end of that
 * request feeds loaded. Page visibility events start and stop playback. Each state sets touch
 * routing, the enabled flag and the mute button's visibility. Muting writes the volume back into
 * the model, so later playback uses it.
 */
package com.zenmelio.steller.ui.player.page;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.zenmelio.steller.data.common.model.page.layer.Video;
import com.zenmelio.steller.data.common.model.page.layer.media.VideoMedia;
import com.zenmelio.steller.data.service.video.VideoService;
import com.zenmelio.steller.ui.common.Point;
import com.zenmelio.steller.ui.common.view.croppable.CroppableVideoView;
import com.zenmelio.steller.ui.common.view.video.VideoServiceDataSourceFactory;
import com.zenmelio.steller.ui.player.PinView;
import com.zenmelio.steller.ui.player.view.GroupLayout;
import com.zenmelio.steller.ui.player.view.VideoContainerView;

import rx.Observable;
import rx.subjects.ReplaySubject;
import rx.subscriptions.SerialSubscription;

public class VideoLayoutItem extends LayerLayoutItem<Video> implements VideoContainerView.Listener {
    private final VideoService service;

    private final CroppableVideoView video;
    private final VideoContainerView container;
    private final SerialSubscription subscription = new SerialSubscription();
    /**
     * Keeps at most one event for replay; because the forwarded request emits no items, late
     * subscribers in practice receive its completion or error.
     */
    private final ReplaySubject<Void> loaded = ReplaySubject.createWithSize(1);

    public VideoLayoutItem(VideoService service,
                           Context context, RequestManager requestManager, Video model, float scale) {
        super(context, model, scale);
        this.service = service;

        int width = scale(model.getWidth());
        int height = scale(model.getHeight());

        VideoServiceDataSourceFactory dataSourceFactory = new VideoServiceDataSourceFactory(service);
        video = new CroppableVideoView(context, requestManager, dataSourceFactory, scale, width, height);

        container = new VideoContainerView(context);
        container.setVideo(video);
        // The container starts muted only when the effective volume is 0. A missing volume counts
        // as 1, so it starts unmuted.
        container.setMute(getVolume() == 0);
        container.setListener(this);

        processPin();
    }

    private void processPin() {
        if (model.getPin() != null) {
            PinView pinView = new PinView(context);
            pinView.setPin(model.getPin());
            container.addView(pinView, new GroupLayout.LayoutParams(0, 100, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void onMute(boolean mute) {
        // Volume is binary: 0 when muted and 1 otherwise. It is stored on the model, so getVolume
        // and later show calls pick it up.
        float volume = mute ? 0 : 1;
        model.setVolume(volume);
        video.setVolume(volume);
        container.setMute(mute);
    }

    @Override
    public void onPageEvent(Event event) {
        switch (event) {
            case DID_BECOME_VISIBLE:
                // Each time the page becomes visible, media is re-chosen for the current state and
                // played at the stored volume; each time it becomes invisible, playback stops.
                video.show(getMedia(), getVolume());
                break;
            case DID_BECOME_INVISIBLE:
                video.stop();
                break;
        }
    }

    @Override
    public void setState(State state) {
        if (state != getState()) {
            State previous = getState();
            super.setState(state);
            // Media is requested only on the first transition out of INITIAL. Later changes only
            // update touch, enabling and mute visibility.
            if (previous == State.INITIAL) showMedia();

            switch (state) {
                case AUTHORING:
                    video.setOnTouchListener(this::onTouch);
                    video.setEnabled(false);
                    container.showMute(model.isEditable());
                    break;
                case EDITING:
                    video.setOnTouchListener(null);
                    video.setEnabled(model.isEditable());
                    container.showMute(model.isEditable());
                    break;
                case FROZEN:
                case PLAYING:
                    video.setOnTouchListener(null);
                    video.setEnabled(false);
                    container.showMute(false);
                    break;
            }
        }
    }

    private void showMedia() {
        VideoMedia playerMedia = getMedia();
        video.showPlaceholder(playerMedia);
        // Each stream is mapped to an empty Observable, so loaded receives no items, only the
        // request's terminal event. The SerialSubscription cancels any earlier request.
        subscription.set(service.<Void>getVideo(playerMedia.getVideoSrc(), stream -> Observable.empty())
                .subscribe(loaded));
    }

    /**
     * In PLAYING, the display media is used unless it is null or has no video source, in which
     * case the original is used; for example, a display without a video source falls back to the
     * original. Outside PLAYING, an editable layer uses the original and a non-editable one uses
     * the display.
     */
    private VideoMedia getMedia() {
        State state = getState();
        VideoMedia media;
        if (state == State.PLAYING) {
            media = model.getDisplay();
            if (media == null || media.getVideoSrc() == null) {
                media = model.getOriginal();
            } else {
                media = model.getDisplay();
            }
        } else if (model.isEditable()) {
            media = model.getOriginal();
        } else {
            media = model.getDisplay();
        }
        return media;
    }

    /**
     * Returns false for a non-editable layer so the touch is not consumed. Otherwise every event
     * is consumed so ACTION_UP arrives, and that event is reported as a tap to the listener when
     * one is set.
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
    public View getView() {
        return container;
    }

    @Override
    public void onDestroy() {
        // Cancels any pending video request and releases the player view.
        subscription.unsubscribe();
        video.release();
    }

    @Override
    public Observable<Void> loaded() {
        return loaded;
    }

    private float getVolume() {
        // A missing volume is treated as full volume, 1.
        return model.getVolume() == null ? 1 : model.getVolume();
    }

    @Override
    protected void calculateDuration() {
        // Handler() binds to the calling thread's Looper. The duration is read 300 ms later and
        // reported 300 ms shorter; for example, a 10,000 ms video reports 9,700. durationListener
        // must be set by the time the callback runs.
        new Handler().postDelayed(() -> durationListener.onDuration(video.getDuration() - 300), 300);
    }

    @Override
    public void pause() {
        // Pause and resume are passed straight to the video view, and each call is logged.
        Log.e("VideoLayoutItem", "pause");
        video.pause();
    }

    @Override
    public void resume() {
        Log.e("VideoLayoutItem", "resume");
        video.resume();
    }
}
