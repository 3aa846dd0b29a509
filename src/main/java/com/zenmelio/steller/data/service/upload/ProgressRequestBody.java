/*
 * Streams a file as an OkHttp request body, reading it in steps of up to 2 KiB and flushing each
 * step to the sink. After each flush it reports that step's byte count to a progress tracker, so
 * the tracker sees a running series of increments rather than a total.
 */
package com.zenmelio.steller.data.service.upload;

import com.zenmelio.common.rx.ProgressTracker;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Request body for a file that reports the progress of its upload.
 */
public class ProgressRequestBody extends RequestBody {
    /**
     * Upper bound on bytes read per step; a read may return fewer, so a 10240-byte file yields at
     * least five progress updates.
     */
    private static final int SEGMENT_SIZE = 2 * 1024;

    private final File file;
    private final MediaType contentType;
    private final ProgressTracker tracker;

    public ProgressRequestBody(final File file, final MediaType contentType,
                               final ProgressTracker tracker) {
        this.file = file;
        this.contentType = contentType;
        this.tracker = tracker;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() throws IOException {
        // The length comes from the file at the time of the call, so it matches the bytes sent
        // only if the file is unchanged when writeTo runs.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        try {
            source = Okio.source(file);
            long read;

            while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                // Flushing before the tracker is told keeps reported progress in line with bytes
                // pushed out of the buffer, not just bytes read.
                sink.flush();
                tracker.updateProgress(read);
            }
        } finally {
            // Runs even when reading or the tracker throws; the null case covers Okio.source
            // failing before assignment.
            Util.closeQuietly(source);
        }
    }
}
