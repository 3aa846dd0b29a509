/*
 * Scales and centers a bitmap so it covers an ImageView, cropping whichever side overflows, by
 * building one image matrix.
 */
package com.zenmelio.steller.ui.common;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

public class Transforms {
    /**
     * Shared by all calls; setScale resets it each time before the translation is appended after
     * it.
     */
    private static final Matrix transform = new Matrix();

    public static void center(ImageView imageView, Bitmap feedImage) {
        final float scaleWidth = imageView.getWidth();
        final float scaleHeight = imageView.getHeight();

        final float imageWidth = feedImage.getWidth();
        final float imageHeight = feedImage.getHeight();

        // The larger ratio makes the image cover both sides. A 200x100 view with a 100x100 image
        // gives scale 2, a 200x200 result, and offsets of 0 and -50.
        final float scale = Math.max(scaleWidth / imageWidth, scaleHeight / imageHeight);

        final float translateX = (scaleWidth - imageWidth * scale) / 2.0f;
        final float translateY = (scaleHeight - imageHeight * scale) / 2.0f;

        transform.setScale(scale, scale);
        transform.postTranslate(translateX, translateY);

        imageView.setImageMatrix(transform);
    }
}
