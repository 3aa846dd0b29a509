// Stand-in for ExoPlayer's default factory of media container readers; nothing is read here.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
}
