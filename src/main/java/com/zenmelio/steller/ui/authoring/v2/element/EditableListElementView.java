/*
 * Base view for editable list elements: a FrameLayout whose subclasses report their editing
 * position as an int array.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class EditableListElementView<T extends EditableListElementHolder> extends FrameLayout
        implements EditableElementView<T> {
    public EditableListElementView(Context context) {
        super(context);
    }

    public abstract int[] getEditPosition();
}
