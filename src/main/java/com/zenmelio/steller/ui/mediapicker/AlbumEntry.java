package com.zenmelio.steller.ui.mediapicker;

import android.net.Uri;

/**
 * One album of the media picker: a MediaStore bucket, or one of the synthetic all-pictures and
 * all-videos albums, which have no name and no path. The cover uri the album queries give is not
 * kept, as nothing shows it.
 */
public class AlbumEntry {
    private final String id;
    private final String name;
    private final String path;
    private final int count;

    public AlbumEntry(String id, String name, String path, Uri coverUri, int count) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The album's folder, or null.
     */
    public String getPath() {
        return path;
    }

    public int getCount() {
        return count;
    }
}
