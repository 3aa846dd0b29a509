/*
 * Draws a drawable inline in spanned text, centered vertically against the text's
 * ascent-to-descent height. getSize reports the drawable's intrinsic width as the span's width and
 * copies the paint's font metrics, so the line keeps the text's height. draw then moves the canvas
 * to the computed offset, draws the drawable and restores the canvas.
 */
package com.zenmelio.common.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * This can be used in a {@link android.text.SpannedString} to inline
 * an image that is vertically centered on the text.
 */
public class CenteredImageSpan extends ReplacementSpan
{
    private final Drawable drawable;

    public CenteredImageSpan(Drawable drawable)
    {
        this.drawable = drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
    {
        if (fm != null)
        {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;
            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;
        }
        return drawable.getIntrinsicWidth();
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint)
    {
        int drawHeight = drawable.getIntrinsicHeight();
        int textHeight = paint.getFontMetricsInt().descent - paint.getFontMetricsInt().ascent;

        // For example, bottom 100, bounds bottom 40, drawable height 40 and text height 30 give
        // 100 - 40 + (40 - 30) / 2 = 65.
        int centerY = bottom - drawable.getBounds().bottom + (drawHeight - textHeight) / 2;

        canvas.save();
        canvas.translate(x, centerY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
