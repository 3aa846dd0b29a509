/*
 * Binds a BlockQuoteElement to the block-quote view type and picks the block-quote entry from an
 * element style, which BlockQuoteElementView casts to BlockQuoteStyle.
 */
package com.zenmelio.steller.ui.player.v5.element;

import com.zenmelio.steller.data.common.model.element.BlockQuoteElement;
import com.zenmelio.steller.data.db.style.BlockQuoteStyle;
import com.zenmelio.steller.data.db.style.ElementStyle;

public class BlockQuoteElementHolder extends TextElementHolder {

    public BlockQuoteElementHolder(BlockQuoteElement element) {
        super(element);
    }

    @Override
    public BlockQuoteStyle getTextStyle(ElementStyle elementStyle) {
        return elementStyle.getBlockQuote();
    }

    @Override
    public int getViewType() {
        return BLOCK_QUOTE_VIEW_TYPE;
    }

}
