/*
 * Builds a horizontal row with a cover image and a title, for one suggested story. Its fixed sizes
 * are in density-independent units and are converted to pixels once, in the constructor. show
 * loads the story's landscape share image into the cover and formats the title from a string
 * resource with the story title and author username. A tap reports the story id and version to the
 * listener.
 */
package com.zenmelio.steller.ui.player.v5.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.zenmelio.common.ui.FixedAspectImageView;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.story.Story;

public class SuggestedStoryView extends LinearLayout {

    public interface Listener {
        void onClick(long id, int version);
    }

    private static final int CELL_PADDING = 10;
    /**
     * Equals COVER_HEIGHT / COVER_WIDTH, since 86 / 167 is about 0.51497.
     */
    private static final float COVER_ASPECT_RATIO = 0.51497006f;
    private static final int COVER_HEIGHT = 86;
    private static final int COVER_WIDTH = 167;
    private static final int TITLE_PADDING = 18;

    private FixedAspectImageView cover;
    private StyledTextView title;
    private Listener listener;

    public SuggestedStoryView(final Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);

        // Density is kept as a float so fractional densities such as 1.5, 2.625 and 0.75
        // scale every size below in proportion.
        final float scale = getResources().getDisplayMetrics().density;
        // At density 2.0 the 10 dp padding becomes 20 px, and at 1.5 it becomes 15 px.
        final int cellPadding = Math.round(CELL_PADDING * scale);
        // The left padding is zero because the cover's start margin supplies that space.
        setPadding(0,
                cellPadding,
                cellPadding,
                cellPadding);

        cover = new FixedAspectImageView(context);
        cover.setAspectRatio(COVER_ASPECT_RATIO);
        final LayoutParams coverParams =
                new LayoutParams(Math.round(COVER_WIDTH * scale), Math.round(COVER_HEIGHT * scale));
        coverParams.gravity = Gravity.CENTER_VERTICAL;
        coverParams.setMarginStart(cellPadding);
        addView(cover, coverParams);

        title = new StyledTextView(context);
        final int titlePadding = Math.round(TITLE_PADDING * scale);
        // The title gets no bottom padding, only top, start and end padding.
        title.setPadding(titlePadding,
                titlePadding,
                titlePadding,
                0);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    public void show(final Story story) {
        // The image loads first as a 10 percent thumbnail, and the full image, centre-cropped,
        // replaces it.
        Glide.with(getContext())
                .load(story.getLandscapeShareImage())
                .thumbnail(0.1f)
                .centerCrop()
                .into(cover);
        title.setText(getResources().getString(R.string.suggested_description, story.getTitle(),
                story.getUser().getUsername()));
        // The listener is read when the row is tapped, so setting it after show still takes
        // effect, and each show rebinds the tap to the new story.
        setOnClickListener((view) -> {
            if (listener != null) listener.onClick(story.getId(), story.getVersion());
        });
    }
}
