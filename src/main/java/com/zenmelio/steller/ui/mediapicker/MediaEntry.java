/*
 * Immutable value describing one image or video from the device media store: its album, file path,
 * content URI, pixel size, byte size, orientation and duration. Changes are made by copying, so
 * withNewPath and withNewSize return new entries and leave the receiver untouched. Equality and
 * hashing cover all ten fields, so two entries for the same media item compare unequal once their
 * paths or sizes differ.
 */
package com.zenmelio.steller.ui.mediapicker;

import android.net.Uri;

import com.google.common.base.MoreObjects;

import java.util.Objects;

/**
 * Represents a cursor entry in the media database.
 */
public class MediaEntry {

    private final long id;
    private final String albumId;
    private final Type type;
    private final String path;
    private final Uri uri;
    private final int width;
    private final int height;
    private final long size;
    private final long orientation;
    /**
     * Duration in milliseconds; MediaItemView divides it by 1000 before formatting it as elapsed
     * seconds.
     */
    private final long duration;

    public MediaEntry(
            long id,
            String albumId,
            Type type,
            String path,
            Uri uri,
            int width,
            int height,
            long size,
            long orientation,
            long duration) {
        this.id = id;
        this.albumId = albumId;
        this.type = type;
        this.path = path;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.size = size;
        this.orientation = orientation;
        this.duration = duration;
    }

    public long getId() {
        return id;
    }

    public String getAlbumId() {
        return albumId;
    }

    public Type getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getSize() {
        return size;
    }

    public long getOrientation() {
        return orientation;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Copies every field except path and keeps the same id and URI, so the copy still names the
     * same media item but is not equal to this one when the path differs.
     */
    public MediaEntry withNewPath(String path) {
        return new MediaEntry(id, albumId, type, path, uri, width, height, size, orientation, duration);
    }

    /**
     * Replaces path, width, height and byte size together in one copy, and carries id, album,
     * type, URI, orientation and duration over unchanged.
     */
    public MediaEntry withNewSize(String path, int width, int height, long size) {
        return new MediaEntry(id, albumId, type, path, uri, width, height, size, orientation, duration);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, keeping the equals/hashCode contract; a
        // field added to one must be added to the other.
        return Objects.hash(id, albumId, type, path, uri, width, height, size, orientation, duration);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final MediaEntry other = (MediaEntry) obj;
        return id == other.id
                && Objects.equals(this.albumId, other.albumId)
                && this.type == other.type
                && Objects.equals(this.path, other.path)
                && Objects.equals(this.uri, other.uri)
                && this.width == other.width
                && this.height == other.height
                && this.size == other.size
                && this.orientation == other.orientation
                && this.duration == other.duration;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("id", id)
                .add("albumId", albumId)
                .add("type", type)
                .add("path", path)
                .add("uri", uri)
                .add("width", width)
                .add("height", height)
                .add("size", size)
                .add("orientation", orientation)
                .add("duration", duration)
                .toString();
    }

    public enum Type {
        IMAGE,
        VIDEO
    }
}
