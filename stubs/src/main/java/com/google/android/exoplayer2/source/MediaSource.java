// Stand-in for ExoPlayer's media source. getDurationUs is the stand-in's own: the length the
// source plays, in microseconds, or C.TIME_UNSET when it is not known.
package com.google.android.exoplayer2.source;

public interface MediaSource {
    long getDurationUs();
}
