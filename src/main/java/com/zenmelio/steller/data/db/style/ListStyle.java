/*
 * Adds a marker outset to the inherited text style and writes it to the parcel after the parent's
 * fields. It also replaces margin application so the view's left padding stays zero while the
 * other three sides are scaled.
 */
package com.zenmelio.steller.data.db.style;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class ListStyle extends TextStyle {

    private int markerOutset;

    public ListStyle() {
        super();
    }

    protected ListStyle(Parcel in) {
        super(in);
        // Read after super(in) so the order matches writeToParcel, which writes the parent fields
        // first and this value last.
        markerOutset = in.readInt();
    }

    public static final Parcelable.Creator<ListStyle> CREATOR = new Parcelable.Creator<ListStyle>() {
        @Override
        public ListStyle createFromParcel(Parcel source) {
            return new ListStyle(source);
        }

        @Override
        public ListStyle[] newArray(int size) {
            return new ListStyle[size];
        }
    };

    public int getMarkerOutset() {
        return markerOutset;
    }

    public void setMarkerOutset(int markerOutset) {
        this.markerOutset = markerOutset;
    }

    /**
     * Applies the scaled margins as padding, leaving the left side at zero.
     */
    @Override
    public void applyMargins(View view, float ratio) {
        // Each side is the margin times ratio, rounded: a top margin of 7 at ratio 0.5 gives 3.5,
        // which Math.round turns into 4.
        view.setPadding(0,
                Math.round(getMarginTop() * ratio),
                Math.round(getMarginRight() * ratio),
                Math.round(getMarginBottom() * ratio));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(markerOutset);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
