/*
 * Carries an image's url and its shown width and height between screens as a Parcelable; the
 * receiving side rebuilds it through CREATOR from the three values that writeToParcel writes.
 */
package com.zenmelio.common.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image already on screen, by url and shown size, handed to the next screen to show while it
 * loads.
 */
public class Thumbnail implements Parcelable {

    private final String url;
    private final int width;
    private final int height;

    public Thumbnail(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order url, width, height; createFromParcel must read them back in exactly
        // this order.
        dest.writeString(url);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public static final Creator<Thumbnail> CREATOR = new Creator<Thumbnail>() {
        @Override
        public Thumbnail createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readInt is the width and the
            // second is the height, matching writeToParcel.
            return new Thumbnail(in.readString(), in.readInt(), in.readInt());
        }

        @Override
        public Thumbnail[] newArray(int size) {
            return new Thumbnail[size];
        }
    };
}
