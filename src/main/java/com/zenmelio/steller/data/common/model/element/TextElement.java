package com.zenmelio.steller.data.common.model.element;

import android.os.Parcel;

import com.zenmelio.steller.data.common.model.element.item.TextItem;

public abstract class TextElement extends Element {
    /**
     * The text item for the text element
     */
    private TextItem text;

    /** Default constructor */
    public TextElement() {}

    /**
     * Subclasses read their extra fields after this, so text is always the first value in the
     * parcel.
     */
    protected TextElement(Parcel in) {
        super(in);
        text = in.readParcelable(TextItem.class.getClassLoader());
    }

    /**
     * @return The text item for the text element
     */
    public TextItem getText() {
        return text;
    }

    /**
     * @param text Sets the text item for the text element
     */
    public void setText(TextItem text) {
        this.text = text;
    }

    /**
     * A null text is written as null and reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(text, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
