package com.zenmelio.common.rx;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action0;

/**
 * Closes a Closeable the first time it is called, so it can serve both as termination and as
 * unsubscription action.
 */
public class DisposeCloseableAction implements Action0 {

    private static final Logger logger = LoggerFactory.getLogger(DisposeCloseableAction.class);

    private final AtomicBoolean closed = new AtomicBoolean();
    private final Closeable closeable;

    public DisposeCloseableAction(Closeable closeable) {
        this.closeable = closeable;
    }

    @Override
    public void call() {
        if (closed.compareAndSet(false, true)) {
            try {
                closeable.close();
            } catch (IOException e) {
                logger.warn("Could not close {}", closeable, e);
            }
        }
    }
}
