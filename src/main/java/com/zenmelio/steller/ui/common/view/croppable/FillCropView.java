/*
 * Shows a single image that always fills a fixed-aspect frame and lets the user pan and pinch-zoom
 * it while enabled. show loads the image with Glide, fits it to cover the frame (or applies a
 * given fractional crop) and cross-fades from the previous picture. Each gesture step changes
 * currentTransform and then updateTransform clamps it, so the image edges never move inside the
 * frame. getCropRect turns that matrix back into a fractional crop. The loaded subject completes
 * or fails for each show call, and the listener is told when a gesture ends.
 */
package com.zenmelio.steller.ui.common.view.croppable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenmelio.common.ui.FixedAspectFrameLayout;
import com.zenmelio.common.utils.MoreMath;
import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.authoring.NineGridView;
import com.zenmelio.steller.ui.common.Drawables;
import com.zenmelio.steller.ui.common.Views;
import com.zenmelio.steller.ui.common.gestures.MoveGestureDetector;

import java.io.IOException;
import java.util.Objects;

import rx.Observable;
import rx.subjects.ReplaySubject;

public class FillCropView extends FixedAspectFrameLayout {

    private final MoveGestureDetector moveGestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;
    private final ImageView currentImage;
    private final ImageView previousImage;
    private final NineGridView grid;
    /**
     * Filled in by the generated binding during ButterKnife.bind in the constructor.
     */
    @BindColor(R.color.fill_crop_default_background)
    int defaultBackground;
    private FillCropViewListener listener;
    /**
     * Smallest uniform scale at which the bitmap still covers the frame; maxZoom is 2500 times
     * that.
     */
    private float minZoom;
    private float maxZoom;
    /**
     * Frame and bitmap sizes are captured when an image finishes loading and are used by the
     * gesture clamping and by getCropRect.
     */
    private float frameWidth;
    private float frameHeight;
    private float bitmapWidth;
    private float bitmapHeight;

    private Matrix previousTransform = new Matrix();
    private Matrix currentTransform = new Matrix();
    /**
     * Reusable buffer for reading matrix values, so no new array is made on every gesture step.
     */
    private float[] transformValues = new float[9];
    private boolean currentImageLoaded;
    private String currentImageSrc;
    /**
     * Replaced on each load with a subject that replays its terminal event; it is null until show
     * is first called.
     */
    private ReplaySubject<Void> loaded;

    public FillCropView(Context context) {
        this(context, null);
    }

    public FillCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FillCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Binding must run before setBackgroundColor, because it is what fills defaultBackground.
        ButterKnife.bind(this);
        setBackgroundColor(defaultBackground);

        int overlay = 0;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FillCropView);
            // Overlay color from the view's styled attributes; 0 means no overlay view is added.
            overlay = a.getColor(0, 0);
            a.recycle();
        }

        scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureListener());
        moveGestureDetector = new MoveGestureDetector(getContext(), new MoveGestureListener());

        currentImage = new ImageView(context);
        currentImage.setScaleType(ImageView.ScaleType.MATRIX);
        addView(currentImage, new FrameLayout.LayoutParams(-1, -1));

        // Added after currentImage so it draws on top while it fades out over the new picture.
        previousImage = new ImageView(context);
        previousImage.setScaleType(ImageView.ScaleType.MATRIX);
        previousImage.setVisibility(View.GONE);
        addView(previousImage, new FrameLayout.LayoutParams(-1, -1));

        if (overlay != 0) {
            View view = new View(context);
            view.setBackgroundColor(overlay);
            addView(view, new FrameLayout.LayoutParams(-1, -1));
        }

        // The grid is added last so it draws above the images and the overlay; it starts hidden
        // because the view starts disabled.
        grid = new NineGridView(context);
        addView(grid, new FrameLayout.LayoutParams(-1, -1));
        setEnabled(false);
    }

    public FillCropViewListener getListener() {
        return listener;
    }

    public void setListener(FillCropViewListener listener) {
        this.listener = listener;
    }

    public Observable<Void> loaded() {
        return loaded;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The grid is visible only while the view is enabled, that is, while gestures are
        // accepted.
        grid.setVisibility(enabled ? VISIBLE : GONE);
    }

    public String getImageSrc() {
        return currentImageSrc;
    }

    private void fireOnPictureChanged() {
        listener.onPictureChanged(this);
    }

    /**
     * Show an image in the FillCropView.
     *
     * @param imageSrc the image src or null for blank
     * @param color    the background color or null for default
     * @param crop     the optional crop region in fractional dimensions [0, 1] or null to use the entire image
     */
    public void show(final String imageSrc, String color, final RectF crop) {
        final int mainColor = color != null ? Color.parseColor(color) : defaultBackground;
        setBackgroundColor(mainColor);

        if (imageSrc == null) {
            // Need to show blank
            if (currentImageSrc != null || !currentImageLoaded) {
                // Clear the existing first
                Glide.clear(currentImage);
                currentImageSrc = null;
                currentImageLoaded = true;
                currentTransform.reset();
                currentImage.setImageDrawable(new ColorDrawable(mainColor));
                // Nothing has to load for a blank picture, so the new subject completes at once.
                loaded = ReplaySubject.createWithSize(1);
                loaded.onCompleted();

                // Crossfade transition
                if (previousImage.getVisibility() == View.VISIBLE) {
                    Views.fade(currentImage, Views.Fade.FADE_IN);
                    Views.fade(previousImage, Views.Fade.FADE_OUT);
                } else {
                    previousImage.setVisibility(View.GONE);
                    currentImage.setAlpha(1f);
                }
            }
            return;
        }

        // If it's already loaded then prime previous image for cross fade
        if (currentImageLoaded) {
            // The old picture and its matrix are copied to the top image at full opacity, and the
            // current image is hidden until the new bitmap is ready to fade in.
            previousTransform.set(currentTransform);
            previousImage.setVisibility(View.VISIBLE);
            previousImage.setAlpha(1f);
            previousImage.setImageDrawable(Drawables.copy(getContext(), currentImage.getDrawable()));
            previousImage.setImageMatrix(previousTransform);
            currentImage.setAlpha(0f);
        }

        currentImageLoaded = false;
        loaded = ReplaySubject.createWithSize(1);
        Glide.with(getContext())
                .load(imageSrc)
                .asBitmap()
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(final Exception e, final String model, final Target<Bitmap> target,
                                               final boolean isFirstResource) {
                        // Glide may pass a null exception, so a generic IOException is sent
                        // instead and subscribers always get an error.
                        Exception ex = e == null ? new IOException("Failed to load image.") : e;
                        loaded.onError(ex);
                        // Returning false leaves Glide's target to handle the failure as usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final Bitmap resource, final String model, final Target<Bitmap> target,
                                                   final boolean isFromMemoryCache, final boolean isFirstResource) {
                        // Computed before currentImageSrc is overwritten, so it tells whether this
                        // load is a different image from the last one.
                        final boolean changed = !Objects.equals(currentImageSrc, imageSrc);
                        currentImageSrc = imageSrc;
                        currentImageLoaded = true;
                        loaded.onCompleted();

                        frameWidth = getWidth();
                        frameHeight = getHeight();
                        bitmapWidth = resource.getWidth();
                        bitmapHeight = resource.getHeight();

                        // Set min and max scale
                        final float widthRatio = frameWidth / bitmapWidth;
                        final float heightRatio = frameHeight / bitmapHeight;
                        // The larger ratio covers both axes. For a 1000x500 frame and a 2000x2000
                        // bitmap, the ratios are 0.5 and 0.25, so minZoom is 0.5 and the image is
                        // drawn at 1000x1000, shifted by (0, -250) to center it.
                        minZoom = Math.max(widthRatio, heightRatio);
                        // Max zoom is 50 * 50 times the smallest zoom that still fills the frame
                        maxZoom = minZoom * 50f * 50f;

                        if (crop == null) {
                            // Center and set min scale
                            currentTransform.setScale(minZoom, minZoom);
                            currentTransform.postTranslate(
                                    (frameWidth - minZoom * bitmapWidth) / 2f,
                                    (frameHeight - minZoom * bitmapHeight) / 2f);
                        } else {
                            // Set the scale and translation to match the crop
                            final float cropWidthRatio = frameWidth / crop.width();
                            final float cropHeightRatio = frameHeight / crop.height();
                            // The scale comes from the horizontal ratio only. With a 1000x500
                            // frame, a 2000-wide bitmap and a crop of width 0.5 and left 0.25,
                            // cropWidthRatio is 2000, scale is 1 and the x offset is -500.
                            final float scale = cropWidthRatio / bitmapWidth;
                            currentTransform.setScale(scale, scale);
                            currentTransform.postTranslate(-crop.left * cropWidthRatio, -crop.top * cropHeightRatio);
                        }

                        currentImage.setImageMatrix(currentTransform);
                        // The matrix is set before the bitmap, so the new image never appears with
                        // a stale transform.
                        currentImage.setImageBitmap(resource);

                        // Crossfade transition
                        if (previousImage.getVisibility() == VISIBLE) {
                            // The fade runs only when the image source or its framing actually
                            // changed; otherwise the old copy is hidden at once.
                            if (changed || !currentTransform.equals(previousTransform)) {
                                Views.fade(currentImage, Views.Fade.FADE_IN);
                                Views.fade(previousImage, Views.Fade.FADE_OUT);
                            } else {
                                previousImage.setVisibility(View.GONE);
                                currentImage.setAlpha(1f);
                            }
                        }

                        // Returning true stops Glide from setting the resource itself, since it
                        // was already set above.
                        return true;
                    }
                })
                .into(currentImage);
    }

    /**
     * Inverse of the crop branch in show. With scale 1, translation (-500, 0), a 2000x2000 bitmap
     * and a 1000x500 frame, the result is left 0.25, top 0, right 0.75, bottom 0.25.
     */
    public RectF getCropRect() {
        currentTransform.getValues(transformValues);
        final float scale = transformValues[Matrix.MSCALE_X];
        float left = transformValues[Matrix.MTRANS_X];
        float top = transformValues[Matrix.MTRANS_Y];
        final float width = bitmapWidth * scale;
        final float height = bitmapHeight * scale;
        left = -left / width;
        top = -top / height;
        final float right = left + frameWidth / width;
        final float bottom = top + frameHeight / height;
        return new RectF(left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // When disabled, touches pass through and neither detector sees them.
        if (!isEnabled()) {
            return false;
        }
        // Both detectors get every event so that a pinch and a drag can run at the same time;
        // returning true keeps the rest of the gesture coming.
        scaleGestureDetector.onTouchEvent(event);
        moveGestureDetector.onTouchEvent(event);
        return true;
    }

    public boolean isImageLoaded() {
        return currentImageLoaded;
    }

    /**
     * Clamps scale to [minZoom, maxZoom] and each offset to [frame size minus scaled size, 0], so
     * no background shows. A 1200-wide image in a 1000-wide frame may move between -200 and 0. The
     * matrix is rebuilt from the uniform scale and translation only.
     */
    private void updateTransform() {
        currentTransform.getValues(transformValues);
        final float scale = MoreMath.clamp(transformValues[Matrix.MSCALE_X], minZoom, maxZoom);
        float tx = transformValues[Matrix.MTRANS_X];
        float ty = transformValues[Matrix.MTRANS_Y];

        final float width = bitmapWidth * scale;
        final float height = bitmapHeight * scale;
        final float minWidth = frameWidth - width;
        final float minHeight = frameHeight - height;
        tx = MoreMath.clamp(tx, minWidth, 0);
        ty = MoreMath.clamp(ty, minHeight, 0);

        currentTransform.setScale(scale, scale);
        currentTransform.postTranslate(tx, ty);
        currentImage.setImageMatrix(currentTransform);
    }

    /**
     * Move a picture as the user drags it.
     */
    private class MoveGestureListener implements MoveGestureDetector.OnMoveGestureListener {

        @Override
        public boolean onMove(final MoveGestureDetector detector) {
            final PointF delta = detector.getFocusDelta();
            // The drag is applied first and then corrected by updateTransform, so a drag past an
            // edge stops at that edge.
            currentTransform.postTranslate(delta.x, delta.y);
            updateTransform();
            return true;
        }

        @Override
        public boolean onMoveBegin(final MoveGestureDetector detector) {
            // Returning false when disabled makes the detector ignore this gesture.
            return isEnabled();
        }

        @Override
        public void onMoveEnd(final MoveGestureDetector detector) {
            // The listener is told once when the gesture ends, not on every step.
            fireOnPictureChanged();
        }
    }

    /**
     * Scale a picture as the user spreads or pinches their fingers.
     */
    private class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

        @Override
        public boolean onScale(final ScaleGestureDetector detector) {
            // Scaling about the finger focus keeps the point under the fingers in place, unless
            // clamping then moves it.
            currentTransform.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(),
                    detector.getFocusY());
            updateTransform();
            return true;
        }

        @Override
        public boolean onScaleBegin(final ScaleGestureDetector detector) {
            return isEnabled();
        }

        @Override
        public void onScaleEnd(final ScaleGestureDetector detector) {
            fireOnPictureChanged();
        }
    }

}
