/*
 * Same shape as the primary heading: no fields of its own, the text parceled by TextElement, and
 * only the secondary-heading holders chosen here. Jackson maps it from the "secondary_heading"
 * type name.
 */
package com.zenmelio.steller.data.common.model.element;

import android.os.Parcel;

import com.zenmelio.steller.ui.authoring.v2.element.EditableSecondaryHeadingElementHolder;
import com.zenmelio.steller.ui.player.v5.element.SecondaryHeadingElementHolder;

public class SecondaryHeadingElement extends TextElement {
    /** Default constructor */
    public SecondaryHeadingElement() {}

    /**
     * Only the inherited text is read, matching the inherited writeToParcel.
     */
    protected SecondaryHeadingElement(Parcel in) {
        super(in);
    }

    /**
     * Android resolves the creator on the concrete class, so this subclass cannot reuse one from
     * TextElement.
     */
    public static final Creator<SecondaryHeadingElement> CREATOR = new Creator<SecondaryHeadingElement>() {
        @Override
        public SecondaryHeadingElement createFromParcel(Parcel source) {
            return new SecondaryHeadingElement(source);
        }

        @Override
        public SecondaryHeadingElement[] newArray(int size) {
            return new SecondaryHeadingElement[size];
        }
    };

    @Override
    public EditableSecondaryHeadingElementHolder createEditableHolder() {
        return new EditableSecondaryHeadingElementHolder(this);
    }

    @Override
    public SecondaryHeadingElementHolder createHolder() {
        return new SecondaryHeadingElementHolder(this);
    }
}
