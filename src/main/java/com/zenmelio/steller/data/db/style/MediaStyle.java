/*
 * Holds a colour string, four margins and four spacing values, and round-trips them through an
 * Android Parcel. Its applyMargins turns the margins into view padding scaled by a ratio. The
 * Parcel constructor and writeToParcel must keep the same field order, because the parcel stores
 * values by position with no names.
 */
package com.zenmelio.steller.data.db.style;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class MediaStyle implements Parcelable, MarginStyle {

    /**
     * Parceled with writeString and readString, so a null colour comes back as null.
     */
    private String color;
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    private int marginLeft;
    private int spacingAbove;
    private int spacingTop;
    private int spacingBottom;
    private int spacingBelow;

    public MediaStyle() {
        super();
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, so adding or moving a field
     * means changing both places together.
     */
    protected MediaStyle(Parcel in) {
        color = in.readString();
        marginTop = in.readInt();
        marginRight = in.readInt();
        marginBottom = in.readInt();
        marginLeft = in.readInt();
        spacingAbove = in.readInt();
        spacingTop = in.readInt();
        spacingBottom = in.readInt();
        spacingBelow = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and typed arrays when
     * unparceling.
     */
    public static final Creator<MediaStyle> CREATOR = new Creator<MediaStyle>() {
        @Override
        public MediaStyle createFromParcel(Parcel source) {
            return new MediaStyle(source);
        }

        @Override
        public MediaStyle[] newArray(int size) {
            return new MediaStyle[size];
        }
    };

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    @Override
    public int getMarginRight() {
        return marginRight;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    @Override
    public int getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    @Override
    public int getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public int getSpacingAbove() {
        return spacingAbove;
    }

    public void setSpacingAbove(int spacingAbove) {
        this.spacingAbove = spacingAbove;
    }

    public int getSpacingTop() {
        return spacingTop;
    }

    public void setSpacingTop(int spacingTop) {
        this.spacingTop = spacingTop;
    }

    public int getSpacingBottom() {
        return spacingBottom;
    }

    public void setSpacingBottom(int spacingBottom) {
        this.spacingBottom = spacingBottom;
    }

    public int getSpacingBelow() {
        return spacingBelow;
    }

    public void setSpacingBelow(int spacingBelow) {
        this.spacingBelow = spacingBelow;
    }

    /**
     * Applies the scaled margins as padding.
     */
    @Override
    public void applyMargins(View view, float ratio) {
        // Unlike ListStyle, the left margin is applied too. Padding takes left, top, right,
        // bottom, so a left margin of 12 at ratio 0.75 becomes 9.
        view.setPadding(
                Math.round(getMarginLeft() * ratio),
                Math.round(getMarginTop() * ratio),
                Math.round(getMarginRight() * ratio),
                Math.round(getMarginBottom() * ratio));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Colour comes first, then the four margins as top, right, bottom, left, then the four
        // spacing values; the Parcel constructor reads them back in this sequence.
        dest.writeString(this.color);
        dest.writeInt(this.marginTop);
        dest.writeInt(this.marginRight);
        dest.writeInt(this.marginBottom);
        dest.writeInt(this.marginLeft);
        dest.writeInt(this.spacingAbove);
        dest.writeInt(this.spacingTop);
        dest.writeInt(this.spacingBottom);
        dest.writeInt(this.spacingBelow);
    }
}
