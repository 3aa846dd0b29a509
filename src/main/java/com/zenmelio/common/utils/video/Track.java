package com.zenmelio.common.utils.video;

import android.media.MediaFormat;

/**
 * A track of a media file: its index in the extractor and its format.
 */
public class Track {
    private final int index;
    private final MediaFormat format;

    public Track(int index, MediaFormat format) {
        this.index = index;
        this.format = format;
    }

    public int getIndex() {
        return index;
    }

    public MediaFormat getFormat() {
        return format;
    }
}
