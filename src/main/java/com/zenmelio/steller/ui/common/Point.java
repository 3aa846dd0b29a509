package com.zenmelio.steller.ui.common;

import android.view.MotionEvent;
import android.view.View;

/**
 * An immutable point in pixels. A point made from a touch event is on screen; one made from a view
 * is that view's position in its parent.
 */
public class Point {

    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Point(MotionEvent event) {
        this(event.getRawX(), event.getRawY());
    }

    public Point(View view) {
        this(view.getX(), view.getY());
    }

    /**
     * Moves this point from the coordinates of one view to those of another; a null view stands
     * for the screen.
     */
    public Point convert(View from, View to) {
        int[] fromLoc = {0, 0};
        int[] toLoc = {0, 0};
        if (from != null) {
            from.getLocationOnScreen(fromLoc);
        }
        if (to != null) {
            to.getLocationOnScreen(toLoc);
        }
        return new Point(x + fromLoc[0] - toLoc[0], y + fromLoc[1] - toLoc[1]);
    }

    /**
     * True when this point, in the view's own coordinates, lies within its bounds.
     */
    public boolean isInside(View view) {
        return x >= 0 && y >= 0 && x < view.getWidth() && y < view.getHeight();
    }

    public Point offset(Point delta) {
        return new Point(x + delta.x, y + delta.y);
    }

    /**
     * The offset that leads from this point to the other.
     */
    public Point delta(Point other) {
        return new Point(other.x - x, other.y - y);
    }

    @Override
    public String toString() {
        return "Point(" + x + ", " + y + ")";
    }
}
