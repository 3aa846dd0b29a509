/*
 * Wraps a possibly null media-store cursor together with the album it was queried for. A null
 * cursor counts as empty, and closing it does nothing. Callers must move to a row before getEntry
 * reads it.
 */
package com.zenmelio.steller.ui.mediapicker;

import android.database.Cursor;

public class MediaPickerCursor {
    private final Cursor cursor;
    private final String albumId;

    public MediaPickerCursor(Cursor cursor, String albumId) {
        this.cursor = cursor;
        this.albumId = albumId;
    }

    public int getCount() {
        return cursor == null ? 0 : cursor.getCount();
    }

    public boolean moveToPosition(int idx) {
        return cursor.moveToPosition(idx);
    }

    public MediaEntry getEntry() {
        return MediaPickerPresenter.UriQuery.getMediaEntry(cursor, albumId);
    }

    public void close() {
        if (cursor != null) {
            cursor.close();
        }
    }
}
