/*
 * Holds a string and its Entities and carries both through an Android Parcel. writeToParcel writes
 * the value and then the entities, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.zenmelio.steller.data.common.model.element.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmelio.common.data.model.Entities;

/**
 * A run of text with its entities (hashtags, urls, users). The value is null until set.
 */
public class TextItem implements Parcelable {
    private String value;
    private Entities entities;

    public TextItem() {
    }

    /**
     * A null value or null entities survive the round trip, because writeString and
     * writeParcelable both record null.
     */
    protected TextItem(Parcel in) {
        this.value = in.readString();
        this.entities = in.readParcelable(Entities.class.getClassLoader());
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Entities getEntities() {
        return entities;
    }

    public void setEntities(Entities entities) {
        this.entities = entities;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        dest.writeParcelable(this.entities, flags);
    }

    /**
     * Android finds this field by name when it unparcels a TextItem, including one nested inside a
     * parent's readParcelable.
     */
    public static final Parcelable.Creator<TextItem> CREATOR = new Parcelable.Creator<TextItem>() {
        @Override
        public TextItem createFromParcel(Parcel source) {
            return new TextItem(source);
        }

        @Override
        public TextItem[] newArray(int size) {
            return new TextItem[size];
        }
    };
}
