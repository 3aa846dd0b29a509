/*
 * Keeps story-wide style settings as a plain mutable bean. Link color, link decoration and
 * background color are stored as raw strings with no parsing or validation. The four media padding
 * values are plain ints with no unit or range check, and negative values are accepted as given. An
 * unset padding reads 0, which cannot be told apart from an explicit zero, while an unset string
 * reads null.
 */
package com.zenmelio.steller.data.api.style;

public class GlobalStyleDto {

    private String linkColor;
    private String linkDecoration;
    private String backgroundColor;
    private int mediaPaddingAbove;
    private int mediaPaddingTop;
    private int mediaPaddingBottom;
    private int mediaPaddingBelow;

    public String getLinkColor() {
        return linkColor;
    }

    public void setLinkColor(String linkColor) {
        this.linkColor = linkColor;
    }

    public String getLinkDecoration() {
        return linkDecoration;
    }

    public void setLinkDecoration(String linkDecoration) {
        this.linkDecoration = linkDecoration;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getMediaPaddingAbove() {
        return mediaPaddingAbove;
    }

    public void setMediaPaddingAbove(int mediaPaddingAbove) {
        this.mediaPaddingAbove = mediaPaddingAbove;
    }

    public int getMediaPaddingTop() {
        return mediaPaddingTop;
    }

    public void setMediaPaddingTop(int mediaPaddingTop) {
        this.mediaPaddingTop = mediaPaddingTop;
    }

    public int getMediaPaddingBottom() {
        return mediaPaddingBottom;
    }

    public void setMediaPaddingBottom(int mediaPaddingBottom) {
        this.mediaPaddingBottom = mediaPaddingBottom;
    }

    public int getMediaPaddingBelow() {
        return mediaPaddingBelow;
    }

    public void setMediaPaddingBelow(int mediaPaddingBelow) {
        this.mediaPaddingBelow = mediaPaddingBelow;
    }

}
