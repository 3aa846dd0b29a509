/*
 * Holds a colour string, four margins and two line values, writes them to a parcel by position,
 * and scales the margins into view padding through applyMargins. As in MediaStyle, the Parcel
 * constructor and writeToParcel must list the fields in the same order.
 */
package com.zenmelio.steller.data.db.style;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class StoryReferenceStyle implements Parcelable, MarginStyle {

    private String color;
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    private int marginLeft;
    private int lineSpacing;
    private int lineSize;

    public StoryReferenceStyle() {
        super();
    }

    /**
     * Reads the colour, the four margins, then line spacing and line size, mirroring
     * writeToParcel; any mismatch shifts every later value.
     */
    protected StoryReferenceStyle(Parcel in) {
        color = in.readString();
        marginTop = in.readInt();
        marginRight = in.readInt();
        marginBottom = in.readInt();
        marginLeft = in.readInt();
        lineSpacing = in.readInt();
        lineSize = in.readInt();
    }

    /**
     * The framework locates this field by name to create instances from a parcel.
     */
    public static final Creator<StoryReferenceStyle> CREATOR = new Creator<StoryReferenceStyle>() {
        @Override
        public StoryReferenceStyle createFromParcel(Parcel source) {
            return new StoryReferenceStyle(source);
        }

        @Override
        public StoryReferenceStyle[] newArray(int size) {
            return new StoryReferenceStyle[size];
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

    public int getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public int getLineSize() {
        return lineSize;
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
    }

    /**
     * Applies the scaled margins as padding.
     */
    @Override
    public void applyMargins(View view, float ratio) {
        // All four sides are scaled and rounded. With ratio 2 a right margin of 5 becomes padding
        // 10, and ratio 0 gives zero padding on every side.
        view.setPadding(
                Math.round(getMarginLeft() * ratio),
                Math.round(getMarginTop() * ratio),
                Math.round(getMarginRight() * ratio),
                Math.round(getMarginBottom() * ratio));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the parcel layout that the constructor above depends on.
        dest.writeString(this.color);
        dest.writeInt(this.marginTop);
        dest.writeInt(this.marginRight);
        dest.writeInt(this.marginBottom);
        dest.writeInt(this.marginLeft);
        dest.writeInt(this.lineSpacing);
        dest.writeInt(this.lineSize);
    }
}
