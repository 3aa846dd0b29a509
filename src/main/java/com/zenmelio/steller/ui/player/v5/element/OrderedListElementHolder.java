/*
 * Wraps an ordered list element for the player, reports view type 7 and takes the ordered list
 * style from the element styles passed to getTextStyle.
 */
package com.zenmelio.steller.ui.player.v5.element;

import com.zenmelio.steller.data.common.model.element.OrderedListElement;
import com.zenmelio.steller.data.db.style.ElementStyle;
import com.zenmelio.steller.data.db.style.ListStyle;

public class OrderedListElementHolder extends ElementHolder<OrderedListElement> {

    public OrderedListElementHolder(OrderedListElement element) {
        super(element);
    }

    @Override
    public int getViewType() {
        return 7;
    }

    public ListStyle getTextStyle(ElementStyle styles) {
        return styles.getOrderedList();
    }
}
