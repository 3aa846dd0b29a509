/*
 * Shows one image inside a fixed-aspect frame, with an optional frame graphic layered on top, and
 * pans or zooms it by editing the crop rectangle shared with the base class. show records the
 * media and layout settings and loads the bitmap through Glide without blocking. When the bitmap
 * arrives, the callback stores the view and bitmap sizes, recomputes the image matrix and adds the
 * nine-grid overlay. invalidateTransform turns the crop and sizes into a matrix through
 * Crop.apply, and the base class's gesture listeners call it after each change.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zenmelio.common.ui.FixedAspectImageView;
import com.zenmelio.steller.data.common.model.element.item.AspectRatio;
import com.zenmelio.steller.data.common.model.element.item.ImageMedia;
import com.zenmelio.steller.ui.authoring.v2.Crop;

/**
 * View responsible for displaying images in a frame defined by a fixed aspect ratio.
 */
@SuppressLint("ViewConstructor")
public class CroppableImageView extends CroppableMediaView<ImageMedia> {

    private final RequestManager glideManager;

    /**
     * Bottom child; with the MATRIX scale type, only the matrix from invalidateTransform decides
     * which part of the bitmap is visible.
     */
    private FixedAspectImageView image;

    private ImageMedia media;

    /**
     * Pixel size of the last loaded bitmap; it stays zero until the first load completes, so
     * earlier transforms use zero sizes.
     */
    private int bitmapWidth;

    private int bitmapHeight;

    public CroppableImageView(Context context, RequestManager glideManager) {
        super(context);
        this.glideManager = glideManager;
        resetView();
    }

    /**
     * Rebuilds the children from scratch, adding the image first and the frame overlay second so
     * the frame draws on top. Any nine grid is removed as well and only comes back when a later
     * bitmap load completes.
     */
    @Override
    protected void resetView() {
        removeAllViews();

        image = new FixedAspectImageView(getContext());
        image.setScaleType(ImageView.ScaleType.MATRIX);
        addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        frameImage = new FixedAspectImageView(getContext());
        addView(frameImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void release() {
        Glide.clear(image);
    }

    /**
     * Attaches the listener to the inner image rather than this layout, so it receives the touches
     * that land on the image.
     */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        image.setOnTouchListener(listener);
    }

    @Override
    public void show(ImageMedia media, RectF crop, AspectRatio aspectRatio, String frame) {
        this.media = media;
        this.crop = crop;
        this.aspectRatio = aspectRatio;
        this.frame = frame;
        image.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        image.setAspectRatio(aspectRatio.getRatio());
        final String imageSrc = media.getImageSrc();
        if (imageSrc == null) {
            throw new IllegalArgumentException("Attempt to load media with null image src.");
        }
        glideManager.load(imageSrc)
                .asBitmap()
                .into(new BitmapImageViewTarget(image) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        super.onResourceReady(bitmap, glideAnimation);
                        // The view's current pixel size becomes the frame size that the base class
                        // uses to turn normalized crop values into pixels.
                        frameWidth = CroppableImageView.this.getWidth();
                        frameHeight = CroppableImageView.this.getHeight();
                        bitmapWidth = bitmap.getWidth();
                        bitmapHeight = bitmap.getHeight();
                        invalidateTransform();
                        addNineGrid();
                    }
                });
        frameImage.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frameImage.setAspectRatio(aspectRatio.getRatio());
        if (frame != null) {
            glideManager.load(frame)
                    .asBitmap()
                    .into(frameImage);
        }
        // Runs before the new bitmap has loaded, so it uses the sizes from the previous load; the
        // callback above recomputes the matrix once the bitmap is ready.
        invalidateTransform();
    }

    @Override
    public ImageMedia getMedia() {
        return media;
    }

    @Override
    public void invalidateTransform() {
        final Matrix matrix = new Matrix();
        Crop.apply(matrix, crop, bitmapWidth, bitmapHeight, frameWidth, frameHeight);
        image.setImageMatrix(matrix);
    }
}
