package com.zenmelio.steller.data.common.model.page.layer.media;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonView;
import com.zenmelio.common.data.db.LocalOnly;

/**
 * Media placed in a media layer: its real size, its offset (x, y) from the layer's corner, its
 * rotation in degrees and its zoom. The image source is a remote URL or a local file path.
 * Fields in the LocalOnly view are stored with drafts and never sent to the API.
 */
public abstract class BaseMedia implements Parcelable {
    private int width;
    private int height;
    private float x;
    private float y;
    private float angle;
    private float zoom = 1;
    private String imageSrc;
    @JsonView(LocalOnly.class)
    private String localImageSrc;
    @JsonView(LocalOnly.class)
    private String remoteImageSrc;
    @JsonView(LocalOnly.class)
    private Uri originalUri;
    @JsonView(LocalOnly.class)
    private String originalAlbumId;
    private long size;

    public BaseMedia() {
    }

    protected BaseMedia(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
        this.x = in.readFloat();
        this.y = in.readFloat();
        this.angle = in.readFloat();
        this.zoom = in.readFloat();
        this.imageSrc = in.readString();
        this.localImageSrc = in.readString();
        this.remoteImageSrc = in.readString();
        this.originalUri = in.readParcelable(Uri.class.getClassLoader());
        this.originalAlbumId = in.readString();
        this.size = in.readLong();
    }

    /**
     * Points the media at a new image. The remembered local and remote copies belonged to the old
     * image, so they are dropped.
     */
    public void replaceImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
        this.localImageSrc = null;
        this.remoteImageSrc = null;
    }

    /**
     * Remembers the current (local) image source, so that useLocalSrc can return to it.
     */
    public void snapshotLocalSrc() {
        this.localImageSrc = imageSrc;
    }

    /**
     * Switches to the remote URL the image was downloaded from, if any, so that it need not be
     * uploaded again.
     */
    public void useRemoteSrc() {
        if (remoteImageSrc != null) {
            this.imageSrc = remoteImageSrc;
        }
    }

    /**
     * Switches back to the source remembered by snapshotLocalSrc.
     */
    public void useLocalSrc() {
        this.imageSrc = localImageSrc;
    }

    /**
     * @return Whether the media has its source files.
     */
    public boolean hasSrc() {
        return imageSrc != null;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public String getLocalImageSrc() {
        return localImageSrc;
    }

    public void setLocalImageSrc(String localImageSrc) {
        this.localImageSrc = localImageSrc;
    }

    public String getRemoteImageSrc() {
        return remoteImageSrc;
    }

    public void setRemoteImageSrc(String remoteImageSrc) {
        this.remoteImageSrc = remoteImageSrc;
    }

    public Uri getOriginalUri() {
        return originalUri;
    }

    public void setOriginalUri(Uri originalUri) {
        this.originalUri = originalUri;
    }

    public String getOriginalAlbumId() {
        return originalAlbumId;
    }

    public void setOriginalAlbumId(String originalAlbumId) {
        this.originalAlbumId = originalAlbumId;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeFloat(this.x);
        dest.writeFloat(this.y);
        dest.writeFloat(this.angle);
        dest.writeFloat(this.zoom);
        dest.writeString(this.imageSrc);
        dest.writeString(this.localImageSrc);
        dest.writeString(this.remoteImageSrc);
        dest.writeParcelable(this.originalUri, flags);
        dest.writeString(this.originalAlbumId);
        dest.writeLong(this.size);
    }
}
