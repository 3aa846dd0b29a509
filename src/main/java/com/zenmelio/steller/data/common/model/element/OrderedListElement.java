/*
 * A list element whose items are parceled by ListElement. This class adds no data and only picks
 * the numbered-list holders for editing and playback.
 */
package com.zenmelio.steller.data.common.model.element;

import android.os.Parcel;

import com.zenmelio.steller.ui.authoring.v2.element.EditableElementHolder;
import com.zenmelio.steller.ui.authoring.v2.element.EditableOrderedListElementHolder;
import com.zenmelio.steller.ui.player.v5.element.OrderedListElementHolder;

public class OrderedListElement extends ListElement {

    /** Default constructor */
    public OrderedListElement() {}

    /**
     * The whole item list is read inside ListElement, so this constructor stays in step with
     * ListElement's writeToParcel.
     */
    protected OrderedListElement(Parcel in) {
        super(in);
    }

    public static final Creator<OrderedListElement> CREATOR = new Creator<OrderedListElement>() {
        @Override
        public OrderedListElement createFromParcel(Parcel source) {
            return new OrderedListElement(source);
        }

        @Override
        public OrderedListElement[] newArray(int size) {
            return new OrderedListElement[size];
        }
    };

    /**
     * Declared as the base EditableElementHolder type, unlike createHolder, which returns the
     * concrete holder class.
     */
    @Override
    public EditableElementHolder createEditableHolder() {
        return new EditableOrderedListElementHolder(this);
    }

    @Override
    public OrderedListElementHolder createHolder() {
        return new OrderedListElementHolder(this);
    }

}
