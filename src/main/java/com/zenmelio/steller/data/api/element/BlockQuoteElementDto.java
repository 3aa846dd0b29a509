/*
 * Text element for the block_quote type that stores its text in its own field, with getText and
 * setText overridden to use it.
 */
package com.zenmelio.steller.data.api.element;

import com.zenmelio.steller.data.common.model.element.item.TextItem;

public class BlockQuoteElementDto extends TextElementDto {

    private TextItem text;

    @Override
    public TextItem getText() {
        return text;
    }

    @Override
    public void setText(TextItem text) {
        this.text = text;
    }

}
