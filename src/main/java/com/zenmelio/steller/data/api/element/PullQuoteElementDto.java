/*
 * Pull quote text element that keeps its own text field, with overridden accessors, plus an
 * attribution line.
 */
package com.zenmelio.steller.data.api.element;

import com.zenmelio.steller.data.common.model.element.item.TextItem;

public class PullQuoteElementDto extends TextElementDto {

    private TextItem text;
    /**
     * Attribution has no inherited counterpart and is read only through the accessors below.
     */
    private TextItem attribution;

    @Override
    public TextItem getText() {
        return text;
    }

    @Override
    public void setText(TextItem text) {
        this.text = text;
    }

    public TextItem getAttribution() {
        return attribution;
    }

    public void setAttribution(TextItem attribution) {
        this.attribution = attribution;
    }

}
