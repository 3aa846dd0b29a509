/*
 * Holds an unordered-list element, resolves its ListStyle from the element styles through
 * getTextStyle, and reports view type 8.
 */
package com.zenmelio.steller.ui.player.v5.element;

import com.zenmelio.steller.data.common.model.element.UnorderedListElement;
import com.zenmelio.steller.data.db.style.ElementStyle;
import com.zenmelio.steller.data.db.style.ListStyle;

public class UnorderedListElementHolder extends ElementHolder<UnorderedListElement> {
    public UnorderedListElementHolder(UnorderedListElement element) {
        super(element);
    }

    public ListStyle getTextStyle(ElementStyle style) {
        return style.getUnorderedList();
    }

    @Override
    public int getViewType() {
        return 8;
    }
}
