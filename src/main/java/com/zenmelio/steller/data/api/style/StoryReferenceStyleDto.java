/*
 * Holds a colour, four margins and two line settings for a reference to another story. The colour
 * and margins repeat the fields of the gutter and media styles. lineSpacing and lineSize are ints,
 * so any value the JSON leaves out reads as 0.
 */
package com.zenmelio.steller.data.api.style;

public class StoryReferenceStyleDto {
    private String color;
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    private int marginLeft;
    /**
     * Separate from the margins: these two describe the lines drawn for the reference, not the
     * space around it.
     */
    private int lineSpacing;
    private int lineSize;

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
}
