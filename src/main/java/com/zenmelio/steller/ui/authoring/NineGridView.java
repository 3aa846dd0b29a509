/*
 * Draws a rule-of-thirds overlay: two vertical and two horizontal lines splitting the view into
 * nine cells. Each line is painted white and then black one pixel further right or down, giving a
 * two-pixel pair. ButterKnife loads both colours in the constructor, which hands them to the two
 * Paint objects used by onDraw.
 */
package com.zenmelio.steller.ui.authoring;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.zenmelio.steller.R;

public class NineGridView extends View {
    @BindColor(R.color.edit_grid_white) int editGridWhite;
    @BindColor(R.color.edit_grid_black) int editGridBlack;

    private final Paint whitePaint = new Paint();
    private final Paint blackPaint = new Paint();

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Binding has to come before the setColor calls, because until then editGridBlack and
        // editGridWhite still hold 0.
        ButterKnife.bind(this);
        // Clears the will-not-draw flag so Android calls onDraw for this view.
        setWillNotDraw(false);
        blackPaint.setColor(editGridBlack);
        whitePaint.setColor(editGridWhite);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // Integer division truncates, so a 1080x1920 canvas gives 360 and 640, putting lines at
        // x=360 and 720 and at y=640 and 1280.
        int oneThirdWidth = width / 3;
        int oneThirdHeight = height / 3;

        // Draw white grid
        canvas.drawLine(oneThirdWidth, 0, oneThirdWidth, height, whitePaint);
        canvas.drawLine(oneThirdWidth * 2, 0, oneThirdWidth * 2, height, whitePaint);
        canvas.drawLine(0, oneThirdHeight, width, oneThirdHeight, whitePaint);
        canvas.drawLine(0, oneThirdHeight * 2, width, oneThirdHeight * 2, whitePaint);

        // Draw black grid, offset by one pixel
        canvas.drawLine(oneThirdWidth + 1, 0, oneThirdWidth + 1, height, blackPaint);
        canvas.drawLine(oneThirdWidth * 2 + 1, 0, oneThirdWidth * 2 + 1, height, blackPaint);
        canvas.drawLine(0, oneThirdHeight + 1, width, oneThirdHeight + 1, blackPaint);
        canvas.drawLine(0, oneThirdHeight * 2 + 1, width, oneThirdHeight * 2 + 1, blackPaint);
    }
}
