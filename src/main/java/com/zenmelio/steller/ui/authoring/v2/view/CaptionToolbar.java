/*
 * Horizontal caption toolbar with three buttons for text size, text alignment and position. Each
 * tap moves the bound media element holder to its next setting, redraws all three icons from the
 * holder and then passes the changed holder to the listener. The holder is shared state, so
 * setHolder must come before any click or icon refresh. setListener must come before any click,
 * because neither field is checked for null.
 */
package com.zenmelio.steller.ui.authoring.v2.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.authoring.v2.element.EditableMediaElementHolder;

public class CaptionToolbar extends LinearLayout {
    @BindView(R.id.text_size_btn) ImageView textSizeButton;
    @BindView(R.id.text_align_btn) ImageView textAlignButton;
    @BindView(R.id.position_btn) ImageView positionButton;

    private ToolbarListener listener;
    private EditableMediaElementHolder holder;

    public CaptionToolbar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.view_caption_toolbar, this);
        ButterKnife.bind(this);
    }

    public void setListener(ToolbarListener listener) {
        this.listener = listener;
    }

    /**
     * Setting a new holder redraws the icons at once, so the buttons show that element's current
     * caption settings.
     */
    public void setHolder(EditableMediaElementHolder holder) {
        this.holder = holder;
        updateIcons();
    }

    @OnClick(R.id.text_align_btn)
    public void onTextAlignClick() {
        // The holder changes first, so updateIcons reads the new state and the listener receives a
        // holder that has already changed; the other two click handlers follow the same order.
        holder.setNextTextAlign();
        updateIcons();
        listener.onUpdate(holder);
    }

    @OnClick(R.id.position_btn)
    public void onPositionClick() {
        holder.setNextTextPosition();
        updateIcons();
        listener.onUpdate(holder);
    }

    @OnClick(R.id.text_size_btn)
    public void onTextSizeClick() {
        holder.setNextTextSize();
        updateIcons();
        listener.onUpdate(holder);
    }

    /**
     * Icons are read from the holder instead of being tracked here, so each icon matches whatever
     * setting the holder has at that moment.
     */
    private void updateIcons() {
        textSizeButton.setImageResource(holder.getTextSizeIcon());
        textAlignButton.setImageResource(holder.getTextAlignIcon());
        positionButton.setImageResource(holder.getPositionIcon());
    }
}
