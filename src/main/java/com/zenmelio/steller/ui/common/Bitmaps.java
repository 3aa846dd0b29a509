/*
 * Bitmap helpers: a RenderScript Gaussian blur that overwrites the given bitmap's pixels, and a
 * config lookup that does not return null.
 */
package com.zenmelio.steller.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class Bitmaps {
    /**
     * Blurs a bitmap in place and returns it.
     */
    public static Bitmap blur(Context context, Bitmap bitmap, int blurRadius) {
        // The RenderScript context is created per call and destroyed in finally, so it is released
        // even when allocation or the script throws.
        RenderScript rs = null;
        try {
            rs = RenderScript.create(context);
            Allocation input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);
            Allocation output = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            script.setRadius(blurRadius);
            script.setInput(input);
            script.forEach(output);
            // Copying the output back into the source bitmap is what makes the blur in place; the
            // returned object is the argument itself.
            output.copyTo(bitmap);
        } finally {
            if (rs != null) {
                rs.destroy();
            }
        }
        return bitmap;
    }

    public static Bitmap.Config getSafeConfig(Bitmap bitmap) {
        // getConfig returns null for formats outside the public Config values; ARGB_8888 is used
        // then so callers still get a config for creating bitmaps.
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }
}
