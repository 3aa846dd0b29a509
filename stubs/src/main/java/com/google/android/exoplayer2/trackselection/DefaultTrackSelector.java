// Stand-in for ExoPlayer's track selector; the stand-in player has no tracks to choose.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
}
