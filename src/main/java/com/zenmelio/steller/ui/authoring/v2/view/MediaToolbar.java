/*
 * Horizontal toolbar that inflates its layout into itself and passes three button taps (add media,
 * pick style and publish) straight to the ToolbarListener; setListener must come before any tap.
 */
package com.zenmelio.steller.ui.authoring.v2.view;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.steller.R;

public class MediaToolbar extends LinearLayout {
    private ToolbarListener listener;

    public MediaToolbar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.view_media_toolbar, this);
        ButterKnife.bind(this);
    }

    public void setListener(ToolbarListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.add_media_btn)
    public void onAddMediaClick() {
        listener.onAddMedia();
    }

    /**
     * This handler is bound to the pick-style button and calls onPickStyle.
     */
    @OnClick(R.id.pick_style_btn)
    public void onAddTextClick() {
        listener.onPickStyle();
    }

    @OnClick(R.id.publish_btn)
    public void onPublishClick() {
        listener.onPublish();
    }
}
