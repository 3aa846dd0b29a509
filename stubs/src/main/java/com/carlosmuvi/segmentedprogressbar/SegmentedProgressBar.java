// Stand-in for the SegmentedProgressBar view (not served): a row of segments, the completed ones
// filled and the current one filling over the time playSegment is given.
package com.carlosmuvi.segmentedprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class SegmentedProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private int segmentCount = 1;
    private int completedSegments;
    /** How much of the current segment is filled, from 0 to 1. */
    private float progress;

    public SegmentedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void setSegmentCount(int segmentCount) {
        this.segmentCount = Math.max(1, segmentCount);
        invalidate();
    }

    public void setCompletedSegments(int completedSegments) {
        animator.cancel();
        this.completedSegments = completedSegments;
        progress = 0;
        invalidate();
    }

    public void playSegment(long durationMs) {
        animator.cancel();
        progress = 0;
        animator.setDuration(durationMs);
        animator.start();
    }

    public void pause() {
        animator.pause();
    }

    public void resume() {
        animator.resume();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 2 * getResources().getDisplayMetrics().density;
        float width = (getWidth() - gap * (segmentCount - 1)) / segmentCount;
        for (int i = 0; i < segmentCount; i++) {
            float left = i * (width + gap);
            paint.setColor(0x66FFFFFF);
            canvas.drawRect(left, 0, left + width, getHeight(), paint);
            float filled = i < completedSegments ? 1 : i == completedSegments ? progress : 0;
            if (filled > 0) {
                paint.setColor(Color.WHITE);
                canvas.drawRect(left, 0, left + width * filled, getHeight(), paint);
            }
        }
    }
}
