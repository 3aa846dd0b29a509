/*
 * Describes how text is drawn: colour, font name and size, four margins, a line height multiplier
 * and a capitalization mode. BlockQuoteStyleDto extends this class, so its fields serve both plain
 * text and quotes. Numbers left out of the JSON read as 0, and strings read as null. For the float
 * multiplier, a missing value is also 0 rather than 1.
 */
package com.zenmelio.steller.data.api.style;

public class TextStyleDto {
    private String color;
    private String fontName;
    private int fontSize;
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    private int marginLeft;
    /**
     * A float, so fractional values such as 1.25 survive the round trip; a missing value reads as
     * 0, not as a neutral 1.
     */
    private float lineHeightMultiplier;
    /**
     * Kept as a raw string, so any value the server sends passes through unchecked.
     */
    private String capitalization;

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

    public float getLineHeightMultiplier() {
        return lineHeightMultiplier;
    }

    public void setLineHeightMultiplier(float lineHeightMultiplier) {
        this.lineHeightMultiplier = lineHeightMultiplier;
    }

    public String getCapitalization() {
        return capitalization;
    }

    public void setCapitalization(String capitalization) {
        this.capitalization = capitalization;
    }
}
