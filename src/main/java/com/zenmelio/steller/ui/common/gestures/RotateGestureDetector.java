package com.zenmelio.steller.ui.common.gestures;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Turns two-finger touch into rotations of the line between the first two pointers. The gesture
 * begins when a second pointer goes down and ends when fewer than two remain.
 */
public class RotateGestureDetector {

    public interface OnRotateGestureListener {
        /**
         * Returning false keeps the delta growing from the last consumed angle.
         */
        boolean onRotate(RotateGestureDetector detector);

        /**
         * Returning false ignores the rest of the gesture.
         */
        boolean onRotateBegin(RotateGestureDetector detector);

        void onRotateEnd(RotateGestureDetector detector);
    }

    private final OnRotateGestureListener listener;
    private final float edgeSlop;
    private final DisplayMetrics metrics;
    private boolean slopDetectionEnabled = true;
    private boolean inProgress;
    private double previousAngle;
    private double angle;
    private float focusX;
    private float focusY;

    public RotateGestureDetector(Context context, OnRotateGestureListener listener) {
        this.listener = listener;
        edgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
        metrics = context.getResources().getDisplayMetrics();
    }

    /**
     * When enabled (the default), a gesture does not begin while a pointer is within the edge slop
     * of the screen, where system gestures start.
     */
    public void setSlopDetectionEnabled(boolean enabled) {
        slopDetectionEnabled = enabled;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() < 2) {
                    break;
                }
                if (!inProgress) {
                    if (event.getPointerCount() == 2 && !isSloppy(event)) {
                        update(event);
                        previousAngle = angle;
                        inProgress = listener.onRotateBegin(this);
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    update(event);
                    if (listener.onRotate(this)) {
                        previousAngle = angle;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() > 2 && event.getActionIndex() > 1) {
                    break;
                }
                // The pair being tracked is broken.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (inProgress) {
                    listener.onRotateEnd(this);
                    inProgress = false;
                }
                break;
        }
        return true;
    }

    /**
     * The change of angle since the last consumed rotation, in degrees within [-180, 180].
     * Positive is counter-clockwise on screen.
     */
    public float getRotationDegreesDelta() {
        double delta = Math.toDegrees(previousAngle - angle);
        if (delta > 180) {
            delta -= 360;
        } else if (delta < -180) {
            delta += 360;
        }
        return (float) delta;
    }

    public float getFocusX() {
        return focusX;
    }

    public float getFocusY() {
        return focusY;
    }

    private void update(MotionEvent event) {
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        angle = Math.atan2(y1 - y0, x1 - x0);
        focusX = (x0 + x1) / 2;
        focusY = (y0 + y1) / 2;
    }

    private boolean isSloppy(MotionEvent event) {
        if (!slopDetectionEnabled) {
            return false;
        }
        float offsetX = event.getRawX() - event.getX();
        float offsetY = event.getRawY() - event.getY();
        for (int i = 0; i < 2; i++) {
            float x = event.getX(i) + offsetX;
            float y = event.getY(i) + offsetY;
            if (x < edgeSlop || y < edgeSlop
                    || x > metrics.widthPixels - edgeSlop || y > metrics.heightPixels - edgeSlop) {
                return true;
            }
        }
        return false;
    }
}
