// Stand-in for ExoPlayer's source that plays the part of another between two positions (in
// microseconds).
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.C;

public final class ClippingMediaSource implements MediaSource {
    private final MediaSource mediaSource;
    private final long startPositionUs;
    private final long endPositionUs;

    /**
     * A negative start is accepted here, unlike ExoPlayer, whose constructor throws
     * IllegalArgumentException.
     */
    public ClippingMediaSource(MediaSource mediaSource, long startPositionUs, long endPositionUs) {
        this.mediaSource = mediaSource;
        this.startPositionUs = startPositionUs;
        this.endPositionUs = endPositionUs;
    }

    @Override
    public long getDurationUs() {
        long sourceUs = mediaSource.getDurationUs();
        long endUs = sourceUs == C.TIME_UNSET ? endPositionUs : Math.min(endPositionUs, sourceUs);
        return Math.max(0, endUs - startPositionUs);
    }
}
