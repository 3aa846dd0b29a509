/*
 * Builds and refreshes an editable card for a media element: a fixed-aspect media frame holding a
 * frame overlay image and a caption layer, with title, description and location text views placed
 * around it or on top of it. show() is the entry point; each call detaches the reused child views,
 * rebuilds the layout from the holder and style, groups views by caption position, then restores
 * focus and keyboard from the holder's edit state. Text watchers write edits straight back into
 * the element's caption model. The on-object menu is created in showOnObjectMenu and torn down in
 * hideOnObjectMenu, which also add or remove a blank description row when the element has none.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindInt;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.zenmelio.common.ui.FixedAspectFrameLayout;
import com.zenmelio.common.utils.Colors;
import com.zenmelio.common.utils.Keyboard;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.model.element.MediaElement;
import com.zenmelio.steller.data.common.model.element.item.CaptionItem;
import com.zenmelio.steller.data.common.model.element.item.FeatureLocationItem;
import com.zenmelio.steller.data.common.model.element.item.LocationItem;
import com.zenmelio.steller.data.common.model.element.item.Media;
import com.zenmelio.steller.data.common.model.element.item.TextCaptionItem;
import com.zenmelio.steller.data.common.model.element.item.TextItem;
import com.zenmelio.steller.data.db.style.Frame;
import com.zenmelio.steller.data.db.style.MediaStyle;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.data.db.style.TextStyle;
import com.zenmelio.steller.ui.authoring.v2.NewlineJoinTextWatcher;
import com.zenmelio.steller.ui.authoring.v2.Styles;
import com.zenmelio.steller.ui.authoring.v2.view.OnObjectMenu;
import com.zenmelio.steller.ui.authoring.v2.view.StyledEditTextView;
import com.zenmelio.steller.ui.common.Views;
import com.zenmelio.steller.ui.common.text.AfterTextWatcher;
import com.zenmelio.steller.ui.player.v5.view.StyledTextView;

import java.util.List;
import java.util.Objects;

/**
 * Abstract card view; subclasses supply the on-object menu actions and the reaction to a location
 * tap.
 */
public abstract class EditableMediaElementView<T extends EditableMediaElementHolder> extends LinearLayout
        implements EditableElementView<T>, OnObjectMenu.Listener {

    /**
     * Shadow radius and colour applied to text drawn over the media so it stays readable;
     * off-media text has its shadow cleared instead.
     */
    private static final float SHADOW_RADIUS = 20f;

    private static final int SHADOW_COLOR = Colors.parse("#80808080");

    /**
     * Filled by ButterKnife.bind in the constructor; used as the fade duration when the on-object
     * menu is shown or hidden with animation.
     */
    @BindInt(R.integer.medium_animation)
    int mediumAnimationDuration;

    /**
     * Set through setListener and called from the title and description click handlers, so it must
     * be set before an editable card is tapped.
     */
    protected EditableElementView.Listener listener;

    /**
     * Its aspect ratio starts as the media's and is replaced by the frame's when a matching frame
     * is found in the style.
     */
    protected FixedAspectFrameLayout mediaFrame;
    /**
     * Null until the first show(); the watchers and focus listeners created in the constructor
     * read it, so show() must run before they fire.
     */
    private T holder;
    private StyledEditTextView titleView;
    private ImageView frameImage;
    private StyledTextView locationView;
    private StyledEditTextView descView;
    private FrameLayout captionFrame;
    private Style style;
    /**
     * Created in showOnObjectMenu and set back to null when hidden; null means no menu is attached
     * to mediaFrame.
     */
    private OnObjectMenu onObjectMenu;

    /**
     * Linear scan of the style's frames by UUID; returns null when none matches, and show() then
     * falls back to a transparent overlay.
     */
    private Frame getFrame(String uuid, Style style) {
        for (Frame frame : style.getFrames()) {
            if (uuid.equals(frame.getUuid())) {
                return frame;
            }
        }
        return null;
    }


    public EditableMediaElementView(Context context) {
        super(context);
        titleView = new StyledEditTextView(context);
        // Every title edit is written, canonicalised, into the element's caption title, reaching
        // it through caption and title directly.
        titleView.addTextChangedListener(new AfterTextWatcher(editable -> {
            holder.getElement().getCaption().getTitle().getText().setValue(
                    NewlineJoinTextWatcher.getCanonicalString(editable));
        }));
        titleView.setHint(R.string.add_text_here);
        // Gaining focus records TITLE as the edit state, so the next show() reopens the keyboard
        // on the title.
        titleView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                holder.setEditState(EditableMediaElementHolder.EditState.TITLE);
            }
        });
        mediaFrame = new FixedAspectFrameLayout(context);
        // Lets the media frame take focus in touch mode, which is how focus is pulled off the text
        // fields and the menu.
        mediaFrame.setFocusableInTouchMode(true);
        frameImage = new ImageView(context);
        locationView = new StyledTextView(context);
        captionFrame = new FrameLayout(context);
        descView = new StyledEditTextView(context);
        descView.setMaxLines(1);
        descView.setHint(R.string.add_a_caption);
        descView.addTextChangedListener(new AfterTextWatcher(editable -> {
            CaptionItem caption = holder.getElement().getCaption();
            // With no description in the model, the view only shows a placeholder and typing into
            // it leaves the model unchanged.
            if (caption == null || caption.getDescription() == null) {
                // Caption may be a placeholder; do nothing
            } else {
                caption.getDescription().getText().setValue(
                        NewlineJoinTextWatcher.getCanonicalString(editable));
            }
        }));
        // Focusing the description also fades out the on-object menu.
        descView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                holder.setEditState(EditableMediaElementHolder.EditState.DESCRIPTION);
                hideOnObjectMenu(true);
            }
        });

        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        // Clips caption content to the frame's outline and padding so text placed on the media
        // does not spill past it.
        captionFrame.setClipToOutline(true);
        captionFrame.setClipToPadding(true);

        // Both children fill the media frame; captionFrame is added second so captions draw over
        // the frame image, and the menu added later draws over both.
        mediaFrame.addView(frameImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mediaFrame.addView(captionFrame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
}

    @Override
    public void show(ServiceContext context, T holder, Style style) {
        // Decides whether menu changes animate: only a re-show of an equal holder fades, while
        // binding a different holder switches instantly.
        boolean isSameObject = Objects.equals(this.holder, holder);
        this.holder = holder;
        this.style = style;

        // The views are reused across calls and may still sit in this layout or in a stacking
        // wrapper from getPositionView; they must be detached before being added again.
        Views.removeFromParent(titleView);
        Views.removeFromParent(descView);
        Views.removeFromParent(locationView);
        captionFrame.removeAllViews();

        // Leaves only the media frame; ABOVE and BELOW captions are later inserted before or after
        // it.
        removeAllViews();
        addView(mediaFrame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Runs before captions are placed; showOnObjectMenu may add the description row BELOW
        // itself, which is safe because showCaptions does not queue descView when the model has no
        // description.
        if (holder.isShowOnObjectMenu()) {
            showOnObjectMenu(isSameObject);
        } else {
            hideOnObjectMenu(isSameObject);
        }

        MediaElement element = holder.getElement();
        Media media = element.getMedia();
        mediaFrame.setAspectRatio(media.getAspectRatio().getRatio());

        MediaStyle bodyMedia = style.getStyles().getBodyMedia();
        ListMultimap<TextCaptionItem.Position, View> positions = ArrayListMultimap.create();

        // The full density is used, so spacingTop 8 at density 2.625 gives 21 px of padding.
        float density = getDensity();

        captionFrame.setPadding(0, Math.round(bodyMedia.getSpacingTop() * density), 0,
                Math.round(bodyMedia.getSpacingBottom() * density));

        LocationItem location = element.getLocation();
        // Only feature locations get a label; the instanceof test alone already rejects null.
        if (location != null && location instanceof FeatureLocationItem) {
            FeatureLocationItem feature = (FeatureLocationItem) location;
            showLocation(context, style, density, feature);
            positions.put(TextCaptionItem.Position.TOP, locationView);
        }

        // A frame chosen on the holder takes precedence over the one stored in the element.
        String frameUuid = null;
        if (holder.getFrame() != null) {
            frameUuid = holder.getFrame();
        } else if (element.getFrame() != null) {
            frameUuid = element.getFrame();
        }

        if (frameUuid != null) {
            Frame frame = getFrame(frameUuid, style);

            if (frame != null) {
                mediaFrame.setAspectRatio(frame.getAspectRatio().getRatio());
                Glide.with(getContext()).load(frame.getImageSrc()).asBitmap()
                        .into(frameImage);
            } else {
                // A UUID not found in the style clears the overlay, so an image from a previous
                // bind does not linger on the reused view.
                frameImage.setImageResource(android.R.color.transparent);
            }
        } else {
            frameImage.setImageResource(android.R.color.transparent);
        }

        showCaptions(context, style, positions, element.getCaption(), bodyMedia.getColor());

        // Each position receives one view; when several share it, such as a TOP location and a TOP
        // title, they are stacked in one vertical layout.
        for (TextCaptionItem.Position position : positions.keySet()) {
            View v = getPositionView(positions.get(position));
            if (v != null) {
                addCaptionView(v, position, bodyMedia);
            }
        }

        // Taps select the holder and set which field is being edited only when the card is
        // editable; otherwise handlers are cleared because the views are reused.
        if (holder.isEditable()) {
            titleView.setOnClickListener(v -> {
                holder.setEditState(EditableMediaElementHolder.EditState.TITLE);
                listener.onSelect(holder);
            });
            descView.setOnClickListener(v -> {
                holder.setEditState(EditableMediaElementHolder.EditState.DESCRIPTION);
                listener.onSelect(holder);
            });
        } else {
            titleView.setOnClickListener(null);
            descView.setOnClickListener(null);
        }

        Styles.setMargins(this, style.getStyles().getBodyMedia());

        // TITLE and DESCRIPTION work is posted so the keyboard opens after layout, with the cursor
        // at the end of the text; NONE hides the keyboard from whichever field has focus and parks
        // focus on the media frame when the card is selected.
        switch (holder.getEditState()) {
            case TITLE:
                titleView.post(() -> {
                    Keyboard.show(titleView);
                    titleView.setSelection(
                            element.getCaption().getTitle().getText().getValue().length());
                });
                break;
            case DESCRIPTION:
                descView.post(() -> {
                    Keyboard.show(descView);
                    descView.setSelection(descView.getText().length());
                });
                break;
            case NONE:
                if (descView.hasFocus()) {
                    Keyboard.hide(descView);
                } else if (titleView.hasFocus()) {
                    Keyboard.hide(titleView);
                }
                if (holder.isSelected()) {
                    mediaFrame.requestFocus();
                }
                break;
        }
    }

    private float getDensity() {
        return getResources().getDisplayMetrics().density;
    }

    /**
     * The title is optional and placed at its own position; a real description is styled and
     * queued, while a missing one gets a styled blank placeholder that is not queued, leaving its
     * placement to showOnObjectMenu.
     */
    private void showCaptions(ServiceContext context, Style style,
                              ListMultimap<TextCaptionItem.Position, View> positions,
                              CaptionItem captionItem, String color) {
        if (captionItem != null && captionItem.getTitle() != null) {
            TextStyle titleStyle = captionItem.getTitle().getSize().getTitleStyle(style.getStyles());
            setCaptionText(context, captionItem.getTitle(), titleView, titleStyle, color);
            positions.put(captionItem.getTitle().getPosition(), titleView);
        }

        if (captionItem != null && captionItem.getDescription() != null) {
            TextStyle descStyle = captionItem.getDescription().getSize().getDescStyle(style.getStyles());
            setCaptionText(context, captionItem.getDescription(), descView, descStyle, color);
            positions.put(captionItem.getDescription().getPosition(), descView);
        } else {
            TextCaptionItem placeholderDescription = getPlaceholderDescription();
            TextStyle descStyle = placeholderDescription.getSize().getDescStyle(style.getStyles());
            setCaptionText(context, placeholderDescription, descView, descStyle, color);
        }
    }

    /**
     * Builds the location label as a pin icon, a space, then the feature title capitalised by the
     * map-title style.
     */
    private void showLocation(ServiceContext context, Style style, float density,
                              FeatureLocationItem feature) {
        TextStyle mapTitle = style.getStyles().getMapTitle();

        // The icon is 1.2 times the font size in pixels: font 16 at density 2 gives 16 × 2 × 1.2 =
        // 38.4, truncated to 38 px square.
        int size = (int) (density * mapTitle.getFontSize() * 1.2f);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_map_location_24dp);
        drawable.setBounds(0, 0, size, size);
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);

        SpannableStringBuilder locationSpannable = new SpannableStringBuilder();
        // The image span covers the first space, so the icon replaces that character and the
        // second space separates it from the title.
        locationSpannable.append(" ", span, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        locationSpannable.append(" ");
        locationSpannable.append(
                mapTitle.getCapitalization().apply(feature.getProperties().getTitle())
        );

        locationView.setOnClickListener(v -> onLocationClick());
        locationView.setStyle(context, mapTitle);
        locationView.setShadowLayer(SHADOW_RADIUS, 0f, 0f, SHADOW_COLOR);
        locationView.setText(locationSpannable);
        locationView.setTextAlignment(TEXT_ALIGNMENT_TEXT_START);
    }

    /**
     * Empty, small, left-aligned and BELOW, matching where showOnObjectMenu places the blank
     * description row.
     */
    private TextCaptionItem getPlaceholderDescription() {
        TextCaptionItem desc = new TextCaptionItem();
        TextItem text = new TextItem();
        text.setValue("");
        desc.setText(text);
        desc.setSize(TextCaptionItem.Size.SMALL);
        desc.setTextAlign(TextCaptionItem.Align.LEFT);
        desc.setPosition(TextCaptionItem.Position.BELOW);
        return desc;
    }

    /**
     * Text on the media uses the style with the media colour and the readability shadow; other
     * positions use the plain style with the shadow reset to zero, since the views are reused.
     */
    protected static void setCaptionText(ServiceContext context, TextCaptionItem item, StyledEditTextView view,
                                         TextStyle style, String media) {
        if (item.getPosition().isOnMedia()) {
            view.setStyle(context, style, media);
            view.setShadowLayer(SHADOW_RADIUS, 0f, 0f, SHADOW_COLOR);
        } else {
            view.setStyle(context, style);
            view.setShadowLayer(0, 0f, 0f, 0);
        }
        view.setText(item.getText().getValue());

        // Maps the caption alignment to gravity; an unmapped alignment throws.
        switch (item.getTextAlign()) {
            case LEFT:
                view.setGravity(Gravity.START);
                break;
            case CENTER:
                view.setGravity(Gravity.CENTER);
                break;
            case RIGHT:
                view.setGravity(Gravity.END);
                break;
            default:
                throw new IllegalStateException("Invalid text alignment: " + item.getTextAlign());
        }
    }

    /**
     * Returns null for no views, the view itself for one, and a new vertical wrapper for several,
     * which removeCaptionView later discards once empty.
     */
    protected View getPositionView(List<View> views) {
        switch (views.size()) {
            case 0:
                return null;
            case 1:
                return views.get(0);
            default:
                LinearLayout layout = new LinearLayout(getContext());
                layout.setOrientation(VERTICAL);

                for (View view : views) {
                    layout.addView(view, new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    ));
                }

                return layout;
        }
    }

    /**
     * ABOVE goes at index 0 of this layout with a bottom margin and BELOW is appended with a top
     * margin, so spacingBelow 12 at density 2 gives 24 px; TOP, CENTER and BOTTOM go into the
     * caption layer with matching gravity, and anything else throws.
     */
    protected void addCaptionView(View v, TextCaptionItem.Position position, MediaStyle mediaStyle) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        switch (position) {
            case ABOVE:
                params.bottomMargin = Math.round(getDensity() * mediaStyle.getSpacingAbove());
                addView(v, 0, params);
                break;
            case BELOW:
                params.topMargin = Math.round(getDensity() * mediaStyle.getSpacingBelow());
                addView(v, params);
                break;
            case TOP:
                params.gravity = Gravity.TOP;
                captionFrame.addView(v, params);
                break;
            case CENTER:
                params.gravity = Gravity.CENTER_VERTICAL;
                captionFrame.addView(v, params);
                break;
            case BOTTOM:
                params.gravity = Gravity.BOTTOM;
                captionFrame.addView(v, params);
                break;
            default:
                throw new IllegalStateException("Invalid caption position: " + position);
        }
    }

    /**
     * Detaches the view and, if that left a wrapper layout empty, detaches the wrapper too.
     */
    private void removeCaptionView(View v) {
        ViewParent parent = v.getParent();
        Views.removeFromParent(v);
        if (parent instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) parent;
            if (layout.getChildCount() == 0) {
                Views.removeFromParent(layout);
            }
        }
    }

    /**
     * Reveals the frame overlay; meant for subclasses to call once their media has loaded.
     */
    protected void onMediaLoaded() {
        if (frameImage != null) {
            frameImage.setVisibility(VISIBLE);
        }
    }

    /**
     * Records the menu as shown and clears the edit state, then creates the menu on first use at
     * alpha 0 so it can fade in.
     */
    protected void showOnObjectMenu(boolean animate) {
        holder.setShowOnObjectMenu(true);
        holder.setEditState(EditableMediaElementHolder.EditState.NONE);
        if (onObjectMenu == null) {
            onObjectMenu = new OnObjectMenu(getContext(), getActions());
            onObjectMenu.setAlpha(0f);
            onObjectMenu.setListener(this);
            mediaFrame.addView(onObjectMenu);
        }

        // Without a description in the model, a blank description row is shown below the media so
        // one can be typed while the menu is open.
        if (hasNoDesc()) {
            addCaptionView(descView, TextCaptionItem.Position.BELOW, style.getStyles().getBodyMedia());
        }

        // The menu takes focus, drawing it away from any text field.
        onObjectMenu.requestFocus();
        if (animate) {
            onObjectMenu.animate().alpha(1f).setDuration(mediumAnimationDuration);
        } else {
            // An instant show cancels any running fade before forcing full opacity.
            onObjectMenu.animate().cancel();
            onObjectMenu.setAlpha(1f);
        }
    }

    private boolean hasNoDesc() {
        CaptionItem caption = holder.getElement().getCaption();
        return caption == null || caption.getDescription() == null;
    }

    @Override
    public void setListener(EditableElementView.Listener listener) {
        this.listener = listener;
    }

    protected void hideOnObjectMenu(boolean animate) {
        // The flag is cleared even when no menu exists, keeping the holder consistent for the next
        // show().
        holder.setShowOnObjectMenu(false);
        if (onObjectMenu == null) {
            return;
        }

        // Focus moves to the media frame before the menu is removed, so it does not vanish with
        // the menu.
        if (onObjectMenu.hasFocus()) {
            mediaFrame.requestFocus();
        }

        if (animate) {
            onObjectMenu.animate().alpha(0f).setDuration(mediumAnimationDuration)
                    .withEndAction(() -> {
                        // The null check guards the delayed end action, since the menu may already
                        // have been removed by the time the fade finishes.
                        if (onObjectMenu != null) {
                            mediaFrame.removeView(onObjectMenu);
                            onObjectMenu.setListener(null);
                            onObjectMenu = null;
                            if (hasNoDesc()) {
                                removeCaptionView(descView);
                            }
                        }
                    });
        } else {
            onObjectMenu.animate().cancel();
            mediaFrame.removeView(onObjectMenu);
            onObjectMenu.setListener(null);
            onObjectMenu = null;
            // The blank description row exists only while the menu is open, so it is removed along
            // with the menu.
            if (hasNoDesc()) {
                removeCaptionView(descView);
            }
        }
    }

    /**
     * Actions listed in the on-object menu, read once when the menu is created.
     */
    protected abstract List<OnObjectMenu.Action> getActions();

    /**
     * Called when the location label is tapped.
     */
    protected abstract void onLocationClick();
}
