/*
 * Holds block-quote styling on top of the inherited text style: a bar color string, a bar width
 * and a text offset. It passes between Android components as a Parcelable, with the parent's
 * fields written and read before its own three. When laying out a view, it turns the offset and
 * inherited margins into scaled padding.
 */
package com.zenmelio.steller.data.db.style;

import android.os.Parcel;
import android.view.View;

public class BlockQuoteStyle extends TextStyle {

    private String barColor;
    private int barWidth;
    private int textOffset;

    public BlockQuoteStyle() {
    }

    /**
     * Reads the inherited fields first through super, then the three extra fields in the same
     * order writeToParcel writes them. Changing either order would shift every later value.
     */
    protected BlockQuoteStyle(Parcel in) {
        super(in);
        this.barColor = in.readString();
        this.barWidth = in.readInt();
        this.textOffset = in.readInt();
    }

    public String getBarColor() {
        return barColor;
    }

    public void setBarColor(String barColor) {
        this.barColor = barColor;
    }

    public int getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
    }

    public int getTextOffset() {
        return textOffset;
    }

    public void setTextOffset(int textOffset) {
        this.textOffset = textOffset;
    }

    /**
     * Uses the text offset, not a left margin, as left padding, so the quote text sits to the
     * right of the bar. For example, textOffset 12 with multiplier 1.5 gives 18 pixels, and
     * setPadding replaces all four existing paddings.
     */
    @Override
    public void applyMargins(View view, float multiplier) {
        view.setPadding(Math.round(textOffset * multiplier), Math.round(getMarginTop() * multiplier),
                Math.round(getMarginRight() * multiplier), Math.round(getMarginBottom() * multiplier));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.barColor);
        dest.writeInt(this.barWidth);
        dest.writeInt(this.textOffset);
    }

    public static final Creator<BlockQuoteStyle> CREATOR = new Creator<BlockQuoteStyle>() {
        @Override
        public BlockQuoteStyle createFromParcel(Parcel source) {
            return new BlockQuoteStyle(source);
        }

        @Override
        public BlockQuoteStyle[] newArray(int size) {
            return new BlockQuoteStyle[size];
        }
    };
}
