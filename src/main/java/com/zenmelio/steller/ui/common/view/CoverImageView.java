/*
 * Shows a story's cover image at the story's width:height ratio, over its cover colour. show
 * parses the ratio, falling back to a dimension resource, and hands the inverted value to the
 * image view. It then loads the image with Glide.
 */
package com.zenmelio.steller.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindFloat;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenmelio.common.ui.FixedAspectImageView;
import com.zenmelio.common.utils.Colors;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.story.Story;

/**
 * A story's cover at the story's aspect ratio, over the cover's background colour.
 */
public class CoverImageView extends FrameLayout {

    @BindView(R.id.story_cover_img) FixedAspectImageView cover;
    /**
     * Width over height, used when the story gives no "width:height" ratio.
     */
    @BindFloat(R.dimen.story_aspect_ratio) float defaultAspectRatio;

    private Story story;

    public CoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_cover_image, this);
        ButterKnife.bind(this);
        // Until show runs, the cover keeps the default ratio, inverted the same way show inverts a
        // story's ratio.
        cover.setAspectRatio(1 / defaultAspectRatio);
    }

    public ImageView getImage() {
        return cover;
    }

    public Story getStory() {
        return story;
    }

    public void show(Story story) {
        this.story = story;
        // The image view takes height over width.
        cover.setAspectRatio(1 / getAspectRatio(story.getAspectRatio()));
        setBackgroundColor(Colors.parse(story.getCoverBg()));
        // Glide's ALL disk strategy caches both the downloaded source and the center-cropped
        // result.
        Glide.with(getContext())
                .load(story.getCoverSrc())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(cover);
        // Asks for a new layout, since the aspect ratio set above changes the measured height.
        requestLayout();
    }

    /**
     * Parses "w:h" into w divided by h, so "4:5" gives 0.8 and the view above gets 1.25. null, any
     * string that does not split into exactly two parts, or an unparsable part returns
     * defaultAspectRatio.
     */
    private float getAspectRatio(String ratio) {
        String[] parts = ratio == null ? new String[0] : ratio.split(":");
        try {
            if (parts.length == 2) {
                return Float.parseFloat(parts[0]) / Float.parseFloat(parts[1]);
            }
        } catch (NumberFormatException e) {
            // Falls back to the default below.
        }
        return defaultAspectRatio;
    }
}
