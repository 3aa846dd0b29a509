/*
 * An editor-only element: it carries no data, reports itself as not persistable, and can only
 * produce an editable holder; asking it for a playback holder throws.
 */
package com.zenmelio.steller.data.common.model.element;

import android.os.Parcel;

import com.zenmelio.steller.ui.authoring.v2.element.EditableElementHolder;
import com.zenmelio.steller.ui.authoring.v2.element.EditableGutterElementHolder;
import com.zenmelio.steller.ui.player.v5.element.ElementHolder;

/**
 * An element that represents a gutter, used only when editing a story
 */
public class GutterElement extends Element {

    public static final Creator<GutterElement> CREATOR = new Creator<GutterElement>() {
        @Override
        public GutterElement createFromParcel(Parcel source) {
            return new GutterElement(source);
        }

        @Override
        public GutterElement[] newArray(int size) {
            return new GutterElement[size];
        }
    };

    /** Default constructor */
    public GutterElement() {}

    /**
     * Skips super(in) and reads nothing, which matches writeToParcel here because Element writes
     * nothing either.
     */
    protected GutterElement(Parcel in) {}

    /**
     * Overrides the base default of true.
     */
    @Override
    public boolean isPersistable() {
        return false;
    }

    @Override
    public EditableElementHolder createEditableHolder() {
        return new EditableGutterElementHolder(this);
    }

    @Override
    public ElementHolder createHolder() {
        // Gutters have no JSON type name, so a playback path reaching this method is an error and
        // fails fast.
        throw new IllegalStateException("Gutters are only used when editing");
    }
}
