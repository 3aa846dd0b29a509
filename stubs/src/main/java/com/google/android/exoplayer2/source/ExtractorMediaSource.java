// Stand-in for ExoPlayer's source for a media file at a URI; no media is read here, so its length
// is not known.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource implements MediaSource {

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
            ExtractorsFactory extractorsFactory, Handler eventHandler, EventListener eventListener) {
    }

    @Override
    public long getDurationUs() {
        return C.TIME_UNSET;
    }

    /** Told of load errors; no media is loaded here. */
    public interface EventListener {
    }
}
