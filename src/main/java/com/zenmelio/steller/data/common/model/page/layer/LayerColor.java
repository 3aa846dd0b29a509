/*
 * Carries a layer's text and background color strings and parcels them as two strings, text first;
 * Shape and Paragraph each hold one.
 */
package com.zenmelio.steller.data.common.model.page.layer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The colors of a layer as color strings, e.g. "#ffffff". Either may be null, which leaves the
 * choice to the color parser's fallback.
 */
public class LayerColor implements Parcelable {
    private String text;
    private String background;

    public LayerColor() {
    }

    /**
     * Reads in the order writeToParcel writes, text then background, so changing the order on only
     * one side would swap the two colors.
     */
    protected LayerColor(Parcel in) {
        this.text = in.readString();
        this.background = in.readString();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings survive the round trip, so an unset color stays unset after parceling.
        dest.writeString(this.text);
        dest.writeString(this.background);
    }

    public static final Creator<LayerColor> CREATOR = new Creator<LayerColor>() {
        @Override
        public LayerColor createFromParcel(Parcel source) {
            return new LayerColor(source);
        }

        @Override
        public LayerColor[] newArray(int size) {
            return new LayerColor[size];
        }
    };
}
