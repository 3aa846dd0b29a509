/*
 * Wraps a GutterElement and adds nothing to the base holder except a fixed view type of 21.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import com.zenmelio.steller.data.common.model.element.GutterElement;

public class EditableGutterElementHolder extends EditableElementHolder<GutterElement> {

    public EditableGutterElementHolder(GutterElement element) {
        super(element);
    }

    @Override
    public int getViewType() {
        return 21;
    }
}
