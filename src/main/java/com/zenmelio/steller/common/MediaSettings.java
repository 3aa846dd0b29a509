/*
 * Holds media quality settings read by other code, with fixed defaults until set copies new values
 * from feature flags. The fields are volatile, so values written by set are seen by any thread.
 */
package com.zenmelio.steller.common;

import com.zenmelio.common.utils.MoreMath;
import com.zenmelio.steller.data.service.info.FeatureFlags;

public class MediaSettings {

    private static volatile int jpegQuality = 75;
    private static volatile int displayImageScale = 2;
    private static volatile int displayVideoScale = 2;

    public static int getJpegQuality() {
        return jpegQuality;
    }

    public static int getDisplayImageScale() {
        return displayImageScale;
    }

    public static int getDisplayVideoScale() {
        return displayVideoScale;
    }

    public static void set(FeatureFlags featureFlags) {
        // The flag is scaled by 100 and rounded: 0.85 becomes 85, and 1.2 gives 120, which is
        // clamped to 100.
        jpegQuality = MoreMath.clamp(Math.round(featureFlags.getJpegQuality() * 100.0F), 0, 100);
        displayImageScale = featureFlags.getDisplayImageScale();
        displayVideoScale = featureFlags.getDisplayVideoScale();
    }
}
