// Stand-in for ExoPlayer's source that repeats another without end.
package com.google.android.exoplayer2.source;

public final class LoopingMediaSource implements MediaSource {
    private final MediaSource childSource;

    public LoopingMediaSource(MediaSource childSource) {
        this.childSource = childSource;
    }

    @Override
    public long getDurationUs() {
        return childSource.getDurationUs();
    }
}
