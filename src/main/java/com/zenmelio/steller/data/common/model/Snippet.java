/*
 * Holds a short text excerpt with its Entities and makes it parcelable. writeToParcel writes the
 * text and then the entities. The protected constructor reads them back in the same order, and
 * CREATOR calls that constructor. Keeping the two sides in step is the only rule for changing the
 * fields.
 */
package com.zenmelio.steller.data.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmelio.common.data.model.Entities;

/**
 * A short excerpt of a story's text, with its entities.
 */
public class Snippet implements Parcelable {
    private String text;
    private Entities entities;

    public Snippet() {
    }

    /**
     * Reads text then entities, matching writeToParcel; a null text or a null entities value comes
     * back as null.
     */
    protected Snippet(Parcel in) {
        this.text = in.readString();
        // Entities' class loader lets the nested Parcelable resolve when the parcel is read.
        this.entities = in.readParcelable(Entities.class.getClassLoader());
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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
        dest.writeString(this.text);
        dest.writeParcelable(this.entities, flags);
    }

    public static final Creator<Snippet> CREATOR = new Creator<Snippet>() {
        @Override
        public Snippet createFromParcel(Parcel source) {
            return new Snippet(source);
        }

        @Override
        public Snippet[] newArray(int size) {
            return new Snippet[size];
        }
    };
}
