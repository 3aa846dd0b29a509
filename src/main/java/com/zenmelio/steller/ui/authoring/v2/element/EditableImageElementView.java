/*
 * Shows a body image element in the editor, inside the media frame of its base view, with a menu
 * offering caption, map, crop, replace and delete. show() lets the base class bind first. It then
 * applies body media margins, wires the click handler for editable holders, and loads the image
 * through the context's Glide manager. Menu actions and location clicks go to the listener with
 * the holder. Image load completion is passed to the base class through onMediaLoaded.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.google.common.collect.ImmutableList;
import com.zenmelio.common.utils.Keyboard;
import com.zenmelio.steller.data.common.model.element.item.ImageMedia;
import com.zenmelio.steller.data.db.style.MediaStyle;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.ui.authoring.v2.Styles;
import com.zenmelio.steller.ui.authoring.v2.view.OnObjectMenu;
import com.zenmelio.steller.ui.common.view.video.ImageMediaView;

import java.util.List;

public class EditableImageElementView extends EditableMediaElementView<EditableImageElementHolder>
        implements ImageMediaView.OnLoadedListener {
    private static final List<OnObjectMenu.Action> ACTIONS = ImmutableList.of(
            OnObjectMenu.Action.CAPTION, OnObjectMenu.Action.MAP, OnObjectMenu.Action.CROP, OnObjectMenu.Action.REPLACE, OnObjectMenu.Action.DELETE);

    private EditableImageElementHolder holder;
    private ImageMediaView imageView;

    public EditableImageElementView(Context context) {
        super(context);
        ButterKnife.bind(this);
        imageView = new ImageMediaView(context);
        imageView.setListener(this);
        // Index 0 puts the image beneath any other children of mediaFrame.
        mediaFrame.addView(imageView, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * From {@link EditableElementView}
     */

    @Override
    public void show(ServiceContext context, EditableImageElementHolder holder, Style style) {
        // The base class binds first, and only afterwards is this.holder stored for the actions
        // and clicks below.
        super.show(context, holder, style);
        this.holder = holder;
        MediaStyle mediaStyle = style.getStyles().getBodyMedia();
        ImageMedia media = holder.getElement().getMedia();

        Styles.setMargins(this, mediaStyle);

        if (holder.isEditable()) {
            imageView.setOnClickListener(view -> onImageClick(view));
        } else {
            imageView.setOnClickListener(null);
        }

        imageView.setGlideManager(context.getGlideManager());
        imageView.show(media);
    }

    @Override
    protected void onLocationClick() {
        listener.onLocationClick(holder);
    }

    @Override
    public void clear() {
        imageView.setOnClickListener(null);
        // Clearing drops the click handler and releases the image held by the media view.
        imageView.release();
    }

    @Override
    public void onActionClick(OnObjectMenu menu, OnObjectMenu.Action action) {
        switch (action) {
            case CROP:
                listener.onCropMedia(holder);
                break;
            case CAPTION:
                // Captioning starts editing the title with the cursor at position 0, and only then
                // asks the listener to open it.
                holder.setEditState(EditableMediaElementHolder.EditState.TITLE);
                holder.setCursor(0);
                listener.onCaptionMedia(holder);
                break;
            case DELETE:
                listener.onDelete(holder);
                break;
            case REPLACE:
                listener.onReplaceMedia(holder);
                break;
            case MAP:
                listener.onLocateMedia(holder);
                break;
        }
        hideOnObjectMenu(true);
    }

    /**
     * Implementation
     */

    final void onImageClick(View view) {
        listener.onSelect(holder);
        Keyboard.hide(view);
        // The same click closes an open menu and opens a closed one, both with animation.
        if (holder.isShowOnObjectMenu()) {
            hideOnObjectMenu(true);
        } else {
            showOnObjectMenu(true);
        }
    }

    @Override
    protected List<OnObjectMenu.Action> getActions() {
        return ACTIONS;
    }

    /**
     * From {@link ImageMediaView.OnLoadedListener}
     */
    @Override
    public void onLoaded(ImageMediaView view) {
        onMediaLoaded();
    }
}
