/*
 * A list element variant that adds no state of its own and only chooses which holder classes are
 * built for it, one for editing and one for display.
 */
package com.zenmelio.steller.data.common.model.element;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmelio.steller.ui.authoring.v2.element.EditableElementHolder;
import com.zenmelio.steller.ui.authoring.v2.element.EditableUnorderedListElementHolder;
import com.zenmelio.steller.ui.player.v5.element.UnorderedListElementHolder;

public class UnorderedListElement extends ListElement {
    public UnorderedListElement() {
    }

    @Override
    public EditableElementHolder createEditableHolder() {
        return new EditableUnorderedListElementHolder(this);
    }

    @Override
    public UnorderedListElementHolder createHolder() {
        return new UnorderedListElementHolder(this);
    }

    /**
     * Parcel reading is left entirely to ListElement, so the read order is whatever the parent
     * writes. Any field added here would need matching steps in both writeToParcel and this
     * constructor.
     */
    protected UnorderedListElement(Parcel parcel) {
        super(parcel);
    }

    /**
     * Lets a Parcel rebuild this exact subtype instead of a plain ListElement when the element is
     * unparcelled.
     */
    public static final Parcelable.Creator<UnorderedListElement> CREATOR =
            new Parcelable.Creator<UnorderedListElement>() {
                @Override
                public UnorderedListElement createFromParcel(Parcel source) {
                    return new UnorderedListElement(source);
                }

                @Override
                public UnorderedListElement[] newArray(int size) {
                    return new UnorderedListElement[size];
                }
            };
}
