/*
 * Static helpers read common MediaFormat keys and pick a track from a MediaExtractor. Apart from
 * getRotation, which returns 0 when its key is absent, the getters read their keys without
 * checking that they exist. The track selectors scan tracks in index order and select the first
 * one whose mime type has the wanted prefix.
 */
package com.zenmelio.common.utils.video;

import android.media.MediaExtractor;
import android.media.MediaFormat;

public class MediaFormatUtils {

    /**
     * Format key that FrameExtractor reads and clears to move rotation out of the decoder's
     * format.
     */
    public static final String KEY_ROTATION = "rotation-degrees";
    public static final String MIMETYPE_VIDEO_AVC = "video/avc";
    public static final String MIMETYPE_AUDIO_AAC = "audio/mp4a-latm";

    public static String getMime(MediaFormat format) {
        return format.getString(MediaFormat.KEY_MIME);
    }

    public static int getRotation(MediaFormat format) {
        if (format.containsKey(KEY_ROTATION)) {
            return format.getInteger(KEY_ROTATION);
        }
        return 0;
    }

    public static boolean isVideo(MediaFormat format) {
        return isVideo(getMime(format));
    }

    public static boolean isAudio(MediaFormat format) {
        return isAudio(getMime(format));
    }

    /**
     * Classification is by mime prefix only, so any "video/..." type counts, and mime must not be
     * null.
     */
    public static boolean isVideo(String mime) {
        return mime.startsWith("video/");
    }

    public static boolean isAudio(String mime) {
        return mime.startsWith("audio/");
    }

    public static int getBufferSize(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
    }

    public static int getWidth(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_WIDTH);
    }

    public static int getHeight(MediaFormat format) {
        return format.getInteger(MediaFormat.KEY_HEIGHT);
    }

    public static long getDuration(MediaFormat format) {
        return format.getLong(MediaFormat.KEY_DURATION);
    }

    /**
     * Returns the first video track found, selected on the extractor so that later sample reads
     * come from that track; returns null and selects nothing if no track's mime type starts with
     * "video/".
     */
    public static Track selectVideoTrack(MediaExtractor extractor) {
        final int numTracks = extractor.getTrackCount();
        for (int i = 0; i < numTracks; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = getMime(format);
            if (isVideo(mime)) {
                extractor.selectTrack(i);
                return new Track(i, format);
            }
        }
        return null;
    }

    /**
     * Same scan for the first "audio/" track; calling both selectors on one extractor leaves two
     * tracks selected.
     */
    public static Track selectAudioTrack(MediaExtractor extractor) {
        final int numTracks = extractor.getTrackCount();
        for (int i = 0; i < numTracks; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = getMime(format);
            if (isAudio(mime)) {
                extractor.selectTrack(i);
                return new Track(i, format);
            }
        }
        return null;
    }

}
