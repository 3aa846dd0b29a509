/*
 * Holds the text formatting for one element: color, font name and size, four margins, a
 * line-height multiplier and a capitalization. It can be passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the fields in the same order,
 * with capitalization stored as its ordinal, or -1 for null. applyMargins turns the four margins
 * into view padding scaled by a frame factor.
 */
package com.zenmelio.steller.data.db.style;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class TextStyle implements Parcelable, MarginStyle {
    private String color;
    private String fontName;
    private int fontSize;
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    private int marginLeft;
    private float lineHeightMultiplier;
    private Capitalization capitalization;

    public TextStyle() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. A field added to one side
     * must be added to the other at the same position, or every later value lands in the wrong
     * field.
     */
    protected TextStyle(Parcel in) {
        color = in.readString();
        fontName = in.readString();
        fontSize = in.readInt();
        marginTop = in.readInt();
        marginRight = in.readInt();
        marginBottom = in.readInt();
        marginLeft = in.readInt();
        lineHeightMultiplier = in.readFloat();
        // -1 means no capitalization was set. Any other value indexes Capitalization.values(), so
        // reordering the enum constants changes the meaning of already parceled data.
        int ordinal = in.readInt();
        capitalization = ordinal == -1 ? null : Capitalization.values()[ordinal];
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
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

    public float getLineHeightMultiplier() {
        return lineHeightMultiplier;
    }

    public void setLineHeightMultiplier(float lineHeightMultiplier) {
        this.lineHeightMultiplier = lineHeightMultiplier;
    }

    public Capitalization getCapitalization() {
        return capitalization;
    }

    public void setCapitalization(Capitalization capitalization) {
        this.capitalization = capitalization;
    }

    /**
     * Margins are applied as padding, so they take effect inside the view's bounds. Each margin is
     * multiplied by frameScale and rounded to the nearest pixel. For example, marginLeft 10 with
     * frameScale 1.5 gives 15, and marginTop 3 with frameScale 0.5 gives Math.round(1.5) = 2.
     */
    @Override
    public void applyMargins(View view, float frameScale) {
        // Apply margins
        view.setPadding(
                Math.round(getMarginLeft() * frameScale),
                Math.round(getMarginTop() * frameScale),
                Math.round(getMarginRight() * frameScale),
                Math.round(getMarginBottom() * frameScale)
        );
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the parceled fields are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(color);
        dest.writeString(fontName);
        dest.writeInt(fontSize);
        dest.writeInt(marginTop);
        dest.writeInt(marginRight);
        dest.writeInt(marginBottom);
        dest.writeInt(marginLeft);
        dest.writeFloat(lineHeightMultiplier);
        // Null is written as -1 because enum ordinals start at 0, so -1 can never be confused with
        // a real constant.
        dest.writeInt(capitalization == null ? -1 : capitalization.ordinal());
    }

    /**
     * CREATOR is the static field Android looks up to rebuild a TextStyle from a Parcel. newArray
     * supplies typed arrays for parceled collections.
     */
    public static final Parcelable.Creator<TextStyle> CREATOR = new Creator<TextStyle>() {
        @Override
        public TextStyle createFromParcel(Parcel source) {
            return new TextStyle(source);
        }

        @Override
        public TextStyle[] newArray(int size) {
            return new TextStyle[size];
        }
    };
}
