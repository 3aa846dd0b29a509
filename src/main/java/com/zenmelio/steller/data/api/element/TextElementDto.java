package com.zenmelio.steller.data.api.element;

import com.zenmelio.steller.data.common.model.element.item.TextItem;

/**
 * An element made of one text item.
 */
public abstract class TextElementDto extends ElementDto {
    private TextItem text;

    public TextItem getText() {
        return text;
    }

    public void setText(TextItem text) {
        this.text = text;
    }
}
