/*
 * Extends Media with a video source, a poster image source and three playback flags: muted,
 * autoplay and loop. It carries them through Android parcels. The parent's fields are written and
 * read first, then this class's fields in one fixed order, with each flag stored as a single byte.
 */
package com.zenmelio.steller.data.common.model.element.item;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A media video to be displayed.
 *
 */
public class VideoMedia extends Media {
    private String videoSrc;
    private String posterSrc;
    private boolean muted;
    private boolean autoplay;
    private boolean loop;

    public VideoMedia() {
    }

    /**
     * super(in) must run first because writeToParcel writes the Media fields before these. Any
     * nonzero byte reads as true, so 1 becomes true and 0 becomes false.
     */
    protected VideoMedia(Parcel in) {
        super(in);
        this.videoSrc = in.readString();
        this.posterSrc = in.readString();
        this.muted = in.readByte() != 0;
        this.autoplay = in.readByte() != 0;
        this.loop = in.readByte() != 0;
    }

    public String getVideoSrc() {
        return videoSrc;
    }

    public void setVideoSrc(String videoSrc) {
        this.videoSrc = videoSrc;
    }

    public String getPosterSrc() {
        return posterSrc;
    }

    public void setPosterSrc(String posterSrc) {
        this.posterSrc = posterSrc;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isAutoplay() {
        return autoplay;
    }

    public void setAutoplay(boolean autoplay) {
        this.autoplay = autoplay;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, the two strings and then muted, autoplay and loop, must match the reads
        // in the Parcel constructor exactly. Otherwise later values shift into the wrong fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.videoSrc);
        dest.writeString(this.posterSrc);
        dest.writeByte(this.muted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.autoplay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.loop ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<VideoMedia> CREATOR =
            new Parcelable.Creator<VideoMedia>() {
                @Override
                public VideoMedia createFromParcel(Parcel source) {
                    return new VideoMedia(source);
                }

                @Override
                public VideoMedia[] newArray(int size) {
                    return new VideoMedia[size];
                }
            };
}
