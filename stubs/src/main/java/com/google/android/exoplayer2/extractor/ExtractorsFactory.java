// Stand-in for ExoPlayer's factory of media container readers; nothing is read here.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
