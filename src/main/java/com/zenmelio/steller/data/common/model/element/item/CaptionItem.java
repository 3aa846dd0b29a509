/*
 * Groups the caption parts of an element: a title and a description, both text captions, and a
 * credit line. Each part is optional and is parcelled as a nested Parcelable in the order title,
 * description, credit, which the parcel constructor must mirror.
 */
package com.zenmelio.steller.data.common.model.element.item;

import android.os.Parcel;
import android.os.Parcelable;

public class CaptionItem implements Parcelable {
    private TextCaptionItem title;
    private TextCaptionItem description;
    private CreditCaptionItem credit;

    public CaptionItem() {
    }

    public TextCaptionItem getTitle() {
        return title;
    }

    public void setTitle(TextCaptionItem title) {
        this.title = title;
    }

    public TextCaptionItem getDescription() {
        return description;
    }

    public void setDescription(TextCaptionItem description) {
        this.description = description;
    }

    public CreditCaptionItem getCredit() {
        return credit;
    }

    public void setCredit(CreditCaptionItem credit) {
        this.credit = credit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each value's class and accepts null, so a missing part
        // round-trips as null.
        dest.writeParcelable(this.title, flags);
        dest.writeParcelable(this.description, flags);
        dest.writeParcelable(this.credit, flags);
    }

    protected CaptionItem(Parcel in) {
        // The read order must stay title, description, credit. Swapping title and description
        // would not fail, since both have the same type, but would silently exchange their
        // contents.
        this.title = in.readParcelable(TextCaptionItem.class.getClassLoader());
        this.description = in.readParcelable(TextCaptionItem.class.getClassLoader());
        this.credit = in.readParcelable(CreditCaptionItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<CaptionItem> CREATOR = new Parcelable.Creator<CaptionItem>() {
        @Override
        public CaptionItem createFromParcel(Parcel source) {
            return new CaptionItem(source);
        }

        @Override
        public CaptionItem[] newArray(int size) {
            return new CaptionItem[size];
        }
    };
}
