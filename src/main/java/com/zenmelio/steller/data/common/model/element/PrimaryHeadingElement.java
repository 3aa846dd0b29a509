/*
 * A heading element built on TextElement: the superclass parcels the text, and this class only
 * selects the primary-heading holders for the editor and the player. Jackson maps it from the
 * "primary_heading" type name declared on Element.
 */
package com.zenmelio.steller.data.common.model.element;

import android.os.Parcel;

import com.zenmelio.steller.ui.authoring.v2.element.EditablePrimaryHeadingElementHolder;
import com.zenmelio.steller.ui.player.v5.element.PrimaryHeadingElementHolder;

public class PrimaryHeadingElement extends TextElement {
    /** Default constructor */
    public PrimaryHeadingElement() {}

    /**
     * Reads nothing beyond the inherited text, mirroring the inherited writeToParcel.
     */
    protected PrimaryHeadingElement(Parcel in) {
        super(in);
    }

    /**
     * Android looks up this static field on the concrete class to rebuild instances from a parcel,
     * so each subclass needs its own.
     */
    public static final Creator<PrimaryHeadingElement> CREATOR = new Creator<PrimaryHeadingElement>() {
        @Override
        public PrimaryHeadingElement createFromParcel(Parcel source) {
            return new PrimaryHeadingElement(source);
        }

        @Override
        public PrimaryHeadingElement[] newArray(int size) {
            return new PrimaryHeadingElement[size];
        }
    };

    @Override
    public EditablePrimaryHeadingElementHolder createEditableHolder() {
        return new EditablePrimaryHeadingElementHolder(this);
    }

    @Override
    public PrimaryHeadingElementHolder createHolder() {
        return new PrimaryHeadingElementHolder(this);
    }
}
