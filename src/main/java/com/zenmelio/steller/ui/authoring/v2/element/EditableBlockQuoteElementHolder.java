/*
 * Supplies the block-quote specifics to the shared single-text holder: the block quote style
 * section, the view that renders it and the icon for the quote control. It also supplies a new
 * pull quote element as the next step when the quote style is changed.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import android.content.Context;

import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.model.element.BlockQuoteElement;
import com.zenmelio.steller.data.common.model.element.PullQuoteElement;
import com.zenmelio.steller.data.common.model.element.TextElement;
import com.zenmelio.steller.data.db.style.BlockQuoteStyle;
import com.zenmelio.steller.data.db.style.ElementStyle;

public class EditableBlockQuoteElementHolder extends EditableSingleTextElementHolder {

    public EditableBlockQuoteElementHolder(BlockQuoteElement element) {
        super(element);
    }

    @Override
    public TextElement createNextQuoteElement() {
        return new PullQuoteElement();
    }

    @Override
    public BlockQuoteStyle getTextStyle(ElementStyle styles) {
        return styles.getBlockQuote();
    }

    @Override
    public EditableElementView createTextView(Context context) {
        return new EditableBlockQuoteElementView(context);
    }

    @Override
    public Class<?> getTextViewClass() {
        return EditableBlockQuoteElementView.class;
    }

    @Override
    public int getQuoteIcon() {
        return R.drawable.ic_text_style_quote_purple_block_18dp;
    }
}
