/*
 * Lays out a media element as a vertical stack: a fixed-aspect media frame that holds a frame
 * image and a caption layer, with captions placed above, below or on the media. Each call to show
 * rebuilds the layout. It detaches the reused caption views and re-adds the media frame. It then
 * sizes the frame from the media aspect ratio, or from the style frame's ratio when the element
 * names a frame found in the style. Location, title and description views are gathered into a
 * multimap keyed by position, and each position's views are placed through getPositionView and
 * addCaptionView. Location clicks go to the Listener.
 */
package com.zenmelio.steller.ui.player.v5.element;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.zenmelio.common.ui.FixedAspectFrameLayout;
import com.zenmelio.common.utils.Colors;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.model.element.MediaElement;
import com.zenmelio.steller.data.common.model.element.item.BoundsItem;
import com.zenmelio.steller.data.common.model.element.item.CaptionItem;
import com.zenmelio.steller.data.common.model.element.item.FeatureLocationItem;
import com.zenmelio.steller.data.common.model.element.item.LocationItem;
import com.zenmelio.steller.data.common.model.element.item.MapStyle;
import com.zenmelio.steller.data.common.model.element.item.Media;
import com.zenmelio.steller.data.common.model.element.item.PointGeometry;
import com.zenmelio.steller.data.common.model.element.item.TextCaptionItem;
import com.zenmelio.steller.data.db.style.Frame;
import com.zenmelio.steller.data.db.style.MediaStyle;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.data.db.style.TextStyle;
import com.zenmelio.steller.ui.authoring.v2.Styles;
import com.zenmelio.steller.ui.authoring.v2.element.ServiceContext;
import com.zenmelio.steller.ui.common.Views;
import com.zenmelio.steller.ui.player.v5.MapCoordinates;
import com.zenmelio.steller.ui.player.v5.view.StyledTextView;

import java.util.List;

public abstract class MediaElementView<T extends MediaElementHolder> extends LinearLayout
        implements ElementView<T> {
    /**
     * Shadow settings shared by caption text drawn over the media and by the location line.
     */
    private static final float SHADOW_RADIUS = 20;
    private static final int SHADOW_COLOR = Colors.parse("#80808080"); // gray with 50% transparency

    private StyledTextView titleView;
    private StyledTextView descView;
    private StyledTextView locationView;
    /**
     * The constructor adds frameImage first and then captionFrame, so the caption layer draws
     * above the frame image, and any child added later draws above both.
     */
    protected FixedAspectFrameLayout mediaFrame;
    private FrameLayout captionFrame;
    private ImageView frameImage;
    /**
     * Stays null until setListener is called, and is read only when showLocation builds the
     * location line.
     */
    private Listener listener;

    public MediaElementView(Context context) {
        super(context);
        ButterKnife.bind(this);

        frameImage = new ImageView(context);
        locationView = new StyledTextView(context);
        titleView = new StyledTextView(context);
        mediaFrame = new FixedAspectFrameLayout(context);
        captionFrame = new FrameLayout(context);
        descView = new StyledTextView(context);
        setOrientation(VERTICAL);

        // The frame stays hidden until the media has loaded (see onMediaLoaded).
        frameImage.setVisibility(INVISIBLE);

        // Children are clipped to the padding that show sets from the media style's top and bottom
        // spacing, so on-media captions stay inside it.
        captionFrame.setClipToOutline(true);
        captionFrame.setClipToPadding(true);

        mediaFrame.addView(frameImage, new LayoutParams(MATCH_PARENT, MATCH_PARENT));
        mediaFrame.addView(captionFrame, new LayoutParams(MATCH_PARENT, MATCH_PARENT));
    }

    /**
     * Captions on the media get the body media color and a shadow. Other captions use the style's
     * own color, and their shadow is cleared so that a reused view does not keep a shadow from an
     * earlier on-media placement. Any alignment other than LEFT, CENTER or RIGHT throws
     * IllegalStateException.
     */
    protected static void setCaptionText(ServiceContext context,
                                         TextCaptionItem item,
                                         StyledTextView textView,
                                         TextStyle style,
                                         String bodyColor) {
        if (item.getPosition().isOnMedia()) {
            textView.setStyle(context, style, bodyColor);
            textView.setShadowLayer(SHADOW_RADIUS, 0, 0, SHADOW_COLOR);
        } else {
            textView.setStyle(context, style);
            textView.setShadowLayer(0, 0, 0, 0);
        }

        textView.setText(style.getCapitalization().apply(item.getText().getValue()));

        switch (item.getTextAlign()) {
            case LEFT: textView.setTextAlignment(TEXT_ALIGNMENT_TEXT_START); break;
            case CENTER: textView.setTextAlignment(TEXT_ALIGNMENT_CENTER); break;
            case RIGHT: textView.setTextAlignment(TEXT_ALIGNMENT_TEXT_END); break;
            default : throw new IllegalStateException("Invalid text alignment: " + item.getTextAlign());
        }
    }

    @Override
    public void show(ServiceContext context, T viewHolder, Style style) {
        // The views are reused across calls and may still sit in captionFrame or in a group from
        // getPositionView. removeAllViews clears only this layout's direct children, and adding a
        // view that still has a parent throws.
        Views.removeFromParent(titleView);
        Views.removeFromParent(descView);
        Views.removeFromParent(locationView);
        removeAllViews();

        // The media frame goes in first, so ABOVE captions can be inserted at index 0 and BELOW
        // captions appended after it.
        addView(mediaFrame, new LayoutParams(MATCH_PARENT, WRAP_CONTENT));

        MediaElement element = viewHolder.getElement();
        Media media = element.getMedia();

        // This is the starting ratio. A matching style frame replaces it below.
        mediaFrame.setAspectRatio(media.getAspectRatio().getRatio());

        MediaStyle mediaStyle = style.getStyles().getBodyMedia();
        // Values keep their insertion order per position, so a location put at TOP comes before a
        // TOP title or description in a stacked group.
        ListMultimap<TextCaptionItem.Position, View> captions = ArrayListMultimap.create();
        // The full density is used, so at 2.625 a spacing of 8 becomes 21 pixels.
        float density = getResources().getDisplayMetrics().density;
        // For example, spacing values of 8 and 12 at density 2 give 16 px top and 24 px bottom
        // padding. This padding only affects the TOP, CENTER and BOTTOM captions inside
        // captionFrame.
        captionFrame.setPadding(0, Math.round(mediaStyle.getSpacingTop() * density), 0, Math.round(mediaStyle.getSpacingBottom() * density));

        LocationItem location = element.getLocation();
        // Only a feature location is shown, and it always goes to the TOP position on the media.
        if (location != null && location instanceof FeatureLocationItem) {
            showLocation(context, style, density, (FeatureLocationItem) location);
            captions.put(TextCaptionItem.Position.TOP, locationView);
        }

        // When no frame is named, or the named uuid is not in the style, any pending load is
        // cleared and the image hidden, so a frame from an earlier element does not remain.
        if (element.getFrame() != null) {
            Frame frame = getFrame(element.getFrame(), style);
            if (frame != null) {
                mediaFrame.setAspectRatio(frame.getAspectRatio().getRatio());
                // The frame image is loaded as a bitmap. Its visibility is not changed here;
                // onMediaLoaded makes it visible.
                context.getGlideManager()
                        .load(frame.getImageSrc())
                        .asBitmap()
                        .into(frameImage);
            } else {
                Glide.clear(frameImage);
                frameImage.setVisibility(INVISIBLE);
            }
        } else {
            Glide.clear(frameImage);
            frameImage.setVisibility(INVISIBLE);
        }

        final CaptionItem caption = element.getCaption();
        if (caption != null) {
            showCaptions(context, style, mediaStyle, captions, caption);
        }

        // Put caption views
        for (TextCaptionItem.Position position : captions.keySet()) {
            // A single view is placed directly, and several views sharing a position are wrapped
            // in one vertical group.
            View captionView = getPositionView(captions.get(position));
            if (captionView != null) {
                addCaptionView(captionView, position, mediaStyle, density);
            }
        }

        // Apply the body media margins to the whole element.
        Styles.setMargins(this, style.getStyles().getBodyMedia());
    }

    /**
     * The title is handled before the description, so when both share a position the title sits
     * above it. Each one goes to its own position, and a null part is skipped.
     */
    private void showCaptions(ServiceContext context,
                              Style style,
                              MediaStyle mediaStyle,
                              ListMultimap<TextCaptionItem.Position, View> captions,
                              CaptionItem caption) {
        if (caption.getTitle() != null) {
            TextStyle titleStyle = caption.getTitle().getSize().getTitleStyle(style.getStyles());
            setCaptionText(context, caption.getTitle(),
                    titleView, titleStyle, mediaStyle.getColor());
            captions.put(caption.getTitle().getPosition(), titleView);
        }
        if (caption.getDescription() != null) {
            TextStyle descStyle = caption.getDescription().getSize().getDescStyle(style.getStyles());
            setCaptionText(context, caption.getDescription(),
                    descView, descStyle, mediaStyle.getColor());
            captions.put(caption.getDescription().getPosition(), descView);
        }
    }

    private void showLocation(ServiceContext context, Style style, float density, FeatureLocationItem location) {
        TextStyle mapTitleStyle = style.getStyles().getMapTitle();
        // The marker is 1.2 times the scaled font size, truncated. For example, font 16 at density
        // 2.625 gives 50.4, so the marker is 50 px square.
        int markerSize = (int) (density * mapTitleStyle.getFontSize() * 1.2f);
        Drawable mapMarker = getResources().getDrawable(R.drawable.ic_map_location_24dp);
        // ImageSpan draws the drawable at its bounds, so they must be set before the span is used.
        mapMarker.setBounds(0, 0, markerSize, markerSize);
        ImageSpan span = new ImageSpan(mapMarker, ImageSpan.ALIGN_BOTTOM);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A single space carries the marker image, then a plain space separates it from the title.
        builder.append(" ", span, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(" ");
        builder.append(mapTitleStyle.getCapitalization().apply(location.getProperties().getTitle()));
        // A click handler is attached only when a listener was set before show. The handler casts
        // the geometry to PointGeometry and passes the point, the bounds corners and the map
        // style.
        if (listener != null) {
            BoundsItem boundsItem = location.getProperties().getBounds();
            locationView.setOnClickListener(v -> listener.onLocationClick(MapCoordinates.from(((PointGeometry) location.getGeometry()).getCoordinates()),
                    MapCoordinates.from(boundsItem.getNortheast()),
                    MapCoordinates.from(boundsItem.getSouthwest()),
                    location.getProperties().getStyle()));
        }
        locationView.setStyle(context, mapTitleStyle);
        locationView.setShadowLayer(SHADOW_RADIUS, 0, 0, SHADOW_COLOR);
        locationView.setText(builder);
        locationView.setTextAlignment(TEXT_ALIGNMENT_TEXT_START);
    }

    /**
     * Scans the style's frames in order and returns the first whose uuid matches, or null if none
     * does. The caller passes a non-null uuid.
     */
    private Frame getFrame(String uuid, Style style) {
        for (Frame frame : style.getFrames()) {
            if (uuid.equals(frame.getUuid())) {
                return frame;
            }
        }
        return null;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * ABOVE and BELOW captions go into this vertical layout around mediaFrame, separated from it
     * by a density-scaled margin. TOP, CENTER and BOTTOM captions overlay the media inside
     * captionFrame using gravity. For example, spacingAbove 12 at density 2 gives a 24 px bottom
     * margin. Any other position throws.
     */
    protected void addCaptionView(View captionView,
                                TextCaptionItem.Position position,
                                MediaStyle style,
                                float density) {
        FrameLayout.LayoutParams captionLayoutParams = new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);

        switch (position) {
            case ABOVE:
                captionLayoutParams.bottomMargin = Math.round(density * style.getSpacingAbove());
                addView(captionView, 0, captionLayoutParams);
                break;
            case BELOW:
                captionLayoutParams.topMargin = Math.round(density * style.getSpacingBelow());
                addView(captionView, captionLayoutParams);
                break;
            case TOP:
                captionLayoutParams.gravity = Gravity.TOP;
                captionFrame.addView(captionView, captionLayoutParams);
                break;
            case CENTER:
                captionLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                captionFrame.addView(captionView, captionLayoutParams);
                break;
            case BOTTOM:
                captionLayoutParams.gravity = Gravity.BOTTOM;
                captionFrame.addView(captionView, captionLayoutParams);
                break;
            default:
                throw new IllegalStateException("Invalid caption position: " + position);
        }
    }

    /**
     * Returns null for no views, the view itself for one, and otherwise a new vertical
     * LinearLayout holding the views in list order.
     */
    protected View getPositionView(List<View> views) {
        switch (views.size()) {
            case 0:
                return null;
            case 1:
                return views.get(0);
            default:
                LinearLayout group = new LinearLayout(getContext());
                group.setOrientation(VERTICAL);
                for (View view : views) {
                    group.addView(view, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
                }
                return group;
        }
    }

    /**
     * Reveals the frame image, which show leaves invisible.
     */
    protected void onMediaLoaded() {
        if (this.frameImage != null) {
            this.frameImage.setVisibility(VISIBLE);
        }
    }

    /**
     * Receives the location point, the northeast and southwest corners of its bounds, and the map
     * style.
     */
    public interface Listener {
        void onLocationClick(MapCoordinates location, MapCoordinates northEast, MapCoordinates southWest, MapStyle mapStyle);
    }
}
