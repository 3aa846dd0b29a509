package com.zenmelio.steller.data.common.model.element;

import android.os.Parcel;

import com.zenmelio.steller.data.common.model.element.item.TextItem;

import java.util.List;

public abstract class ListElement extends Element {

    /**
     * The list of text items for the list element
     */
    private List<TextItem> items;

    /** Default constructor */
    public ListElement() {}

    /**
     * Relies on Element(Parcel) reading nothing, since the implicit no-arg super runs instead.
     * Pairs with writeTypedList. A null list reads back as null.
     */
    protected ListElement(Parcel in) {
        items = in.createTypedArrayList(TextItem.CREATOR);
    }

    /**
     * @return The text items for the list
     */
    public List<TextItem> getItems() {
        return items;
    }

    /**
     * @param items Sets the text items for the list
     */
    public void setItems(List<TextItem> items) {
        this.items = items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
