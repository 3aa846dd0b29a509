/*
 * Frame layout that derives one side from the other when only one dimension is exact. The ratio
 * comes from the aspectRatio styled attribute (default 1.0) or from setAspectRatio. onMeasure
 * turns the inexact spec into an exact one before the normal frame measuring runs.
 */
package com.zenmelio.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zenmelio.common.R;

public class FixedAspectFrameLayout extends FrameLayout
{
    private static final float DEFAULT_ASPECT_RATIO = 1.0f;

    /**
     * Height divided by width, so a ratio of 0.5 makes a 200-wide view 100 tall.
     */
    private float aspectRatio;

    public FixedAspectFrameLayout(Context context)
    {
        this(context, null, 0);
    }

    public FixedAspectFrameLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public FixedAspectFrameLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        if (attrs != null)
        {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FixedAspectFrameLayout);
            aspectRatio = a.getFloat(R.styleable.FixedAspectFrameLayout_aspectRatio, DEFAULT_ASPECT_RATIO);
            // The typed array is recycled once the single value has been read from it.
            a.recycle();
        }
        else
        {
            aspectRatio = DEFAULT_ASPECT_RATIO;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode != MeasureSpec.EXACTLY)
        {
            // Fill height based on width and aspect ratio
            final int width = MeasureSpec.getSize(widthMeasureSpec);
            // For example, an exact width of 300 with a ratio of 1.5 rounds to a height of 450;
            // when both or neither dimension is exact, the specs pass through unchanged.
            final int height = Math.round(width * aspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        else if (heightSpecMode == MeasureSpec.EXACTLY && widthSpecMode != MeasureSpec.EXACTLY)
        {
            // Fill width based on height and aspect ratio
            final int height = MeasureSpec.getSize(heightMeasureSpec);
            // This is the inverse of the width case: a height of 450 with a ratio of 1.5 gives a
            // width of 300.
            final int width = Math.round(height / aspectRatio);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAspectRatio(float aspectRatio)
    {
        this.aspectRatio = aspectRatio;
        // requestLayout makes the new ratio take effect on the next measure pass.
        requestLayout();
    }
}
