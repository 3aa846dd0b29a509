/*
 * Base layout for media seen through a movable, zoomable crop window. The crop is a rectangle in
 * normalized media coordinates, kept within 0 to 1 on each axis by clampCrop. Pinches resize it
 * around the fingers' focus, drags shift it, and each change calls the subclass's
 * invalidateTransform. update reshapes the crop around its centre for a new aspect ratio or frame,
 * then rebuilds the children through resetView and calls show again with getMedia.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.MotionEventCompat;

import com.zenmelio.common.ui.FixedAspectImageView;
import com.zenmelio.steller.data.common.model.element.item.AspectRatio;
import com.zenmelio.steller.data.common.model.element.item.Media;
import com.zenmelio.steller.ui.authoring.NineGridView;
import com.zenmelio.steller.ui.common.gestures.MoveGestureDetector;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * View responsible for displaying media in a frame defined by a fixed aspect ratio.
 */
public abstract class CroppableMediaView<T extends Media> extends FrameLayout {

    private static final Logger logger = LoggerFactory.getLogger(CroppableMediaView.class);

    private final MoveGestureDetector moveGestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;

    protected FixedAspectImageView frameImage;
    private NineGridView nineGrid;

    /**
     * Mutated in place by the gestures and by update, so show must set it before any touch or
     * update arrives.
     */
    protected RectF crop;

    /**
     * Pixel size of the visible frame, set by the subclass; the gesture handlers divide by these
     * values.
     */
    protected int frameWidth;

    protected int frameHeight;

    protected AspectRatio aspectRatio;

    protected String frame;

    public CroppableMediaView(Context context) {
        super(context);

        this.moveGestureDetector = new MoveGestureDetector(getContext(), new MoveGestureListener());
        this.scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureListener());
    }

    protected abstract void resetView();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }

        // With a frame graphic, the grid appears only while dragging and hides when the finger
        // lifts.
        if (frame != null && nineGrid != null) {
            switch (MotionEventCompat.getActionMasked(event)) {
                case MotionEvent.ACTION_UP:
                    nineGrid.setVisibility(View.INVISIBLE);
                    break;
                case MotionEvent.ACTION_MOVE:
                    nineGrid.setVisibility(View.VISIBLE);
                    break;
            }
        }

        scaleGestureDetector.onTouchEvent(event);
        moveGestureDetector.onTouchEvent(event);

        return true;
    }

    protected void addNineGrid() {
        nineGrid = new NineGridView(getContext());
        // Without a frame the grid stays visible, because onTouchEvent only toggles it when a
        // frame is set.
        if (frame != null) {
            nineGrid.setVisibility(View.INVISIBLE);
        }
        addView(nineGrid, new FrameLayout.LayoutParams(frameWidth, frameHeight));
    }

    public abstract void show(T media, RectF crop, AspectRatio aspectRatio, String frame);

    public void update(AspectRatio aspectRatio, String frame) {
        if (Objects.equals(this.aspectRatio, aspectRatio)
                &&Objects.equals(this.frame, frame)) {
            return;
        }
        // Example: crop height 0.8, old ratio 1 and new ratio 1.5 give 1.2, which is above 1, so
        // the height becomes 1 and the width is divided by 1.2. Otherwise the width stays the same
        // and the height becomes the computed value. Both cases scale around the crop's centre.
        float newAspect = crop.height() * aspectRatio.getRatio() / this.aspectRatio.getRatio();
        if (newAspect > 1) {
            scale(crop, crop.width() / newAspect, 1f, 0.5f, 0.5f);
        } else {
            scale(crop, crop.width(), newAspect, 0.5f, 0.5f);
        }
        clampCrop(crop);
        resetView();
        show(getMedia(), crop, aspectRatio, frame);
    }

    /**
     * Resizes the rect so that the point at fraction xDelta, yDelta across it stays put. Example:
     * left 0, right 1, new width 0.5 and xDelta 0.5 give left 0.25 and right 0.75.
     */
    private static void scale(RectF crop, float newWidth, float newHeight, float xDelta, float yDelta) {
        final float widthDelta = crop.width() - newWidth;
        final float heightDelta = crop.height() - newHeight;
        crop.left += widthDelta * xDelta;
        crop.right -= widthDelta * (1 - xDelta);
        crop.top += heightDelta * yDelta;
        crop.bottom -= heightDelta * (1 - yDelta);
    }

    /**
     * Shifts the rect without resizing it: first so that left and top are at least 0, then so that
     * right and bottom are at most 1. Example: left -0.1, right 0.4 moves to 0 and 0.5.
     */
    private static void clampCrop(RectF crop) {
        crop.offsetTo(Math.max(crop.left, 0), Math.max(crop.top, 0));
        crop.offsetTo(Math.min(crop.right, 1) - crop.width(), Math.min(crop.bottom, 1) - crop.height());
    }

    protected abstract T getMedia();

    protected abstract void invalidateTransform();

    public class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            final float scaleFactor = detector.getScaleFactor();
            final float focusX = detector.getFocusX() / frameWidth;
            final float focusY = detector.getFocusY() / frameHeight;

            // A factor above 1 shrinks the crop, which zooms in. If a side would pass 1, it is
            // capped at 1 and the other side keeps the crop's proportions: 0.8 by 0.4 with factor
            // 0.5 becomes 1 by 0.5.
            float newWidth = crop.width() / scaleFactor;
            float newHeight = crop.height() / scaleFactor;
            if (newWidth > 1) {
                newWidth = 1;
                newHeight = crop.height() / crop.width();
            } else if (newHeight > 1) {
                newHeight = 1;
                newWidth = crop.width() / crop.height();
            }

            scale(crop, newWidth, newHeight, focusX, focusY);
            clampCrop(crop);
            invalidateTransform();
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return CroppableMediaView.this.isEnabled();
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }

    public class MoveGestureListener implements MoveGestureDetector.OnMoveGestureListener {

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            final PointF delta = detector.getFocusDelta();
            // Converts the finger's pixel movement into crop units and negates it so the media
            // follows the finger. With a 1000 px frame and crop width 0.5, a 100 px drag to the
            // right moves the crop left by 0.05.
            crop.offset(-delta.x / frameWidth * crop.width(), -delta.y / frameHeight * crop.height());
            clampCrop(crop);
            invalidateTransform();
            return true;
        }

        @Override
        public boolean onMoveBegin(MoveGestureDetector detector) {
            return CroppableMediaView.this.isEnabled();
        }

        @Override
        public void onMoveEnd(MoveGestureDetector detector) {
        }
    }
}
