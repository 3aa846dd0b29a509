/*
 * Holds a gutter color string and four side margins, and applies those margins to an Android view
 * as padding scaled by a multiplier. It implements MarginStyle alongside Parcelable. It writes the
 * color, then top, right, bottom and left, and reads them back in that same order.
 */
package com.zenmelio.steller.data.db.style;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class GutterStyle implements Parcelable, MarginStyle {

    /**
     * The color is stored as given; nothing in this class parses it.
     */
    private String color;
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    private int marginLeft;

    public GutterStyle() {
    }

    /**
     * Reads in the order writeToParcel writes. setPadding in applyMargins instead takes left, top,
     * right, bottom, which is a different order from the parcel.
     */
    protected GutterStyle(Parcel in) {
        this.color = in.readString();
        this.marginTop = in.readInt();
        this.marginRight = in.readInt();
        this.marginBottom = in.readInt();
        this.marginLeft = in.readInt();
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Scales each margin, rounds it to whole pixels and sets it as padding, replacing any padding
     * the view had. For example, marginLeft 10 at multiplier 2.75 is 27.5, which Math.round makes
     * 28.
     */
    @Override
    public void applyMargins(View view, float multiplier) {
        view.setPadding(Math.round(getMarginLeft() * multiplier), Math.round(getMarginTop() * multiplier),
                Math.round(getMarginRight() * multiplier), Math.round(getMarginBottom() * multiplier));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.color);
        dest.writeInt(this.marginTop);
        dest.writeInt(this.marginRight);
        dest.writeInt(this.marginBottom);
        dest.writeInt(this.marginLeft);
    }

    public static final Creator<GutterStyle> CREATOR = new Creator<GutterStyle>() {
        @Override
        public GutterStyle createFromParcel(Parcel source) {
            return new GutterStyle(source);
        }

        @Override
        public GutterStyle[] newArray(int size) {
            return new GutterStyle[size];
        }
    };
}
