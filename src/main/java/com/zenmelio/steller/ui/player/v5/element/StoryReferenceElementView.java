/*
 * Renders a story-reference element as a vertical stack of a styled title, a top divider line, a
 * row holding a cover image beside a description, and a bottom divider line. The constructor
 * builds this view tree once, and show() fills it from a holder and a Style. show() applies
 * margins and text styles, loads the referenced story's landscape share image into the cover with
 * Glide, and installs a click handler that reports the story id and the referenced story's version
 * to the Listener. setLineStyle gives both dividers one color, thickness and spacing from the
 * story-reference style.
 */
package com.zenmelio.steller.ui.player.v5.element;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.zenmelio.common.ui.FixedAspectImageView;
import com.zenmelio.common.utils.Colors;
import com.zenmelio.steller.data.common.model.element.StoryReferenceElement;
import com.zenmelio.steller.data.db.style.StoryReferenceStyle;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.ui.authoring.v2.Styles;
import com.zenmelio.steller.ui.authoring.v2.element.ServiceContext;
import com.zenmelio.steller.ui.player.v5.view.StyledTextView;

public class StoryReferenceElementView extends LinearLayout implements ElementView<StoryReferenceElementHolder> {
    /**
     * Equals COVER_HEIGHT / COVER_WIDTH, since 67 / 128 = 0.5234375, so the aspect ratio agrees
     * with the fixed size the cover is laid out at.
     */
    private static final float COVER_ASPECT_RATIO = .5234375f;
    private static final int COVER_WIDTH = 128;
    private static final int COVER_HEIGHT = 67;
    /**
     * May be null, in which case clicks do nothing; it is read at click time, so setting it after
     * show() still takes effect.
     */
    private Listener listener;

    private StyledTextView title;
    private View topLine;
    private FixedAspectImageView cover;
    private StyledTextView desc;
    private View bottomLine;

    public StoryReferenceElementView(Context context) {
        super(context);
        setOrientation(VERTICAL);

        title = new StyledTextView(context);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        topLine = new View(context);
        // The WRAP_CONTENT height here is replaced in setLineStyle, which casts these params back
        // to LinearLayout.LayoutParams and so relies on their being added with that type.
        addView(topLine, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The full density is used, so at 2.625 the cover is laid out at 336 × 176 px.
        float screenDensity = getResources().getDisplayMetrics().density;
        LinearLayout middle = new LinearLayout(context);
        middle.setOrientation(HORIZONTAL);

        cover = new FixedAspectImageView(context);
        cover.setAspectRatio(COVER_ASPECT_RATIO);
        middle.addView(cover, new LayoutParams(Math.round(screenDensity * COVER_WIDTH), Math.round(screenDensity * COVER_HEIGHT)));

        desc = new StyledTextView(context);
        middle.addView(desc, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(middle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        bottomLine = new View(context);
        addView(bottomLine, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void show(ServiceContext services, StoryReferenceElementHolder holder, Style style) {
        final StoryReferenceElement element = holder.getElement();
        StoryReferenceStyle styleData = style.getStyles().getStoryReference();

        // Margins come from the story-reference style on each show(), so a reused view takes the
        // new element's spacing.
        Styles.setMargins(this, styleData);

        title.setStyle(services, style.getStyles().getStoryReferenceTitle());
        title.setText(element.getTitle());
        desc.setStyle(services, style.getStyles().getStoryReferenceDescription());
        // The description row shows the referenced story's title, not the element's own title,
        // which goes into the title view above.
        desc.setText(element.getReferencedStory().getTitle());
        setLineStyle(styleData);

        // thumbnail(.1f) first shows a copy at a tenth of the full size while the full image
        // loads, and centerCrop fills the fixed-size cover box by cropping any overflow.
        Glide.with(getContext())
                .load(element.getReferencedStory().getLandscapeShareImage())
                .thumbnail(.1f)
                .centerCrop()
                .into(cover);
        // Each show() replaces the click handler with one that captures the new element, so a
        // reused view reports the id and version of the last element shown.
        setOnClickListener(view -> {
            if (listener != null) listener.onClick(element.getStoryId(), element.getReferencedStory().getVersion());
        });
    }

    private void setLineStyle(StoryReferenceStyle style) {
        // Values from the style are scaled by the density and rounded to whole pixels.
        float screenDensity = getResources().getDisplayMetrics().density;
        int lineColor = Colors.parse(style.getColor());
        // Spacing and thickness are scaled by the density and rounded, e.g. 2 × 3 = 6 px at
        // density 3.
        int lineMargin = Math.round(style.getLineSpacing() * screenDensity);
        int lineSize = Math.round(style.getLineSize() * screenDensity);

        topLine.setBackgroundColor(lineColor);
        LinearLayout.LayoutParams tLp = (LayoutParams) topLine.getLayoutParams();
        // The top line gets only a bottom margin and the bottom line only a top margin, so
        // lineMargin is the gap between each line and the middle row.
        tLp.setMargins(0, 0, 0, lineMargin);
        tLp.height = lineSize;
        topLine.setLayoutParams(tLp);

        bottomLine.setBackgroundColor(lineColor);
        LinearLayout.LayoutParams bLp = (LayoutParams) bottomLine.getLayoutParams();
        bLp.setMargins(0, lineMargin, 0, 0);
        bLp.height = lineSize;
        bottomLine.setLayoutParams(bLp);
    }

    @Override
    public void clear() {

    }

    /**
     * Receives the referenced story's id and version when the element is tapped.
     */
    public interface Listener {
        void onClick(long id, int version);
    }
}
