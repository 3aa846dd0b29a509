/*
 * Shows a video element in the authoring editor and lets the user act on it. The constructor puts
 * a VideoMediaView at the back of mediaFrame and registers itself as that view's load listener, so
 * onLoaded hands completion on to onMediaLoaded. show must run before any click or menu action,
 * since those use the holder it stores, and setListener must have been called as well. play and
 * pause drive the same player, while clear detaches the click handler and releases the player.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.google.common.collect.ImmutableList;
import com.zenmelio.common.utils.Keyboard;
import com.zenmelio.steller.data.common.model.element.item.VideoMedia;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.ui.authoring.v2.view.OnObjectMenu;
import com.zenmelio.steller.ui.authoring.v2.view.OnObjectMenu.Action;
import com.zenmelio.steller.ui.common.view.video.VideoMediaView;
import com.zenmelio.steller.ui.common.view.video.VideoServiceDataSourceFactory;
import com.zenmelio.steller.ui.player.v5.element.Playable;

import java.util.List;

/**
 * View of an editable video element.
 */
public class EditableVideoElementView
        extends EditableMediaElementView<EditableVideoElementHolder>
        implements Playable, VideoMediaView.OnLoadedListener {

    /**
     * Menu entries offered for a video, returned as is by getActions; the list is immutable and
     * shared by every instance.
     */
    private static final List<OnObjectMenu.Action> ACTIONS = ImmutableList.of(
        Action.CROP,
        Action.CAPTION,
        Action.REPLACE,
        Action.MAP,
        Action.DELETE,
        Action.TRIM
    );

    private EditableVideoElementHolder holder;
    private VideoMediaView videoView;
    private EditableElementView.Listener listener;

    public EditableVideoElementView(Context context) {
        super(context);
        ButterKnife.bind(this);
        videoView = new VideoMediaView(context);
        videoView.setListener(this);
        // Index 0 places the video beneath any children mediaFrame already holds, filling it in
        // both directions.
        mediaFrame.addView(videoView, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        setFocusableInTouchMode(true);
    }

    @Override
    public void onActionClick(OnObjectMenu onObjectMenu, Action action) {
        // Only TRIM is dispatched here, handing the holder to the listener; whatever the action,
        // the menu is hidden afterwards.
        switch (action) {
            case TRIM:
                listener.onTrimMedia(holder);
                break;
        }
        hideOnObjectMenu(true);
    }

    @Override
    public void show(ServiceContext services, EditableVideoElementHolder holder, Style style) {
        super.show(services, holder, style);
        this.holder = holder;
        // Stops any playback left from earlier media before the player is pointed at the new
        // source.
        videoView.stop();
        VideoMedia videoMedia = holder.getElement().getMedia();
        videoView.setDataSourceFactory(new VideoServiceDataSourceFactory(services.getVideos()));
        videoView.setGlideManager(services.getGlideManager());
        videoView.show(videoMedia);
        // Holders that are not editable get no click handler, so tapping the video neither selects
        // the element nor toggles the menu.
        if (holder.isEditable()) {
            videoView.setOnClickListener(this::onVideoClick);
        } else {
            videoView.setOnClickListener(null);
        }
    }

    @Override
    protected void onLocationClick() {
        listener.onLocationClick(holder);
    }

    @Override
    public void setListener(EditableElementView.Listener listener) {
        this.listener = listener;
    }

    @Override
    protected List<Action> getActions() {
        return ACTIONS;
    }

    @Override
    public void clear() {
        videoView.setOnClickListener(null);
        videoView.release();
    }

    final void onVideoClick(View view) {
        listener.onSelect(holder);
        Keyboard.hide(view);
        // After selecting the element and dismissing the keyboard, the menu is toggled according
        // to the holder's flag.
        if (holder.isShowOnObjectMenu()) {
            hideOnObjectMenu(true);
        } else {
            showOnObjectMenu(true);
        }
    }

    @Override
    public void play() {
        videoView.play();
    }

    @Override
    public void pause() {
        videoView.stop();
    }

    @Override
    public boolean isPlayable() {
        return true;
    }

    @Override
    public void onLoaded(VideoMediaView videoView) {
        onMediaLoaded();
    }
}
