/*
 * Base holder for list elements, which keep their text as a list of TextItems. Joining text from a
 * neighbouring element appends it to the last item, or creates the first item if the list is
 * empty. Asking a list for join text or a split item throws IllegalStateException. Subclasses
 * decide how to create new list holders before or after a cursor position.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import com.zenmelio.steller.data.common.model.element.ListElement;
import com.zenmelio.steller.data.common.model.element.item.TextItem;

import java.util.List;

public abstract class EditableListElementHolder extends EditableTextElementHolder<ListElement> {
    public EditableListElementHolder(ListElement element) {
        super(element);
    }

    @Override
    public String getJoinText() {
        throw new IllegalStateException("Join should not be called on list");
    }

    @Override
    public void joinText(String text) {
        List<TextItem> items = element.getItems();
        // An empty list gets one new item holding the text: joining "abc" into [] gives ["abc"],
        // while ["x","y"] becomes ["x","yabc"].
        if (items.isEmpty()) {
            TextItem item = new TextItem();
            item.setValue(text);
            items.add(item);
        } else {
            TextItem item = items.get(items.size() - 1);
            item.setValue(item.getValue() + text);
        }
    }

    @Override
    public TextItem getSplitItem() {
        throw new IllegalStateException("Split should not be called on list");
    }

    public abstract EditableListElementHolder createAfter(int cursor);
    public abstract EditableListElementHolder createBefore(int cursor);
}
