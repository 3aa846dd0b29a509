/*
 * Frame that holds a video view beneath an inflated mute button and reports button clicks to a
 * Listener. The button's selected state mirrors the mute state set through setMute, and a click
 * reports the opposite of that state without changing it, so the owner must call setMute to update
 * the button.
 */
package com.zenmelio.steller.ui.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.steller.R;

public class VideoContainerView extends FrameLayout {

    @BindView(R.id.mute_btn)
    ImageButton muteButton;

    private Listener listener;

    public VideoContainerView(Context context) {
        this(context, null, 0);
    }

    public VideoContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflation must come before binding, since binding looks up the mute button among the
        // inflated children.
        inflate(getContext(), R.layout.view_video_container, this);
        ButterKnife.bind(this);
    }

    public void showMute(boolean visible) {
        muteButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setVideo(View videoView) {
        // Index 0 puts the video first in drawing order, under the mute button.
        addView(videoView, 0);
    }

    public void setMute(boolean muted) {
        muteButton.setSelected(muted);
    }

    @OnClick(R.id.mute_btn)
    public void onMuteClicked() {
        // Requires setListener beforehand; a selected button reports false, an unselected one
        // reports true.
        listener.onMute(!muteButton.isSelected());
    }

    public interface Listener {
        void onMute(boolean muted);
    }
}
