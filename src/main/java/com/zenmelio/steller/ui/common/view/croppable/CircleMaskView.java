/*
 * Paints a color over the whole canvas except a centered circle, forming a circular crop mask. The
 * color comes from the CircleMaskView styleable attribute or defaults to opaque black.
 */
package com.zenmelio.steller.ui.common.view.croppable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.zenmelio.steller.R;

public class CircleMaskView extends View {
    private final Path path = new Path();
    private final Paint paint = new Paint();
    private int maskColor = 0xFF000000;


    public CircleMaskView(Context context) {
        super(context);
        init(null);
    }

    public CircleMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CircleMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setWillNotDraw(false);
        // Even-odd filling leaves unpainted the area covered by both the rectangle and the circle,
        // which cuts the hole.
        path.setFillType(Path.FillType.EVEN_ODD);
        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.CircleMaskView);
            // Index 0 is the first attribute of the CircleMaskView styleable; recycle returns the
            // array for reuse.
            maskColor = attributes.getColor(0, maskColor);
            attributes.recycle();
        }
        paint.setColor(maskColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // The circle touches the shorter sides: a 300×200 canvas gets radius 100 centered at (150,
        // 100).
        int radius = Math.round(Math.min(width, height) / 2f);
        // Without reset, each draw would append another rectangle and circle to the shapes of the
        // last frame.
        path.reset();
        path.addRect(0, 0, width, height, Path.Direction.CW);
        path.addCircle(Math.round(width / 2f), Math.round(height / 2f), radius, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
