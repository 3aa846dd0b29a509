/*
 * Holder for bulleted list elements. It splits its items around a cursor item index, looks up the
 * unordered-list style, and builds the bullet list view. Its list action offers an ordered list as
 * the next list type.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import android.content.Context;

import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.model.element.ListElement;
import com.zenmelio.steller.data.common.model.element.OrderedListElement;
import com.zenmelio.steller.data.common.model.element.UnorderedListElement;
import com.zenmelio.steller.data.db.style.ElementStyle;
import com.zenmelio.steller.data.db.style.ListStyle;

public class EditableUnorderedListElementHolder extends EditableListElementHolder {
    public EditableUnorderedListElementHolder(UnorderedListElement element) {
        super(element);
    }

    /**
     * Gives the part of the list before cursorIndex as its own holder: null when nothing comes
     * before, this holder when the whole list does, otherwise a new list.
     */
    @Override
    public EditableListElementHolder createBefore(int cursorIndex) {
        if (cursorIndex <= 0) {
            return null;
        } else if (cursorIndex >= element.getItems().size()) {
            return this;
        }

        UnorderedListElement listElement = new UnorderedListElement();

        // For 5 items and cursorIndex 2, the new list gets items 0 and 1. subList is a view backed
        // by this element's list.
        listElement.setItems(element.getItems().subList(0, cursorIndex));

        return new EditableUnorderedListElementHolder(listElement);
    }

    /**
     * Gives the part after cursorIndex, leaving out the item at cursorIndex itself. For 5 items
     * and cursorIndex 2, the result holds items 3 and 4.
     */
    @Override
    public EditableListElementHolder createAfter(int cursorIndex) {
        if (cursorIndex < 0) {
            return this;
        } else if (cursorIndex >= element.getItems().size() - 1) {
            return null;
        }

        UnorderedListElement listElement = new UnorderedListElement();

        listElement.setItems(
                element.getItems().subList(cursorIndex + 1, element.getItems().size()));

        return new EditableUnorderedListElementHolder(listElement);
    }

    @Override
    public ListStyle getTextStyle(ElementStyle elementStyle) {
        return elementStyle.getUnorderedList();
    }

    /**
     * Overrides the default so the list action turns a bulleted list into an ordered one.
     */
    @Override
    public ListElement createNextListElement() {
        return new OrderedListElement();
    }

    @Override
    public int getListIcon() {
        return R.drawable.ic_text_style_list_unordered_18dp;
    }

    @Override
    public EditableElementView createTextView(Context context) {
        return new EditableUnorderedListElementView(context);
    }

    @Override
    public Class<?> getTextViewClass() {
        return EditableUnorderedListElementView.class;
    }
}
