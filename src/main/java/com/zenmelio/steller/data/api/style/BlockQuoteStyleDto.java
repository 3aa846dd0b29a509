/*
 * Adds the fields a block quote needs on top of TextStyleDto. Every field added to TextStyleDto
 * therefore also appears in block quote styles. Missing bar values read as 0 or null.
 */
package com.zenmelio.steller.data.api.style;

/**
 * Text style plus the bar drawn beside the quote.
 */
public class BlockQuoteStyleDto extends TextStyleDto {
    private String barColor;
    private int barWidth;
    private int textOffset;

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
}
