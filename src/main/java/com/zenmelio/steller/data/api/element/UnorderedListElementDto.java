/*
 * Story element holding an unordered list of text items; its shape is the same as
 * OrderedListElementDto.
 */
package com.zenmelio.steller.data.api.element;

import com.zenmelio.steller.data.common.model.element.item.TextItem;

import java.util.List;

public class UnorderedListElementDto extends ElementDto {
    private List<TextItem> items;

    public List<TextItem> getItems() {
        return items;
    }

    public void setItems(List<TextItem> items) {
        this.items = items;
    }
}
