package com.zenmelio.common.rx;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observer;

/**
 * Observer for work nobody waits on: items and completion are ignored and errors are logged.
 */
public final class BackgroundObserver<T> implements Observer<T> {

    private static final Logger logger = LoggerFactory.getLogger(BackgroundObserver.class);

    private static final BackgroundObserver<Object> INSTANCE = new BackgroundObserver<>();

    @SuppressWarnings("unchecked")
    public static <T> BackgroundObserver<T> get() {
        return (BackgroundObserver<T>) INSTANCE;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        logger.warn("Background work failed", e);
    }

    @Override
    public void onNext(T t) {
    }
}
