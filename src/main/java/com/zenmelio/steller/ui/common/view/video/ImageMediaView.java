/*
 * Loads an image through Glide as a bitmap, records its pixel size once decoded, and positions it
 * inside the view with an image matrix built from the media's crop. If the media has no crop yet,
 * one is built from the bitmap and view sizes and stored back on the media, so later calls reuse
 * it. setGlideManager must be called before show, and the listener is told once the bitmap is in
 * place.
 */
package com.zenmelio.steller.ui.common.view.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.model.element.item.ImageMedia;
import com.zenmelio.steller.ui.authoring.v2.Crop;

public class ImageMediaView extends AppCompatImageView {

    private RequestManager glideManager;
    private OnLoadedListener listener;
    private int mediaWidth;
    private int mediaHeight;
    private ImageMedia media;
    private Matrix transform = new Matrix();

    public ImageMediaView(Context context) {
        super(context);
        // MATRIX scale type is needed for the matrix set in invalidateTransform to take effect;
        // other scale types would ignore it.
        setScaleType(ScaleType.MATRIX);
        setBackgroundColor(context.getResources().getColor(R.color.lightest_gray));
    }

    public void setGlideManager(RequestManager glideManager) {
        this.glideManager = glideManager;
    }

    public OnLoadedListener getListener() {
        return listener;
    }

    public void setListener(OnLoadedListener listener) {
        this.listener = listener;
    }

    public void show(ImageMedia media) {
        this.media = media;
        if (media.getImageSrc() != null) {
            glideManager
                .load(media.getImageSrc())
                .asBitmap()
                .atMost()
                .into(new BitmapImageViewTarget(this) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        super.onResourceReady(resource, glideAnimation);
                        // The decoded bitmap's size is kept because invalidateTransform needs the
                        // source dimensions, not just the view's.
                        mediaWidth = resource.getWidth();
                        mediaHeight = resource.getHeight();
                        invalidateTransform();
                        if (listener != null) listener.onLoaded(ImageMediaView.this);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    }
                });
        }
    }

    public ImageMedia getMedia() {
        return media;
    }

    /**
     * Needs show to have set media first. The crop is created only once per media, so a later size
     * change reuses the first crop with the new view size.
     */
    public void invalidateTransform() {
        if (media.getCrop() == null) {
            media.setCrop(Crop.center(mediaWidth, mediaHeight, getWidth(), getHeight()));
        }
        Crop.apply(transform, media.getCrop(), mediaWidth, mediaHeight, getWidth(), getHeight());
        setImageMatrix(transform);
    }

    public void release() {
        // Cancels any pending load into this view and lets Glide free its bitmap.
        Glide.clear(this);
    }

    public interface OnLoadedListener {
        void onLoaded(ImageMediaView view);
    }
}
