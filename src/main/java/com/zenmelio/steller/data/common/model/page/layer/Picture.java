/*
 * Makes the picture kind of media layer and sets its media type to PictureMedia. It adds no
 * fields, so parceling and JSON reading run entirely through MediaLayer and Layer.
 */
package com.zenmelio.steller.data.common.model.page.layer;

import android.os.Parcel;

import com.zenmelio.steller.data.common.model.page.layer.media.PictureMedia;

public class Picture extends MediaLayer<PictureMedia> {

    public Picture() {
    }

    protected Picture(Parcel in) {
        super(in);
    }

    public static final Creator<Picture> CREATOR = new Creator<Picture>() {
        @Override
        public Picture createFromParcel(Parcel source) {
            return new Picture(source);
        }

        @Override
        public Picture[] newArray(int size) {
            return new Picture[size];
        }
    };
}
