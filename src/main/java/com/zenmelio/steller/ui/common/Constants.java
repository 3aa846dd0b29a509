/*
 * Shared sizes, ratios and colors for story layouts, header images, avatars, toolbar animation and
 * feed spacing.
 */
package com.zenmelio.steller.ui.common;

import android.graphics.Color;

public class Constants {
    /**
     * 320 by 480 is the 2:3 story base; 568 is 320 × 16 / 9 ≈ 568.9 rounded down for 9:16.
     */
    public static final int STORY_LAYOUT_WIDTH = 320;
    public static final int STORY_LAYOUT_HEIGHT = 480;
    public static final int STORY_LAYOUT_HEIGHT_2_3 = 480;
    public static final int STORY_LAYOUT_HEIGHT_9_16 = 568;
    public static final float ASPECT_RATIO = 2 / 3.0f;
    public static final float ASPECT_RATIO_2_3 = 2 / 3.0f;
    public static final float ASPECT_RATIO_9_16 = 9 / 16.0f;
    public static final int HEADER_IMAGE_WIDTH = 640;
    public static final int HEADER_IMAGE_HEIGHT = 260;
    public static final int AVATAR_SIZE = 150;
    public static final int TOOLBAR_OVERLAY_ANIMATION_DURATION = 150;
    public static final int FEED_SPACING_COMPACT = 2;

    public static final int PARAGRAPH_MOVEMENT_BG_COLOR = Color.parseColor("#66000000");

    /**
     * Boxed Float, unlike the other numeric constants here, so it is unboxed where a primitive is
     * needed.
     */
    public static final Float DEFAULT_BOUNDS_DELTA = 0.2f;

    public static final int DEFAULT_PARAGRAPH_PADDING = 8;
}
