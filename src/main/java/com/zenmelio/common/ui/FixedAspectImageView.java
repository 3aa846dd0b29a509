package com.zenmelio.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenmelio.common.R;

/**
 * The {@link #onMeasure(int, int)} method of this class overrides the incoming height
 * or width measure spec, when only one of them is exact, to force the view's aspect ratio
 * to the configured value. This keeps the view's size independent of images that load
 * after the layout pass.
 */
public class FixedAspectImageView extends AppCompatImageView
{
    private static final float DEFAULT_ASPECT_RATIO = 1.0f;

    /**
     * Height divided by width; 1.0 gives a square view.
     */
    private float aspectRatio = DEFAULT_ASPECT_RATIO;

    /**
     * The other constructors delegate here, so only this one reads the ratio from attributes.
     */
    public FixedAspectImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        if (attrs != null)
        {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FixedAspectImageView);
            aspectRatio = a.getFloat(R.styleable.FixedAspectImageView_aspectRatio, DEFAULT_ASPECT_RATIO);
            a.recycle();
        }
    }

    public FixedAspectImageView(Context context)
    {
        this(context, null, 0);
    }

    public FixedAspectImageView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public float getAspectRatio()
    {
        return aspectRatio;
    }

    public void setAspectRatio(float aspectRatio)
    {
        // No layout is requested, so the new ratio applies on the next measure pass.
        this.aspectRatio = aspectRatio;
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
            // Width 400 with ratio 0.75 gives height 300.
            final int height = Math.round(width * aspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        else if (heightSpecMode == MeasureSpec.EXACTLY && widthSpecMode != MeasureSpec.EXACTLY)
        {
            // Fill width based on height and aspect ratio
            final int height = MeasureSpec.getSize(heightMeasureSpec);
            // Height 300 with ratio 0.75 gives width 400.
            final int width = Math.round(height / aspectRatio);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }

        // When both specs or neither are exact, measuring proceeds with the incoming specs
        // unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
