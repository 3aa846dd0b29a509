/*
 * Crops an image file into a new file through native code; loading this class loads both native
 * libraries and runs native setup once, before any crop call.
 */
package com.zenmelio.images;

import android.graphics.RectF;

public class ImageUtil {

    static {
        System.loadLibrary("skia_android");
        System.loadLibrary("imageutil");

        init();
    }

    private static native void init();
    private static native boolean nativeCrop(String inPath, String outPath, int format, int offsetX, int offsetY, int width, int height, RectF rect);

    public enum Format {
        JPEG(1),
        PNG(2);

        private final int nativeInt;

        Format(int nativeInt) {
            this.nativeInt = nativeInt;
        }
    }

    public static boolean crop(String inPath, String outPath, Format format, int offsetX, int offsetY, int width, int height, RectF rect) {
        // Passes the enum's integer code (JPEG as 1, PNG as 2) with the other arguments unchanged.
        return nativeCrop(inPath, outPath, format.nativeInt, offsetX, offsetY, width, height, rect);
    }

}
