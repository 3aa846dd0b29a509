/*
 * Describes one image frame by its aspect ratio, image source string, uuid string and featured
 * flag, and carries it between Android components as a Parcelable. The parcel constructor reads
 * the fields in the order writeToParcel writes them, with the flag sent as a single byte.
 */
package com.zenmelio.steller.data.db.style;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmelio.steller.data.common.model.element.item.AspectRatio;

public class Frame implements Parcelable {

    private AspectRatio aspectRatio;
    private String imageSrc;
    private String uuid;
    /**
     * A primitive, so it is false until set; the Boolean getter and setter box and unbox it.
     */
    private boolean featured;

    public Frame() {
    }

    protected Frame(Parcel in) {
        // The aspect ratio is nested as its own parcelable and reads back as null if it was
        // written as null.
        this.aspectRatio = in.readParcelable(AspectRatio.class.getClassLoader());
        this.imageSrc = in.readString();
        this.uuid = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.featured = in.readByte() != 0;
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Boolean getFeatured() {
        return featured;
    }

    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.aspectRatio, flags);
        dest.writeString(this.imageSrc);
        dest.writeString(this.uuid);
        dest.writeByte(this.featured ? (byte) 1 : (byte) 0);
    }

    public static final Creator<Frame> CREATOR = new Creator<Frame>() {
        @Override
        public Frame createFromParcel(Parcel source) {
            return new Frame(source);
        }

        @Override
        public Frame[] newArray(int size) {
            return new Frame[size];
        }
    };
}
