/*
 * Defines eight fixed width-by-height ratios, ordered from wide to tall, and picks the one nearest
 * to a media entry's shape.
 */
package com.zenmelio.steller.ui.authoring.v2;

import com.google.common.collect.ImmutableList;
import com.zenmelio.steller.data.common.model.element.item.AspectRatio;
import com.zenmelio.steller.ui.mediapicker.MediaEntry;

import java.util.List;

public class AspectRatios {

    public static final AspectRatio ASPECT_16X9 = new AspectRatio(16, 9);
    public static final AspectRatio ASPECT_3X2 = new AspectRatio(3, 2);
    public static final AspectRatio ASPECT_4X3 = new AspectRatio(4, 3);
    public static final AspectRatio ASPECT_5X4 = new AspectRatio(5, 4);
    public static final AspectRatio ASPECT_1X1 = new AspectRatio(1, 1);
    public static final AspectRatio ASPECT_4X5 = new AspectRatio(4, 5);
    public static final AspectRatio ASPECT_3X4 = new AspectRatio(3, 4);
    public static final AspectRatio ASPECT_2X3 = new AspectRatio(2, 3);

    /**
     * List order matters, because findClosest resolves equal distances by position.
     */
    public static final List<AspectRatio> SUPPORTED_ASPECT_RATIOS = ImmutableList.<AspectRatio>builder()
            .add(ASPECT_16X9)
            .add(ASPECT_3X2)
            .add(ASPECT_4X3)
            .add(ASPECT_5X4)
            .add(ASPECT_1X1)
            .add(ASPECT_4X5)
            .add(ASPECT_3X4)
            .add(ASPECT_2X3)
            .build();

    /**
     * This is the same instance as ASPECT_4X3, not a separate ratio.
     */
    public static final AspectRatio HEADER_ASPECT_RATIO = ASPECT_4X3;

    /**
     * Divides height by width in float, then scans the list and keeps the ratio whose getRatio()
     * differs least. A strictly smaller difference replaces the current best, and an exactly equal
     * difference returns that later ratio at once. With width 0 and height 1 the target is
     * Infinity, every difference is Infinity, none beats Float.MAX_VALUE, and the result is null.
     * A NaN target, where both sides are 0, also gives null.
     */
    public static AspectRatio findClosest(MediaEntry mediaEntry) {
        final float targetRatio = (float) mediaEntry.getHeight() / mediaEntry.getWidth();
        AspectRatio closest = null;
        float delta = Float.MAX_VALUE;
        for (AspectRatio aspectRatio : SUPPORTED_ASPECT_RATIOS) {
            float current = Math.abs(targetRatio - aspectRatio.getRatio());
            int cmp = Float.compare(current, delta);
            if (cmp == 0) {
                return aspectRatio;
            } else if (cmp < 0) {
                closest = aspectRatio;
                delta = current;
            }
        }
        return closest;
    }
}
