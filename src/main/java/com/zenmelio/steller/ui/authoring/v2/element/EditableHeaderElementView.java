/*
 * Renders a header element in the editor: a fixed-aspect frame holding an image or video cover and
 * an on-object menu, followed by editable title and subtitle fields. show() binds a holder,
 * rebuilds the cover and matches the menu to the holder's showing flag. Text edits are written
 * back into the holder's element, and focus changes or cover clicks report selection through the
 * listener. Menu visibility and text focus are kept on the holder rather than the view, so show()
 * can restore them when it binds that holder again. Playback calls reach the cover only when it is
 * a video.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindInt;
import butterknife.ButterKnife;

import com.google.common.collect.ImmutableList;
import com.zenmelio.common.ui.FixedAspectFrameLayout;
import com.zenmelio.common.utils.Keyboard;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.model.element.HeaderElement;
import com.zenmelio.steller.data.common.model.element.ImageElement;
import com.zenmelio.steller.data.common.model.element.VideoElement;
import com.zenmelio.steller.data.common.model.element.item.ImageMedia;
import com.zenmelio.steller.data.common.model.element.item.VideoMedia;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.ui.authoring.v2.AspectRatios;
import com.zenmelio.steller.ui.authoring.v2.NewlineJoinTextWatcher;
import com.zenmelio.steller.ui.authoring.v2.view.OnObjectMenu;
import com.zenmelio.steller.ui.authoring.v2.view.StyledEditTextView;
import com.zenmelio.steller.ui.common.Views;
import com.zenmelio.steller.ui.common.text.AfterTextWatcher;
import com.zenmelio.steller.ui.common.view.video.ImageMediaView;
import com.zenmelio.steller.ui.common.view.video.VideoMediaView;
import com.zenmelio.steller.ui.common.view.video.VideoServiceDataSourceFactory;
import com.zenmelio.steller.ui.player.v5.element.Playable;

import java.util.List;
import java.util.Objects;

public class EditableHeaderElementView extends LinearLayout
        implements EditableElementView<EditableHeaderElementHolder>, Playable, OnObjectMenu.Listener, View.OnFocusChangeListener {
    /**
     * Actions for an image cover. The video list adds TRIM, and getActions chooses between them
     * only when the menu is first created.
     */
    private static final List<OnObjectMenu.Action> IMAGE_ACTIONS = ImmutableList.of(
            OnObjectMenu.Action.REPOSITION, OnObjectMenu.Action.REPLACE, OnObjectMenu.Action.MAP);
    private static final List<OnObjectMenu.Action> VIDEO_ACTIONS = ImmutableList.of(
            OnObjectMenu.Action.REPOSITION, OnObjectMenu.Action.REPLACE, OnObjectMenu.Action.MAP, OnObjectMenu.Action.TRIM);

    private EditableElementView.Listener listener;
    private EditableHeaderElementHolder holder;

    private FixedAspectFrameLayout frame;
    private View cover;
    private OnObjectMenu onObjectMenu;

    private StyledEditTextView title;
    private StyledEditTextView subtitle;

    /**
     * Filled from the medium_animation integer resource by the binding class during
     * ButterKnife.bind in the constructor. It sets the menu fade duration.
     */
    @BindInt(R.integer.medium_animation) int mediumAnimationDuration;

    public EditableHeaderElementView(Context context) {
        super(context);
        setOrientation(VERTICAL);

        ButterKnife.bind(this);

        frame = new FixedAspectFrameLayout(context);
        frame.setAspectRatio(AspectRatios.HEADER_ASPECT_RATIO.getRatio());
        // Being focusable in touch mode lets the frame take focus from the title, subtitle or menu
        // when show() or hideOnObjectMenu requests it.
        frame.setFocusableInTouchMode(true);
        addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        title = new StyledEditTextView(context);
        title.setOnFocusChangeListener(this);
        // Every edit stores the canonical form of the text into the element's title. This
        // dereferences holder, so text changes must only arrive after show() has set one.
        title.addTextChangedListener(new AfterTextWatcher(editable ->
                holder.getElement().getTitle().setValue(NewlineJoinTextWatcher.getCanonicalString(editable))));
        addView(title);

        subtitle = new StyledEditTextView(context);
        subtitle.setOnFocusChangeListener(this);
        subtitle.addTextChangedListener(new AfterTextWatcher(editable ->
                holder.getElement().getSubtitle().setValue(NewlineJoinTextWatcher.getCanonicalString(editable))));
        addView(subtitle);
    }

    @Override
    public void show(ServiceContext context, EditableHeaderElementHolder holder, Style style) {
        // Compared before the field is replaced. Showing the same holder again animates the menu;
        // a different holder makes the menu snap straight to its stored state.
        boolean sameHolder = Objects.equals(this.holder, holder);
        this.holder = holder;

        // The old cover is always detached and a new one built, so rebinding never stacks two
        // covers in the frame.
        if (cover != null) {
            Views.removeFromParent(cover);
        }

        HeaderElement element = holder.getElement();
        if (element.getCover() instanceof ImageElement) {
            cover = createImageCover(((ImageElement) element.getCover()).getMedia(), context);
        } else if (element.getCover() instanceof VideoElement) {
            cover = createVideoCover(((VideoElement) element.getCover()).getMedia(), context);
        } else {
            // A cover that is neither an image nor a video, or no cover at all, leaves the frame
            // without a cover view.
            cover = null;
        }
        if (cover != null) {
            // Index 0 keeps the cover beneath the on-object menu, which is added to the same frame
            // later.
            frame.addView(cover, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // Only editable holders get the click that selects the header and toggles the menu.
            if (holder.isEditable()) {
                cover.setOnClickListener(view -> onCoverClick(view));
            } else {
                cover.setOnClickListener(null);
            }
        }

        // Restores the menu state saved on the holder; animation is used only when the holder is
        // unchanged.
        if (holder.isShowingOnObjectMenu()) {
            showOnObjectMenu(sameHolder);
        } else {
            hideOnObjectMenu(sameHolder);
        }

        title.setStyle(context, style.getStyles().getArticleTitle());
        String titleText = element.getTitle().getValue();
        // setText fires the watcher, which writes the canonical form of this text back into the
        // element's title.
        title.setText(titleText);

        subtitle.setStyle(context, style.getStyles().getArticleSubtitle());
        String subtitleText = element.getSubtitle().getValue();
        subtitle.setText(subtitleText);

        // Request focus
        if (holder.isSelected() && !title.hasFocus() && !subtitle.hasFocus()) {
            frame.requestFocus();
        }
    }

    @Override
    public void setListener(EditableElementView.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void clear() {
        title.clear();
        subtitle.clear();
    }

    /**
     * From {@link OnObjectMenu.Listener}
     */

    @Override
    public void onActionClick(OnObjectMenu menu, OnObjectMenu.Action action) {
        // Each action goes to the listener together with the holder. The menu then fades out,
        // whichever action was chosen.
        switch (action) {
            case REPOSITION:
                listener.onCropMedia(holder);
                break;
            case REPLACE:
                listener.onReplaceMedia(holder);
                break;
            case MAP:
                listener.onLocateMedia(holder);
                break;
            case TRIM:
                listener.onTrimMedia(holder);
                break;
        }
        hideOnObjectMenu(true);
    }

    /**
     * From {@link View.OnFocusChangeListener}
     */

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Set from whichever field, title or subtitle, last reported a change.
        holder.setFocusInTitleOrSubtitle(hasFocus);
        if (hasFocus) {
            // Gaining focus selects this header and closes any open menu, so text editing and the
            // menu are never active together.
            listener.onSelect(holder);
            if (holder.isShowingOnObjectMenu()) {
                hideOnObjectMenu(true);
            }
        }
    }

    /**
     * From {@link com.zenmelio.steller.ui.player.v5.element.Playable}
     */

    @Override
    public boolean isPlayable() {
        // Only a video cover counts as playable. pause() stops the video rather than pausing it.
        return cover instanceof VideoMediaView;
    }

    @Override
    public void play() {
        if (cover instanceof VideoMediaView) {
            ((VideoMediaView)cover).play();
        }
    }

    @Override
    public void pause() {
        if (cover instanceof VideoMediaView) {
            ((VideoMediaView)cover).stop();
        }
    }

    /**
     * Implementation
     */

    private ImageMediaView createImageCover(ImageMedia media, ServiceContext context) {
        // The view is built from this layout's Android context; the ServiceContext supplies only
        // the Glide manager.
        ImageMediaView view = new ImageMediaView(getContext());
        view.setGlideManager(context.getGlideManager());
        view.show(media);
        return view;
    }

    private VideoMediaView createVideoCover(VideoMedia media, ServiceContext context) {
        VideoMediaView view = new VideoMediaView(getContext());
        // Video data is loaded through a source factory backed by the context's video service.
        view.setDataSourceFactory(new VideoServiceDataSourceFactory(context.getVideos()));;
        view.setGlideManager(context.getGlideManager());
        view.show(media);
        return view;
    }

    final void onCoverClick(View view) {
        // A cover click takes editing away from the text fields before reporting selection, then
        // hides the keyboard and toggles the menu with animation.
        holder.setFocusInTitleOrSubtitle(false);
        listener.onSelect(holder);
        Keyboard.hide(view);
        if (holder.isShowingOnObjectMenu()) {
            hideOnObjectMenu(true);
        } else {
            showOnObjectMenu(true);
        }
    }

    private List<OnObjectMenu.Action> getActions() {
        // Any cover that is not an image, including a missing one, gets the video actions.
        if (holder.getElement().getCover() instanceof ImageElement) {
            return IMAGE_ACTIONS;
        } else {
            return VIDEO_ACTIONS;
        }
    }

    private void showOnObjectMenu(boolean animate) {
        // The flag is set first, so the holder records the open state whether or not the menu view
        // already exists.
        holder.setShowingOnObjectMenu(true);

        // The menu is created once and reused while it stays open. It starts transparent so the
        // animated path fades it in from zero.
        if (onObjectMenu == null) {
            onObjectMenu = new OnObjectMenu(getContext(), getActions());
            onObjectMenu.setAlpha(0f);
            onObjectMenu.setListener(this);
            frame.addView(onObjectMenu);
        }
        // The menu takes focus; hideOnObjectMenu later checks this to hand focus back to the
        // frame.
        onObjectMenu.requestFocus();

        if (animate) {
            onObjectMenu.animate().alpha(1f).setDuration(mediumAnimationDuration);
        } else {
            // Cancelling stops a running fade-out, whose end action would otherwise remove the
            // menu right after it was made visible. End actions do not run on cancel.
            onObjectMenu.animate().cancel();
            onObjectMenu.setAlpha(1f);
        }
    }

    private void hideOnObjectMenu(boolean animate) {
        // The flag clears even when no menu view exists, for example when show() rebinds a holder
        // whose menu was closed.
        holder.setShowingOnObjectMenu(false);

        if (onObjectMenu == null) return;

        // Focus moves to the frame before the menu goes, so it is not lost along with the removed
        // view.
        if (onObjectMenu.hasFocus()) frame.requestFocus();

        if (animate) {
            // Removal waits for the fade to finish. Afterwards the listener is detached and the
            // field cleared, so the next show builds a fresh menu.
            onObjectMenu.animate()
                    .alpha(0f).setDuration(mediumAnimationDuration)
                    .withEndAction(() -> {
                        if (onObjectMenu != null) {
                            frame.removeView(onObjectMenu);
                            onObjectMenu.setListener(null);
                            onObjectMenu = null;
                        }
                    });
        } else {
            // Without animation, any running fade is cancelled and the menu is removed at once.
            onObjectMenu.animate().cancel();
            frame.removeView(onObjectMenu);
            onObjectMenu.setListener(null);
            onObjectMenu = null;
        }
    }
}
