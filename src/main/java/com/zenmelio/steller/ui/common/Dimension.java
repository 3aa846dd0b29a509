package com.zenmelio.steller.ui.common;

import static com.zenmelio.steller.ui.common.Constants.ASPECT_RATIO;
import static com.zenmelio.steller.ui.common.Constants.ASPECT_RATIO_2_3;
import static com.zenmelio.steller.ui.common.Constants.ASPECT_RATIO_9_16;
import static com.zenmelio.steller.ui.common.Constants.STORY_LAYOUT_HEIGHT;
import static com.zenmelio.steller.ui.common.Constants.STORY_LAYOUT_HEIGHT_2_3;
import static com.zenmelio.steller.ui.common.Constants.STORY_LAYOUT_HEIGHT_9_16;
import static com.zenmelio.steller.ui.common.Constants.STORY_LAYOUT_WIDTH;

/**
 * Immutable width/height pair with helpers that fit a size to the story layout.
 */
public class Dimension {
    private static final float SCALE_PRECISION = 0.05f;

    public final int width;
    public final int height;

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Constrain the provided dimensions to STORY_LAYOUT_WIDTH and STORY_LAYOUT_HEIGHT
     * while preserving the story aspect ratio.
     */
    public static Dimension constrainToStory(int width, int height) {
        // Compute the smallest scale value that constrains the dimensions to the layout size
        final float scale;
        // Inputs narrower than 2:3 are limited by width, the rest by height. Height 0 takes the
        // height branch and yields 0x0.
        if (width / (float)height < ASPECT_RATIO) {
            scale = width / (float)STORY_LAYOUT_WIDTH;
        } else {
            scale = height / (float)STORY_LAYOUT_HEIGHT;
        }
        // Round our scale downwards to the nearest precision
        final float floorScale = SCALE_PRECISION * ((float)Math.floor(scale / SCALE_PRECISION));

        return new Dimension(
            Math.round(floorScale * STORY_LAYOUT_WIDTH),
            Math.round(floorScale * STORY_LAYOUT_HEIGHT));
    }

    /**
     * Same as constrainToStory, using the 2:3 constants. Those constants equal the defaults, so
     * the results match.
     */
    public static Dimension constrainToStory2to3(int width, int height) {
        // Compute the smallest scale value that constrains the dimensions to the layout size
        final float scale;
        if (width / ((float)height) < ASPECT_RATIO_2_3) {
            scale = width / ((float) STORY_LAYOUT_WIDTH);
        } else {
            scale = height / ((float) STORY_LAYOUT_HEIGHT_2_3);
        }
        // Round our scale downwards to the nearest precision
        final float floorScale = SCALE_PRECISION * ((float) Math.floor(scale / SCALE_PRECISION));

        return new Dimension(
            Math.round(floorScale * STORY_LAYOUT_WIDTH),
            Math.round(floorScale * STORY_LAYOUT_HEIGHT_2_3));
    }

    /**
     * Same scheme against 320x568. Example: 1080x1920 is exactly 9:16, so it takes the height
     * branch: 3.380 floors to 3.35, giving 1072x1903.
     */
    public static Dimension constrainToStory9to16(int width, int height) {
        // Compute the smallest scale value that constrains the dimensions to the layout size
        final float scale;
        if (width / ((float) height) < ASPECT_RATIO_9_16) {
            scale = width / ((float) STORY_LAYOUT_WIDTH);
        } else {
            scale = height / ((float) STORY_LAYOUT_HEIGHT_9_16);
        }
        // Round our scale downwards to the nearest precision
        final float floorScale = SCALE_PRECISION * ((float) Math.floor(scale / SCALE_PRECISION));

        return new Dimension(
            Math.round(floorScale * STORY_LAYOUT_WIDTH),
            Math.round(floorScale * STORY_LAYOUT_HEIGHT_9_16));
    }

    @Override
    public String toString() {
        return "Dimension{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }
}
