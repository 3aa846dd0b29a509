/*
 * Draws a time ruler: an axis along the top, with minor ticks and labelled major ticks spread over
 * a content width that stands for the full duration. visibleDuration sets the spacing so that
 * three major ticks, each split into five minor steps, span that much time. Callers set duration,
 * visibleDuration and contentWidth; the setters neither request layout nor redraw. Until
 * contentWidth is set, the view measures normally and draws nothing.
 */
package com.zenmelio.steller.ui.authoring.v2.video.trim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class TimelineView extends View {

    private static final int TEXT_SIZE = 12;
    private static final int VISIBLE_MAJOR_TICKS = 3;
    private static final int MINOR_TICKS_PER_MAJOR_TICK = 5;
    private static final int MINOR_TICK_HEIGHT = 5;
    private static final int MAJOR_TICK_HEIGHT = 10;
    /**
     * Durations are in microseconds, since labels divide by this factor to get seconds.
     */
    private static final long MICROSECONDS_IN_SECOND = 1_000_000;
    private static final long SECONDS_IN_MINUTE = 60;

    private final float density;

    private final Paint paint = new Paint();
    private long visibleDuration;
    // -1 means no content width has been set
    private int contentWidth = -1;
    private long duration;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TimelineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.density = getResources().getDisplayMetrics().density;

        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(0);
        paint.setTypeface(Typeface.MONOSPACE);
        // Text and tick sizes are in density-independent units scaled by the screen density.
        paint.setTextSize(TEXT_SIZE * density);
        paint.setTextAlign(Paint.Align.CENTER);
        setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (contentWidth != -1) {
            // The width becomes contentWidth whatever the parent allows, while the height takes
            // the spec's size.
            setMeasuredDimension(contentWidth, MeasureSpec.getSize(heightMeasureSpec));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int horizontalPadding = 0;
        int verticalPadding = 0;
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            // The axis reaches past both content edges to cover the parent's padding; the second
            // value holds the parent's end padding.
            horizontalPadding = parent.getPaddingStart();
            verticalPadding = parent.getPaddingEnd();
        }
        if (contentWidth != -1) {
            // Draw the timeline axis
            canvas.drawLine(-horizontalPadding, 0,
                    contentWidth + horizontalPadding + verticalPadding, 0, paint);

            // Draw the axis ticks
            double pxPerMicrosecond = duration / ((double) contentWidth);
            // pxPerMicrosecond actually holds microseconds per pixel. For a duration of 30,000,000
            // over 3000 px with visibleDuration 15,000,000, that is 10,000 per pixel and 1,000,000
            // per minor tick. This gives 30 minor ticks 100 px apart, with major ticks every 500
            // px labelled 0:00, 0:05 and so on up to 0:30.
            double microsecondsPerTick = visibleDuration / ((double) VISIBLE_MAJOR_TICKS) /
                    MINOR_TICKS_PER_MAJOR_TICK;
            int minorTicks = (int) Math.round(duration / microsecondsPerTick);
            float horizontalIncrement = (float) (microsecondsPerTick / pxPerMicrosecond);
            float minorTickHeight = MINOR_TICK_HEIGHT * density;
            float majorTickHeight = MAJOR_TICK_HEIGHT * density;
            float textY = majorTickHeight + TEXT_SIZE * density;
            for (int i = 0; i <= minorTicks; ++i) {
                float x = i * horizontalIncrement;
                if (i % MINOR_TICKS_PER_MAJOR_TICK == 0) {
                    // A label converts the tick's x position back to seconds, rounded, then shows
                    // minutes and zero-padded seconds.
                    long seconds = Math.round(
                            x * pxPerMicrosecond / MICROSECONDS_IN_SECOND);
                    String label = String.format("%d:%02d",
                            seconds / SECONDS_IN_MINUTE, seconds % SECONDS_IN_MINUTE);
                    canvas.drawLine(x, 0, x, majorTickHeight, paint);
                    canvas.drawText(label, x, textY, paint);
                } else {
                    canvas.drawLine(x, 0, x, minorTickHeight, paint);
                }
            }
        }
    }

    public long getVisibleDuration() {
        return visibleDuration;
    }

    public void setVisibleDuration(long visibleDuration) {
        this.visibleDuration = visibleDuration;
    }

    public int getContentWidth() {
        return contentWidth;
    }

    public void setContentWidth(int contentWidth) {
        this.contentWidth = contentWidth;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public double getDurationPerPixel() {
        // Microseconds per pixel, as in onDraw; while contentWidth is still -1 the result is the
        // negated duration.
        return duration / ((double) contentWidth);
    }

    public boolean isEntireDurationVisible() {
        // True only when the two durations are exactly equal.
        return duration == visibleDuration;
    }
}
