/*
 * Draws a filled ellipse that fills the view's measured bounds, in the color given to setColor.
 */
package com.zenmelio.steller.ui.player.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class EllipseView extends View {

    private Paint paint;
    private RectF oval;

    public EllipseView(Context context) {
        super(context);
        init();
    }

    public EllipseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EllipseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Only updates the paint and does not invalidate, so the new color shows at the next redraw.
     */
    public void setColor(int color) {
        paint.setColor(color);
    }

    private void init() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        // Left and top stay 0, so the oval always runs from the origin to the size recorded in
        // onMeasure.
        oval = new RectF();
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawOval(oval, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        // Recomputed on every measure pass, so a view measured 100 by 40 draws an ellipse 100 wide
        // and 40 tall.
        oval.right = width;
        oval.bottom = height;
    }
}
