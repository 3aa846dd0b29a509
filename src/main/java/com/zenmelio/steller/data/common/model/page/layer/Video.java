/*
 * Adds an optional playback volume to a media layer that holds VideoMedia, and parcels it after
 * the base layer and media fields.
 */
package com.zenmelio.steller.data.common.model.page.layer;

import android.os.Parcel;

import com.zenmelio.steller.data.common.model.page.layer.media.VideoMedia;

/**
 * A video layer. The volume runs from 0 to 1; null means it was never set and plays as 1.
 */
public class Video extends MediaLayer<VideoMedia> {
    private Float volume;

    public Video() {
    }

    protected Video(Parcel in) {
        super(in);
        // readValue gives back null when the volume was never set, so an unset volume stays
        // distinct from 0.
        this.volume = (Float) in.readValue(Float.class.getClassLoader());
    }

    public Float getVolume() {
        return volume;
    }

    public void setVolume(Float volume) {
        this.volume = volume;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last, so it must also be read last in the constructor.
        dest.writeValue(this.volume);
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
