/*
 * Holder for an ordered-list element: it reads the ordered-list style, creates the matching
 * editing view and splits the item list around an index. createBefore and createAfter are used
 * together as a pair, and the item at splitIndex goes into neither part.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import android.content.Context;

import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.model.element.OrderedListElement;
import com.zenmelio.steller.data.db.style.ElementStyle;
import com.zenmelio.steller.data.db.style.ListStyle;

public class EditableOrderedListElementHolder extends EditableListElementHolder {

    public EditableOrderedListElementHolder(OrderedListElement element) {
        super(element);
    }

    @Override
    public ListStyle getTextStyle(ElementStyle style) {
        return style.getOrderedList();
    }

    /**
     * At or below 0 nothing lies before, so it returns null; at or past the item count the whole
     * list lies before, so it returns this. Example: with 5 items and splitIndex 2, the result
     * holds items 0 and 1.
     */
    @Override
    public EditableListElementHolder createBefore(int splitIndex) {
        if (splitIndex <= 0) {
            return null;
        } else if (splitIndex >= element.getItems().size()) {
            return this;
        }

        OrderedListElement subElement = new OrderedListElement();
        subElement.setItems(element.getItems().subList(0, splitIndex));
        return new EditableOrderedListElementHolder(subElement);
    }

    /**
     * Below 0 the whole list lies after, so it returns this; at or past the last index nothing
     * follows, so it returns null. Example: with 5 items and splitIndex 2, the result holds items
     * 3 and 4.
     */
    @Override
    public EditableListElementHolder createAfter(int splitIndex) {
        if (splitIndex < 0) {
            return this;
        } else if (splitIndex >= element.getItems().size() - 1) {
            return null;
        }

        OrderedListElement subElement = new OrderedListElement();
        subElement.setItems(element.getItems().subList(splitIndex + 1, element.getItems().size()));
        return new EditableOrderedListElementHolder(subElement);
    }

    @Override
    public EditableElementView createTextView(Context context) {
        return new EditableOrderedListElementView(context);
    }

    @Override
    public Class<?> getTextViewClass() {
        return EditableOrderedListElementView.class;
    }

    @Override
    public int getListIcon() {
        return R.drawable.ic_text_style_list_ordered_18dp;
    }
}
