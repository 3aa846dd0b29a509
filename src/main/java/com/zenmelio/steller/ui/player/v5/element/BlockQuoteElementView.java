/*
 * Shows a block quote as a horizontal row: a colored bar on the left, sized from the style,
 * followed by a styled text view. show applies the text style and rewrites the text when needed.
 * It then colors, sizes and places the bar using density-scaled style values.
 */
package com.zenmelio.steller.ui.player.v5.element;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zenmelio.common.utils.Colors;
import com.zenmelio.steller.data.common.model.element.item.TextItem;
import com.zenmelio.steller.data.db.style.BlockQuoteStyle;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.ui.authoring.v2.element.ServiceContext;
import com.zenmelio.steller.ui.player.v5.view.StyledTextView;

import java.util.Objects;

public class BlockQuoteElementView extends LinearLayout implements ElementView<TextElementHolder> {
    private final StyledTextView textView;
    private final View bar;

    /**
     * Text item from the previous show call, compared with the next one to decide whether the text
     * is rewritten; it is null before the first show.
     */
    private TextItem textItem;

    public BlockQuoteElementView(Context context) {
        super(context);

        setOrientation(HORIZONTAL);
        bar = new View(context);
        LinearLayout.LayoutParams barParams =
                new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.MATCH_PARENT);
        // Added first so the bar sits left of the text in the horizontal row; its real width is
        // set in show.
        addView(bar, barParams);

        textView = new StyledTextView(context);
        textView.setBackground(null);
        LinearLayout.LayoutParams textviewParams =
                new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT);
        addView(textView, textviewParams);
    }

    @Override
    public void show(ServiceContext serviceContext, TextElementHolder holder, Style style) {
        boolean textItemUnchanged = Objects.equals(textItem, holder.getElement().getText());
        this.textItem = holder.getElement().getText();
        // The cast needs a holder whose getTextStyle returns a BlockQuoteStyle, as
        // BlockQuoteElementHolder does; any other holder type fails here with a
        // ClassCastException.
        BlockQuoteStyle blockQuoteStyle = (BlockQuoteStyle)
                holder.getTextStyle(style.getStyles());
        textView.setStyle(serviceContext, blockQuoteStyle);
        // Text is set unless the item differs from the previous one and its value already equals
        // the displayed text; an item equal to the previous one is always rewritten.
        if (textItemUnchanged || !textItem.getValue().equals(textView.getText().toString())) {
            textView.setText(holder.getElement().getText().getValue());
        }

        LayoutParams params = (LayoutParams) bar.getLayoutParams();
        float density = bar.getResources().getDisplayMetrics().density;
        bar.setBackgroundColor(Colors.parse(blockQuoteStyle.getBarColor()));
        // Style values are scaled by the full density and rounded. At density 2.625 a width of
        // 3 becomes 8 px.
        params.width = Math.round(blockQuoteStyle.getBarWidth() * density);
        params.setMargins(Math.round(blockQuoteStyle.getMarginLeft() * density),
                          Math.round(blockQuoteStyle.getMarginTop() * density),
                          0,
                          Math.round(blockQuoteStyle.getMarginBottom() * density));
        // The layout params were changed in place, which does not by itself trigger a new layout
        // pass.
        bar.requestLayout();
    }

    @Override
    public void clear() {

    }
}
