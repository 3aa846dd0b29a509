/*
 * Image variant of Media that adds a single image source string, parcelled after Media's shared
 * fields.
 */
package com.zenmelio.steller.data.common.model.element.item;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageMedia extends Media implements Parcelable {
    private String imageSrc;

    public ImageMedia() {
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Media's fields are written before imageSrc. The parcel constructor reads them back
        // through super(in) before reading the string, keeping both sides in step.
        super.writeToParcel(dest, flags);
        dest.writeString(this.imageSrc);
    }

    protected ImageMedia(Parcel in) {
        super(in);
        this.imageSrc = in.readString();
    }

    public static final Creator<ImageMedia> CREATOR = new Creator<ImageMedia>() {
        @Override
        public ImageMedia createFromParcel(Parcel source) {
            return new ImageMedia(source);
        }

        @Override
        public ImageMedia[] newArray(int size) {
            return new ImageMedia[size];
        }
    };
}
