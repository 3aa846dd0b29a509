package com.zenmelio.common.rx;

import rx.Subscriber;

/**
 * Subscriber for callers that only care about items and errors: completion is ignored.
 */
public abstract class SimpleSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }
}
