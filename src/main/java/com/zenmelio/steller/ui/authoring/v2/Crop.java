package com.zenmelio.steller.ui.authoring.v2;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.zenmelio.steller.data.common.model.element.item.AspectRatio;

/**
 * Crop rectangles here are fractions of 0 to 1 of the target width and height.
 */
public class Crop {

    /**
     * Centers an image within the given target width and height.
     *
     * Note that the dimensions can be thought as ratios, so for example if the
     * target width and height are 1 and 1 then the output rect represents the
     * square bounds for the image using ratios ranging from a min of 0 to a
     * max of 1.
     *
     * @param targetWidth centers image within this width
     * @param targetHeight centers image within this height
     * @param imageWidth width of image to center
     * @param imageHeight height of image to center
     * @return ratios of the bounds of the cropped image relative to the max
     * .width() or .height() of the target dimensions
     */
    public static RectF center(int targetWidth, int targetHeight,
                               int imageWidth, int imageHeight) {
        // Both ratios are height over width. A zero width yields infinity or NaN.
        final float imageRatio = (float) imageHeight / (float) imageWidth;
        final float targetRatio = (float) targetHeight / (float) targetWidth;
        // Example: a 1x1 target (ratio 1) and a 200x100 image (ratio 0.5) take this branch, giving
        // widthRatio 0.5, ty 0.25 and rect (0, 0.25, 1, 0.75).
        final boolean heightLimited = imageRatio < targetRatio;

        if (heightLimited) {
            final float widthRatio = imageRatio / targetRatio;
            final float ty = (1 - widthRatio) / 2;
            return new RectF(0, ty, 1, 1 - ty);
        } else {
            // Example: a 16x9 target (0.5625) and a square image (1) give tx 0.21875 and rect
            // (0.21875, 0, 0.78125, 1).
            final float widthRatio = targetRatio / imageRatio;
            final float tx = (1 - widthRatio) / 2;
            return new RectF(tx, 0, 1 - tx, 1);
        }
    }

    /**
     * Centers an image within the given target width and height.
     *
     * This is a helper method of the above method using AspectRatio.
     *
     * @param imageAspectRatio center this aspect ratio
     * @param targetWidth center image within this width
     * @param targetHeight center image within a this height
     * @return ratios of the bounds of the cropped image relative to the max
     * .width() or .height() of the target dimensions
     */
    public static RectF center(AspectRatio imageAspectRatio,
                                   int targetWidth, int targetHeight) {
        // The overload takes target before image, so the order is swapped here.
        return center(targetWidth, targetHeight,
            imageAspectRatio.getWidth(), imageAspectRatio.getHeight());
    }

    /**
     * Applies cropping to the given matrix, in order to display crop the image
     * to fit the view in the preferred scale.
     *
     * @param m matrix to peform cropping on
     * @param crop percentage crop to use when scaling
     */
    public static void apply(Matrix m, RectF crop, int viewWidth,
                             int viewHeight, int contentWidth, int contentHeight) {
        // Example: crop width 0.5, view 100 and content 200 give sx = 200 / 50 = 4. A zero-width
        // crop divides by zero.
        final float sx = contentWidth / (crop.width() * viewWidth);
        final float sy = contentHeight / (crop.height() * viewHeight);
        final float tx = -1 * crop.left * viewWidth * sx;
        final float ty = -1 * crop.top * viewHeight * sy;

        // The translation is applied after scaling, so tx and ty are already in scaled units. A
        // preTranslate would scale them again.
        m.setScale(sx, sy);
        m.postTranslate(tx, ty);
    }
}
