/*
 * A FrameLayout whose measured size is forced to a set width and capped at a maximum height, and
 * which paints solid border strips on each side with a positive thickness plus, when outlined,
 * three stacked dashed rectangles. Border thickness and color are stored by setters, turned into
 * rectangles in onMeasure and painted in onDraw, so a border change shows only after the next
 * measure. Dash colors and sizes come from resources bound in init before the dashed paints are
 * built.
 */
package com.zenmelio.steller.ui.player.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.zenmelio.steller.R;

/**
 * Frame layout with a fixed width and a maximum height that draws optional borders and a dashed outline.
 */
public class ParagraphContainerView extends FrameLayout {

    @BindColor(R.color.dashed_dark)
    int dashedDark;

    @BindColor(R.color.dashed_medium)
    int dashedMedium;

    @BindColor(R.color.dashed_light)
    int dashedLight;

    @BindDimen(R.dimen.dash_width)
    int dashWidth;

    @BindDimen(R.dimen.dash_length)
    int dashLength;

    @BindDimen(R.dimen.dash_blank_length)
    int dashBlankLength;

    private Paint paint;

    private int left;
    private int leftColor;
    private int top;
    private int topColor;
    private int right;
    private int rightColor;
    private int bottom;
    private int bottomColor;

    private Rect leftRect;
    private Rect topRect;
    private Rect bottomRect;
    private Rect rightRect;
    /**
     * Defaults to 0, so setMaxHeight must be called before measuring or any content height is
     * clamped to 0.
     */
    private int maxHeight;
    /**
     * Replaces the measured width on every pass, whatever the parent offers; it is 0 until
     * setWidth is called.
     */
    private int width;
    private boolean outlined;
    private final Paint darkPaint = new Paint();
    private final Paint mediumPaint = new Paint();
    private final Paint lightPaint = new Paint();

    public ParagraphContainerView(Context context) {
        super(context);
        init();
    }

    public ParagraphContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ParagraphContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Must run first: the dash colors and sizes used below are read from the fields it fills.
        ButterKnife.bind(this);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        topRect = new Rect();
        leftRect = new Rect();
        bottomRect = new Rect();
        rightRect = new Rect();

        // Dashes of dashLength followed by gaps of dashBlankLength with no phase offset, shared by
        // all three outline paints.
        final DashPathEffect pathEffect =
                new DashPathEffect(new float[] { dashLength, dashBlankLength }, 0);

        darkPaint.setColor(dashedDark);
        darkPaint.setStyle(Paint.Style.STROKE);
        darkPaint.setStrokeWidth(dashWidth);
        darkPaint.setPathEffect(pathEffect);

        mediumPaint.setColor(dashedMedium);
        mediumPaint.setStyle(Paint.Style.STROKE);
        mediumPaint.setStrokeWidth(dashWidth);
        mediumPaint.setPathEffect(pathEffect);

        lightPaint.setColor(dashedLight);
        lightPaint.setStyle(Paint.Style.STROKE);
        lightPaint.setStrokeWidth(dashWidth);
        lightPaint.setPathEffect(pathEffect);

        // A ViewGroup skips onDraw by default, so without this neither the borders nor the outline
        // would be painted.
        setWillNotDraw(false);
    }

    /**
     * Thickness in pixels, where 0 or less draws no strip; like the other border setters it
     * triggers neither a measure nor a redraw.
     */
    public void setLeftBorder(int left, int leftColor) {
        this.left = left;
        this.leftColor = leftColor;
    }

    public void setTopBorder(int top, int topColor) {
        this.top = top;
        this.topColor = topColor;
    }

    public void setRightBorder(int right, int rightColor) {
        this.right = right;
        this.rightColor = rightColor;
    }

    public void setBottomBorder(int bottom, int bottomColor) {
        this.bottom = bottom;
        this.bottomColor = bottomColor;
    }

    public void setOutlined(boolean outlined) {
        this.outlined = outlined;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Each strip is drawn only when its thickness is positive, reusing one fill paint
        // recolored per side.
        if (left > 0) {
            paint.setColor(leftColor);
            canvas.drawRect(leftRect, paint);
        }
        if (top > 0) {
            paint.setColor(topColor);
            canvas.drawRect(topRect, paint);
        }
        if (right > 0) {
            paint.setColor(rightColor);
            canvas.drawRect(rightRect, paint);
        }
        if (bottom > 0) {
            paint.setColor(bottomColor);
            canvas.drawRect(bottomRect, paint);
        }

        // Three dashed outlines, each shifted up by one stroke width: dark lowest, then medium,
        // then light drawn last on top. With dashWidth 2 and a canvas 100 tall, dark spans y 4 to
        // 100, medium 2 to 98 and light 0 to 96, all inset 2 on both sides.
        if (outlined) {
            final int width = canvas.getWidth();
            final int height = canvas.getHeight();

            canvas.drawRect(dashWidth, dashWidth * 2, width - dashWidth,
                    height, darkPaint);
            canvas.drawRect(dashWidth, dashWidth, width - dashWidth,
                    height - dashWidth, mediumPaint);
            canvas.drawRect(dashWidth, 0, width - dashWidth,
                    height - dashWidth * 2, lightPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        boolean dirty = false;
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        if (measuredHeight > maxHeight) {
            measuredHeight = maxHeight;
            dirty = true;
        }
        if (measuredWidth != width) {
            measuredWidth = width;
            dirty = true;
        }
        if (dirty) {
            setMeasuredDimension(measuredWidth, measuredHeight);
        }

        // Side strips span the full height and the top and bottom strips fill the gap between
        // them. For a 200 by 100 view with left 4, right 6, top 3 and bottom 5, the rects are
        // 0,0,4,100; 4,0,194,3; 194,0,200,100; and 4,95,194,100.
        leftRect.right = left;
        leftRect.bottom = measuredHeight;

        topRect.left = left;
        topRect.right = measuredWidth - right;
        topRect.bottom = top;

        rightRect.left = measuredWidth - right;
        rightRect.right = measuredWidth;
        rightRect.bottom = measuredHeight;

        bottomRect.left = left;
        bottomRect.top = measuredHeight - bottom;
        bottomRect.right = measuredWidth - right;
        bottomRect.bottom = measuredHeight;
    }
}
