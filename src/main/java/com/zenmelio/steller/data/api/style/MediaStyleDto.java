/*
 * Holds a colour, four margins and four spacing values for media elements. The margin fields
 * repeat those of GutterStyleDto without a shared parent. Each side is a separate int property set
 * by its own setter. Any value the JSON omits stays 0, so a consumer cannot tell an explicit zero
 * from a missing one.
 */
package com.zenmelio.steller.data.api.style;

public class MediaStyleDto {
    private String color;
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    private int marginLeft;
    /**
     * Above, top, bottom and below are four separate properties, not aliases of the margins; all
     * four must be mapped when reading a style.
     */
    private int spacingAbove;
    private int spacingTop;
    private int spacingBottom;
    private int spacingBelow;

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
}
