/*
 * Adds a video source, with its own local and remote copies, to the image source that serves as
 * the poster. Each source-switching override runs the BaseMedia version first and then does the
 * same for the video fields. The Parcel constructor reads the video fields after the base ones,
 * mirroring writeToParcel.
 */
package com.zenmelio.steller.data.common.model.page.layer.media;

import android.os.Parcel;

import com.fasterxml.jackson.annotation.JsonView;
import com.zenmelio.common.data.db.LocalOnly;

/**
 * A video with its poster image (the image source) and its duration in milliseconds.
 */
public class VideoMedia extends BaseMedia {
    private String videoSrc;
    @JsonView(LocalOnly.class)
    private String localVideoSrc;
    @JsonView(LocalOnly.class)
    private String remoteVideoSrc;
    private long duration;

    public VideoMedia() {
    }

    protected VideoMedia(Parcel in) {
        super(in);
        this.videoSrc = in.readString();
        this.localVideoSrc = in.readString();
        this.remoteVideoSrc = in.readString();
        this.duration = in.readLong();
    }

    /**
     * Points the media at a new video, dropping the remembered copies of the old one.
     */
    public void replaceVideoSrc(String videoSrc) {
        // Works like replaceImageSrc but leaves the poster image as it is, so replacing both needs
        // both calls.
        this.videoSrc = videoSrc;
        this.localVideoSrc = null;
        this.remoteVideoSrc = null;
    }

    @Override
    public void snapshotLocalSrc() {
        super.snapshotLocalSrc();
        this.localVideoSrc = videoSrc;
    }

    @Override
    public void useRemoteSrc() {
        // Each source switches only if its own remote copy is known: with remoteImageSrc set and
        // remoteVideoSrc null, the poster moves to its remote source while the video keeps its
        // current one.
        super.useRemoteSrc();
        if (remoteVideoSrc != null) {
            this.videoSrc = remoteVideoSrc;
        }
    }

    @Override
    public void useLocalSrc() {
        // Unlike useRemoteSrc, this switches even to null, so if no local source was snapshotted
        // or set, both sources become null.
        super.useLocalSrc();
        this.videoSrc = localVideoSrc;
    }

    @Override
    public boolean hasSrc() {
        // True only when both the poster image and the video have a source, so a video without its
        // poster counts as missing.
        return super.hasSrc() && videoSrc != null;
    }

    public String getVideoSrc() {
        return videoSrc;
    }

    public void setVideoSrc(String videoSrc) {
        this.videoSrc = videoSrc;
    }

    public String getLocalVideoSrc() {
        return localVideoSrc;
    }

    public void setLocalVideoSrc(String localVideoSrc) {
        this.localVideoSrc = localVideoSrc;
    }

    public String getRemoteVideoSrc() {
        return remoteVideoSrc;
    }

    public void setRemoteVideoSrc(String remoteVideoSrc) {
        this.remoteVideoSrc = remoteVideoSrc;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The video fields follow the base fields in the same order the constructor reads them,
        // with duration last.
        super.writeToParcel(dest, flags);
        dest.writeString(this.videoSrc);
        dest.writeString(this.localVideoSrc);
        dest.writeString(this.remoteVideoSrc);
        dest.writeLong(this.duration);
    }

    public static final Creator<VideoMedia> CREATOR = new Creator<VideoMedia>() {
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
