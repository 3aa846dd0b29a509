package com.zenmelio.steller.ui.common.gestures;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Turns touch events into moves of the focus point, the average of all pointers down. A pointer
 * going down or up re-bases the focus, so the count changing does not read as a jump.
 */
public class MoveGestureDetector {

    public interface OnMoveGestureListener {
        /**
         * Returning false keeps the delta growing from the last consumed focus.
         */
        boolean onMove(MoveGestureDetector detector);

        /**
         * Returning false ignores the rest of the gesture.
         */
        boolean onMoveBegin(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }

    private final OnMoveGestureListener listener;
    private final PointF focus = new PointF();
    private final PointF previousFocus = new PointF();
    private final PointF focusDelta = new PointF();
    private boolean inProgress;

    public MoveGestureDetector(Context context, OnMoveGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setFocus(event, previousFocus, -1);
                inProgress = listener.onMoveBegin(this);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                setFocus(event, previousFocus, -1);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                setFocus(event, previousFocus, event.getActionIndex());
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress) {
                    setFocus(event, focus, -1);
                    focusDelta.set(focus.x - previousFocus.x, focus.y - previousFocus.y);
                    if (listener.onMove(this)) {
                        previousFocus.set(focus);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (inProgress) {
                    listener.onMoveEnd(this);
                    inProgress = false;
                }
                break;
        }
        return true;
    }

    /**
     * The focus movement since the last consumed move, in pixels.
     */
    public PointF getFocusDelta() {
        return focusDelta;
    }

    private static void setFocus(MotionEvent event, PointF out, int skipIndex) {
        float sumX = 0;
        float sumY = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skipIndex) {
                sumX += event.getX(i);
                sumY += event.getY(i);
                count++;
            }
        }
        if (count > 0) {
            out.set(sumX / count, sumY / count);
        }
    }
}
