package com.zenmelio.steller.ui.mediapicker;

import android.net.Uri;

import java.util.Objects;

/**
 * Data holder for Media
 */
public class MediaSource {

    /**
     * Uri
     */
    private final Uri uri;

    /**
     * Album ID
     */
    private final long  albumId;

    /**
     * Init
     * @param uri
     * @param albumId
     */
    public MediaSource(Uri uri, long albumId) {
        // Two sources are equal only when both the uri and the album id match, so the same uri in
        // two albums counts as two entries.
        this.uri = uri;
        this.albumId = albumId;
    }

    /**
     * Return Uri
     * @return
     */
    public Uri getUri() {
        return uri;
    }

    /**
     * Return Album ID
     * @return
     */
    public long getAlbumId() {
        return albumId;
    }

    /**
     * Compare Object Equal
     * @param o
     * @return
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared, so a subclass instance never equals a MediaSource.
        if (o == null || getClass() != o.getClass()) return false;
        MediaSource that = (MediaSource) o;
        return albumId == that.albumId && Objects.equals(uri, that.uri);
    }

    /**
     * Return Hash Code
     * @return
     */
    @Override
    public int hashCode() {
        // Built from the same two fields as equals; a null uri is allowed.
        return Objects.hash(uri, albumId);
    }
}
