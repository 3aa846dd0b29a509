package com.zenmelio.common.rx;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * Calls an action when the subscriber unsubscribes before the source has completed, i.e. on
 * cancellation or after an error.
 */
public final class OperatorDoOnIncompleteUnsubscribe<T> implements Observable.Operator<T, T> {

    private final Action0 action;

    private OperatorDoOnIncompleteUnsubscribe(Action0 action) {
        this.action = action;
    }

    public static <T> OperatorDoOnIncompleteUnsubscribe<T> doOnIncompleteUnsubscribe(Action0 action) {
        return new OperatorDoOnIncompleteUnsubscribe<>(action);
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> child) {
        final AtomicBoolean completed = new AtomicBoolean();
        child.add(Subscriptions.create(() -> {
            if (!completed.get()) {
                action.call();
            }
        }));
        return new Subscriber<T>(child) {
            @Override
            public void onCompleted() {
                // Set first: the subscriber unsubscribes as soon as it has completed
                completed.set(true);
                child.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                child.onError(e);
            }

            @Override
            public void onNext(T t) {
                child.onNext(t);
            }
        };
    }
}
