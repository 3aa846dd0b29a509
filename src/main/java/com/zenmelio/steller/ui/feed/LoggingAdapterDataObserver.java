/*
 * Writes every RecyclerView adapter change notification to the given SLF4J logger at debug level,
 * with its arguments. It has no other effect, so attaching it to an adapter changes no behavior.
 */
package com.zenmelio.steller.ui.feed;

import androidx.recyclerview.widget.RecyclerView;

import org.slf4j.Logger;

public class LoggingAdapterDataObserver extends RecyclerView.AdapterDataObserver {
    private final Logger logger;

    public LoggingAdapterDataObserver(Logger logger) {
        this.logger = logger;
    }

    @Override
    public void onChanged() {
        logger.debug("onChanged()");
    }

    @Override
    public void onItemRangeChanged(int start, int count) {
        logger.debug("onItemRangeChanged({}, {})", start, count);
    }

    @Override
    public void onItemRangeChanged(int start, int count, Object payload) {
        // The payload is formatted through SLF4J placeholders, which print a null payload as
        // "null".
        logger.debug("onItemRangeChanged({}, {}, {})", start, count, payload);
    }

    @Override
    public void onItemRangeInserted(int start, int count) {
        logger.debug("onItemRangeInserted({}, {})", start, count);
    }

    @Override
    public void onItemRangeRemoved(int start, int count) {
        logger.debug("onItemRangeRemoved({}, {})", start, count);
    }

    @Override
    public void onItemRangeMoved(int from, int count, int to) {
        logger.debug("onItemRangeMoved({}, {}, {})", from, count, to);
    }
}
