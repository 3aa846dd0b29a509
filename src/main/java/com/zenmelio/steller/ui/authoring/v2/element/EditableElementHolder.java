package com.zenmelio.steller.ui.authoring.v2.element;

import com.zenmelio.steller.data.common.model.element.Element;
import com.zenmelio.steller.ui.player.v5.element.ElementHolder;

/**
 * An element holder of the editor, which also knows whether its element is selected and editable.
 */
public abstract class EditableElementHolder<T extends Element> extends ElementHolder<T> {

    public EditableElementHolder(T element) {
        super(element);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Media holders are kept apart by gutters; see DraftEditSession.
     */
    public boolean isMedia() {
        return false;
    }
}
