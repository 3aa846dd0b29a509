package com.zenmelio.common.rx;

import com.zenmelio.common.utils.ProgressListener;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts bytes done out of a known total and reports the percentage, 0 to 100, each time it grows.
 * Safe to update from several threads.
 */
public class ProgressTracker {

    private final AtomicLong done = new AtomicLong();
    private final ProgressListener listener;
    private final long total;
    private int lastProgress;

    public ProgressTracker(ProgressListener listener, long total) {
        this.listener = listener;
        this.total = total;
    }

    public void updateProgress(long bytes) {
        long current = done.addAndGet(bytes);
        int progress = total > 0 ? (int) Math.min(100L, current * 100L / total) : 100;
        synchronized (this) {
            if (progress <= lastProgress) {
                return;
            }
            lastProgress = progress;
        }
        listener.onProgress(progress);
    }
}
