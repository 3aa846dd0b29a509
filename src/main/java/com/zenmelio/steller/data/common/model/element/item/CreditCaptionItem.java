/*
 * Credit line of a caption: its text plus where it is placed and how it is aligned. The two enums
 * are parcelled as their ordinal numbers, with -1 standing for null, followed by the text as a
 * nested Parcelable.
 */
package com.zenmelio.steller.data.common.model.element.item;

import android.os.Parcel;
import android.os.Parcelable;

public class CreditCaptionItem implements Parcelable {
    private TextPosition position;
    private TextAlignment textAlign;
    private TextItem text;

    public CreditCaptionItem() {
    }

    public TextPosition getPosition() {
        return position;
    }

    public void setPosition(TextPosition position) {
        this.position = position;
    }

    public TextAlignment getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(TextAlignment textAlign) {
        this.textAlign = textAlign;
    }

    public TextItem getText() {
        return text;
    }

    public void setText(TextItem text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ordinals tie the parcel format to constant order. CENTER is written as 2, so reordering
        // the TextAlignment constants would make an existing parcel decode to a different
        // alignment.
        dest.writeInt(this.position == null ? -1 : this.position.ordinal());
        dest.writeInt(this.textAlign == null ? -1 : this.textAlign.ordinal());
        dest.writeParcelable(this.text, flags);
    }

    protected CreditCaptionItem(Parcel in) {
        int tmpPosition = in.readInt();
        // The -1 sentinel restores null. Any other value indexes values() directly, so an ordinal
        // outside the enum's range throws ArrayIndexOutOfBoundsException.
        this.position = tmpPosition == -1 ? null : TextPosition.values()[tmpPosition];
        int tmpTextAlign = in.readInt();
        this.textAlign = tmpTextAlign == -1 ? null : TextAlignment.values()[tmpTextAlign];
        this.text = in.readParcelable(TextItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<CreditCaptionItem> CREATOR = new Parcelable.Creator<CreditCaptionItem>() {
        @Override
        public CreditCaptionItem createFromParcel(Parcel source) {
            return new CreditCaptionItem(source);
        }

        @Override
        public CreditCaptionItem[] newArray(int size) {
            return new CreditCaptionItem[size];
        }
    };
}
