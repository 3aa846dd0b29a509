/*
 * Lets the user pan, pinch-zoom and rotate a media layer by touch, writing the results into the
 * media model and leaving drawing to subclasses through invalidateTransform. Touches go to three
 * detectors whose listeners update x, y, zoom and angle. Move and scale then snap the media to the
 * view's edges, its center, or its full width or height when within MAX_SNAP units. Rotate snaps
 * near multiples of 90 degrees. Positions are in unscaled units where the media center is R − x, R
 * being half the longer side times zoom, so x and y are the negated top-left of the square
 * enclosing the media. Subclasses supply the media and set minZoom and maxZoom.
 */
package com.zenmelio.steller.ui.common.view.croppable;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenmelio.steller.data.common.model.page.layer.media.BaseMedia;
import com.zenmelio.steller.ui.authoring.NineGridView;
import com.zenmelio.steller.ui.common.gestures.MoveGestureDetector;
import com.zenmelio.steller.ui.common.gestures.RotateGestureDetector;

public abstract class CroppableMediaView<T extends BaseMedia> extends FrameLayout {
    /**
     * Factor by which zoom may fall below or rise above the fitted zoom, as
     * CroppablePictureView.show applies it.
     */
    public static final int ZOOM_LIMIT = 50;
    /**
     * Snap threshold in unscaled media units, used both for position offsets and for zoom size
     * differences.
     */
    public static final int MAX_SNAP = 3;

    private final MoveGestureDetector moveGestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;
    private final RotateGestureDetector rotateGestureDetector;
    private NineGridView grid;
    protected Matrix transform = new Matrix();

    /**
     * Ratio of view pixels to media units; scaleF and unscaleF convert between the two.
     */
    protected final float scale;
    protected final int width;
    protected final int height;
    protected float minZoom;
    protected float maxZoom;

    public CroppableMediaView(Context context, float scale, int width, int height) {
        super(context);
        this.scale = scale;
        this.width = width;
        this.height = height;

        // Starts disabled, so touches are declined and no grid shows until editing is enabled;
        // grid is still null here, so this call only records the state.
        setEnabled(false);
        moveGestureDetector = new MoveGestureDetector(getContext(), new MoveGestureListener());
        scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureListener());
        rotateGestureDetector = new RotateGestureDetector(getContext(), new RotateGestureListener());
        rotateGestureDetector.setSlopDetectionEnabled(false);
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            // Enabling again replaces the grid rather than stacking a second one.
            if (grid != null) removeView(grid);
            grid = new NineGridView(getContext());
            addView(grid, new ViewGroup.LayoutParams(width, height));
        } else if (grid != null) {
            removeView(grid);
            grid = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled declines the event, so it is not consumed here.
        if (!isEnabled()) return false;
        // Every event reaches all three detectors, so a pinch, a twist and a drag can act within
        // the same gesture.
        scaleGestureDetector.onTouchEvent(event);
        rotateGestureDetector.onTouchEvent(event);
        moveGestureDetector.onTouchEvent(event);
        return true;
    }

    protected abstract T getMedia();

    protected float scaleF(float v) {
        return scale * v;
    }

    protected float unscaleF(float v) {
        // Converts view pixels to media units; for example, 150 px at scale 0.5 is 300 units.
        return v / scale;
    }

    protected abstract void invalidateTransform();





    /* Snap point detection
    ********************************************************************************************** */
    private void snapPosition() {
        // Skipped unless the angle is a multiple of 90, because the edge offsets below assume an
        // axis-aligned box.
        if (!isSnappableRotation()) return;
        T media = getMedia();

        float mediaRX = (Math.max(media.getWidth(), media.getHeight()) * media.getZoom()) / 2;
        float mediaPosX = mediaRX - media.getX();
        float mediaPosY = mediaRX - media.getY();
        int rotations = Math.abs(Math.round(media.getAngle() / 90));
        // An odd number of quarter turns swaps the media's on-screen width and height.
        int mediaWidth = rotations % 2 == 0 ? media.getWidth() : media.getHeight();
        int mediaHeight = rotations % 2 == 0 ? media.getHeight() : media.getWidth();

        float width = unscaleF(this.width);
        float height = unscaleF(this.height);
        float mediaScaledWidth = mediaWidth * media.getZoom();
        float mediaScaledHeight = mediaHeight * media.getZoom();

        // left and top are the media's near edges relative to the view; right and bottom are its
        // far edges minus the view's width and height, so each is 0 when that edge is flush.
        float left = mediaPosX - (mediaScaledWidth / 2);
        float top = mediaPosY - (mediaScaledHeight / 2);
        float right = mediaPosX - (width - (mediaScaledWidth / 2));
        float bottom = mediaPosY - (height - (mediaScaledHeight / 2));

        // Centering is considered only on an axis where the media fits inside the view; otherwise
        // MAX_VALUE keeps it from being picked.
        float centerX = Float.MAX_VALUE;
        float centerY = Float.MAX_VALUE;
        if (mediaScaledWidth <= width) {
            centerX = mediaPosX - (width / 2);
        }
        if (mediaScaledHeight <= height) {
            centerY = mediaPosY - (height / 2);
        }

        float snapX = nearestToZero(left, right, centerX);
        float snapY = nearestToZero(top, bottom, centerY);

        // Snap each axis whose nearest edge or center is within range
        if (Math.abs(snapX) <= MAX_SNAP) {
            // Adding the offset to x moves the center by the opposite amount, which zeroes that
            // offset: left = 2 gives x += 2, and the left edge lands at 0.
            media.setX(media.getX() + snapX);
        }
        if (Math.abs(snapY) <= MAX_SNAP) {
            media.setY(media.getY() + snapY);
        }
    }

    private void snapZoom() {
        if (!isSnappableRotation()) return;
        T media = getMedia();

        float mediaRX = (Math.max(media.getWidth(), media.getHeight()) * media.getZoom()) / 2;
        float mediaPosX = mediaRX - media.getX();
        float mediaPosY = mediaRX - media.getY();
        int rotations = Math.abs(Math.round(media.getAngle() / 90));
        int mediaWidth = rotations % 2 == 0 ? media.getWidth() : media.getHeight();
        int mediaHeight = rotations % 2 == 0 ? media.getHeight() : media.getWidth();

        float width = unscaleF(this.width);
        float height = unscaleF(this.height);
        float mediaScaledWidth = mediaWidth * media.getZoom();
        float mediaScaledHeight = mediaHeight * media.getZoom();

        float left = mediaPosX - (mediaScaledWidth / 2);
        float top = mediaPosY - (mediaScaledHeight / 2);
        float right = mediaPosX - (width - (mediaScaledWidth / 2));
        float bottom = mediaPosY - (height - (mediaScaledHeight / 2));

        // Each distance is the worse of two edge offsets, so it is small only when both edges are
        // near flush, meaning the scaled size nearly equals the view size.
        float horizontalDist = Math.max(Math.abs(left), Math.abs(right));
        float verticalDist = Math.max(Math.abs(top), Math.abs(bottom));

        // Zoom so the media fills the view's width or height
        if (horizontalDist <= MAX_SNAP && horizontalDist < verticalDist) {
            // Zoom that makes the rotated width equal the view width. A view 300 units wide with
            // media 600 wide at zoom 0.502 gives 301.2; normal zoom 0.5 differs by 0.002 × 600 =
            // 1.2 ≤ 3, so zoom becomes 0.5.
            float normalZoom = width / mediaWidth;
            float snapZoom = Math.abs(media.getZoom() - normalZoom);
            if (mediaWidth * snapZoom <= MAX_SNAP) {
                media.setZoom(normalZoom);
                // Changing zoom changes R and so moves the center; snapping position again aligns
                // edges that are within range.
                snapPosition();
            }
        } else if (verticalDist <= MAX_SNAP) {
            float normalZoom = height / mediaHeight;
            float snapZoom = Math.abs(media.getZoom() - normalZoom);
            if (mediaHeight * snapZoom <= MAX_SNAP) {
                media.setZoom(normalZoom);
                snapPosition();
            }
        }
    }

    private boolean isSnappableRotation() {
        boolean snappableRotation = true;
        // Only snap when layer is close to 90-degree rotation
        T media = getMedia();
        // Java's % keeps the sign of the angle, so −180 leaves −0 and passes; only remainders
        // within 0.01 degrees of zero count as snappable.
        float angle = media.getAngle() % 90;
        if (Math.abs(angle) > 0.01) {
            snappableRotation = false;
        }
        return snappableRotation;
    }

    private static float nearestToZero(float a, float b, float c) {
        // Comparisons are strict, so a tie keeps the earlier argument; a MAX_VALUE argument is
        // never picked while another one is finite.
        float result = Float.MAX_VALUE;
        float diff = Float.MAX_VALUE;
        if (Math.abs(a) < diff) {
            result = a;
            diff = Math.abs(a);
        }
        if (Math.abs(b) < diff) {
            result = b;
            diff = Math.abs(b);
        }
        if (Math.abs(c) < diff) {
            result = c;
            diff = Math.abs(c);
        }
        return result;
    }





    /* Move gesture
    ********************************************************************************************** */
    public class MoveGestureListener implements MoveGestureDetector.OnMoveGestureListener {
        /**
         * How far the last snapPosition moved the media. The next move subtracts it, so the media
         * follows the finger's unsnapped path and a snap holds only while in range.
         */
        private final PointF snapTranslation = new PointF();

        public MoveGestureListener() {

        }

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            T media = getMedia();

            PointF delta = detector.getFocusDelta();
            // Dragging right lowers x, which moves the center right, since center = R − x.
            float newX = media.getX() - unscaleF(delta.x) - snapTranslation.x;
            float newY = media.getY() - unscaleF(delta.y) - snapTranslation.y;

            media.setX(newX);
            media.setY(newY);

            // Position before snapping, so the shift that snapPosition applies can be measured
            // afterwards.
            snapTranslation.x = media.getX();
            snapTranslation.y = media.getY();

            snapPosition();
            snapTranslation.x = media.getX() - snapTranslation.x;
            snapTranslation.y = media.getY() - snapTranslation.y;

            invalidateTransform();
            return true;
        }

        @Override
        public boolean onMoveBegin(MoveGestureDetector detector) {
            // Clears the last gesture's snap so the first move of a new gesture does not undo it.
            snapTranslation.set(0, 0);
            return isEnabled();
        }

        @Override
        public void onMoveEnd(MoveGestureDetector detector) {
        }
    }






    /* Scale gesture
    ********************************************************************************************** */
    public class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
        private float initialZoom;
        private float gestureZoom;

        public ScaleGestureListener() {

        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            T media = getMedia();
            float gestureScale = detector.getScaleFactor();

            float focusX = unscaleF(detector.getFocusX());
            float focusY = unscaleF(detector.getFocusY());

            float rX = (Math.max(media.getWidth(), media.getHeight()) * media.getZoom()) / 2;
            float mediaPosX = rX - media.getX();
            float mediaPosY = rX - media.getY();

            // Zoom comes from the starting zoom times the gesture's total factor, not from the
            // current zoom, so a snapZoom adjustment does not compound and lets go once the pinch
            // leaves snap range.
            float newZoom = initialZoom * gestureZoom * gestureScale;
            // A rejected step changes nothing, and returning false makes ScaleGestureDetector keep
            // accumulating the factor. While minZoom and maxZoom are both still 0, every step is
            // rejected.
            if (newZoom < minZoom || newZoom > maxZoom) {
                return false;
            }
            gestureZoom *= gestureScale;

            media.setZoom(newZoom);

            float radius = (Math.max(media.getWidth(), media.getHeight()) * media.getZoom()) / 2;
            // Keeps the focus point fixed: the center moves to (center − focus) × factor + focus.
            // For example, center 100, focus 50 and factor 2 give 150; x is then derived using the
            // new R.
            media.setX(radius - ((mediaPosX - focusX) * gestureScale + focusX));
            media.setY(radius - ((mediaPosY - focusY) * gestureScale + focusY));

            snapZoom();
            invalidateTransform();
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            T media = getMedia();
            // Baseline for this gesture; the accumulated factor restarts at 1.
            initialZoom = media.getZoom();
            gestureZoom = 1;
            return isEnabled();
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }






    /* Rotate gesture
    ********************************************************************************************** */
    public class RotateGestureListener implements RotateGestureDetector.OnRotateGestureListener {
        private float initialAngle;
        private float rotationAngle;

        public RotateGestureListener() {

        }

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            T media = getMedia();

            // Total rotation since the gesture began; subtracting it from the start angle yields
            // an absolute angle, so a snapped step does not carry into later steps.
            rotationAngle += detector.getRotationDegreesDelta();
            float focusX = unscaleF(detector.getFocusX());
            float focusY = unscaleF(detector.getFocusY());

            float newAngle = initialAngle - rotationAngle;
            float dist90 = newAngle % 90;
            // Snaps to a multiple of 90 when the signed remainder is under 2 degrees: 91.5 leaves
            // 1.5 and becomes 90.
            if (Math.abs(dist90) < 2) {
                newAngle = newAngle - dist90;
            }
            // Only the change from the current angle is applied to the position, since earlier
            // steps already rotated it.
            float dAngle = newAngle - media.getAngle();

            float mediaRX = (Math.max(media.getWidth(), media.getHeight()) * media.getZoom()) / 2;
            float mediaPosX = mediaRX - media.getX();
            float mediaPosY = mediaRX - media.getY();

            // Vector from the focus to the media center; it is rotated by the angle change and
            // added back, so the media turns about the focus.
            float rX = mediaPosX - focusX;
            float rY = mediaPosY - focusY;

            double rad = Math.toRadians(dAngle);
            float sin = (float) Math.sin(rad);
            float cos = (float) Math.cos(rad);
            float rotPosX = rX * cos - rY * sin;
            float rotPosY = rX * sin + rY * cos;

            // R does not depend on angle, so the value computed before rotating still converts the
            // new center back to x and y.
            media.setX(mediaRX - (rotPosX + focusX));
            media.setY(mediaRX - (rotPosY + focusY));
            // % 360 keeps the stored angle within (−360, 360), with the sign of newAngle.
            media.setAngle(newAngle % 360);
            invalidateTransform();
            return true;
        }

        @Override
        public boolean onRotateBegin(RotateGestureDetector detector) {
            T media = getMedia();
            initialAngle = media.getAngle();
            rotationAngle = 0;
            return isEnabled();
        }

        @Override
        public void onRotateEnd(RotateGestureDetector detector) {
        }
    }
}
