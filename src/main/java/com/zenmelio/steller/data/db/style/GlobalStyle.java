/*
 * Holds page-wide settings: link color and decoration, background color, and four media padding
 * values. It is a Parcelable whose fields are written and read in one fixed order. The optional
 * decoration enum is sent as its ordinal, or as -1 when absent.
 */
package com.zenmelio.steller.data.db.style;

import android.os.Parcel;
import android.os.Parcelable;

public class GlobalStyle implements Parcelable {

    /**
     * Colors are kept as strings; nothing in this class parses or checks them.
     */
    private String linkColor;
    private LinkDecoration linkDecoration;
    private String backgroundColor;
    /**
     * The four integer media paddings are named above, top, bottom and below, and each is zero
     * until set.
     */
    private int mediaPaddingAbove;
    private int mediaPaddingTop;
    private int mediaPaddingBottom;
    private int mediaPaddingBelow;

    public GlobalStyle() {
    }

    protected GlobalStyle(Parcel in) {
        this.linkColor = in.readString();
        // -1 marks a missing decoration and restores null. Any other value indexes
        // LinkDecoration.values(), so with NONE at 0 and UNDERLINE at 1, a stored 1 reads back as
        // UNDERLINE.
        int tmpLinkDecoration = in.readInt();
        this.linkDecoration = tmpLinkDecoration == -1 ? null : LinkDecoration.values()[tmpLinkDecoration];
        this.backgroundColor = in.readString();
        this.mediaPaddingAbove = in.readInt();
        this.mediaPaddingTop = in.readInt();
        this.mediaPaddingBottom = in.readInt();
        this.mediaPaddingBelow = in.readInt();
    }

    public String getLinkColor() {
        return linkColor;
    }

    public void setLinkColor(String linkColor) {
        this.linkColor = linkColor;
    }

    /**
     * May return null when no decoration was set or when the parcel held -1; it does not default
     * to NONE.
     */
    public LinkDecoration getLinkDecoration() {
        return linkDecoration;
    }

    public void setLinkDecoration(LinkDecoration linkDecoration) {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.linkColor);
        // Writes the ordinal rather than the name, so reordering or inserting LinkDecoration
        // constants changes what parcels already written decode to.
        dest.writeInt(this.linkDecoration == null ? -1 : this.linkDecoration.ordinal());
        dest.writeString(this.backgroundColor);
        dest.writeInt(this.mediaPaddingAbove);
        dest.writeInt(this.mediaPaddingTop);
        dest.writeInt(this.mediaPaddingBottom);
        dest.writeInt(this.mediaPaddingBelow);
    }

    /**
     * Android uses this creator to rebuild a GlobalStyle from a parcel and to allocate arrays of
     * it.
     */
    public static final Parcelable.Creator<GlobalStyle> CREATOR = new Parcelable.Creator<GlobalStyle>() {
        @Override
        public GlobalStyle createFromParcel(Parcel source) {
            return new GlobalStyle(source);
        }

        @Override
        public GlobalStyle[] newArray(int size) {
            return new GlobalStyle[size];
        }
    };
}
