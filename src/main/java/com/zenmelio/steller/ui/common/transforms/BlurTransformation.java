package com.zenmelio.steller.ui.common.transforms;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.zenmelio.steller.ui.common.Bitmaps;

/**
 * Glide transformation that shrinks the bitmap by the sampling factor and blurs it with
 * Bitmaps.blur at the given radius. The result keeps the smaller size.
 */
public class BlurTransformation implements Transformation<Bitmap> {

    private final Context context;
    private final BitmapPool bitmapPool;
    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        this.context = context.getApplicationContext();
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
        this.sampling = Math.max(1, sampling);
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        Bitmap result = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / sampling),
                Math.max(1, source.getHeight() / sampling), true);
        // Bitmaps.blur writes into the bitmap, so it must be a mutable copy of its own.
        if (result == source || !result.isMutable() || result.getConfig() != Bitmap.Config.ARGB_8888) {
            result = result.copy(Bitmap.Config.ARGB_8888, true);
        }
        return BitmapResource.obtain(Bitmaps.blur(context, result, radius), bitmapPool);
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
