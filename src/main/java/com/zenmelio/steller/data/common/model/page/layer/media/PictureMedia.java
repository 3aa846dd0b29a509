/*
 * Marks media as a still picture. It adds no fields, so its parcel holds only the BaseMedia
 * fields, and its CREATOR lets readParcelable rebuild it as a PictureMedia.
 */
package com.zenmelio.steller.data.common.model.page.layer.media;

import android.os.Parcel;

public class PictureMedia extends BaseMedia {

    public PictureMedia() {
    }

    protected PictureMedia(Parcel in) {
        super(in);
    }

    public static final Creator<PictureMedia> CREATOR = new Creator<PictureMedia>() {
        @Override
        public PictureMedia createFromParcel(Parcel source) {
            return new PictureMedia(source);
        }

        @Override
        public PictureMedia[] newArray(int size) {
            return new PictureMedia[size];
        }
    };
}
