package com.zenmelio.common.rx;

import com.google.common.base.Stopwatch;
import com.zenmelio.common.utils.ProgressListener;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Completable;
import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Helpers for composing observables.
 */
public final class Observables {

    private static final Logger logger = LoggerFactory.getLogger(Observables.class);

    /**
     * Emits one null item, then completes.
     */
    public static final Observable<Void> VOID = Observable.just(null);

    private Observables() {
    }

    /**
     * Waits for the future on the given scheduler and emits its result.
     */
    public static <T> Observable<T> from(Future<? extends T> future, Scheduler scheduler) {
        return Observable.from(future, scheduler);
    }

    /**
     * Subscribes to the source only once the given completable has completed.
     */
    public static <T> Observable.Transformer<T, T> delay(Completable until) {
        return source -> until.andThen(source);
    }

    public static <T> Observable.Transformer<T, T> lastOrDefault(T defaultValue) {
        return source -> source.lastOrDefault(defaultValue);
    }

    public static <T> Observable.Transformer<T, T> singleOrDefault(T defaultValue) {
        return source -> source.singleOrDefault(defaultValue);
    }

    /**
     * Reports the milliseconds from subscription to completion.
     */
    public static <T> Observable.Transformer<T, T> time(Action1<Long> callback) {
        return source -> Observable.defer(() -> {
            Stopwatch stopwatch = Stopwatch.createStarted();
            return source.doOnCompleted(() -> callback.call(stopwatch.elapsed(TimeUnit.MILLISECONDS)));
        });
    }

    /**
     * Reports progress for work that tells none: it grows evenly up to 99 over the expected time
     * and reaches 100 when the source completes.
     */
    public static <T> Observable.Operator<T, T> withExpectedProgress(ProgressListener listener, long expected, TimeUnit unit) {
        return child -> {
            Subscription ticks = Observable.interval(unit.toNanos(expected) / 100, TimeUnit.NANOSECONDS)
                    .take(99)
                    .subscribe(tick -> listener.onProgress(tick.intValue() + 1));
            child.add(ticks);
            return new Subscriber<T>(child) {
                @Override
                public void onCompleted() {
                    ticks.unsubscribe();
                    listener.onProgress(100);
                    child.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    ticks.unsubscribe();
                    child.onError(e);
                }

                @Override
                public void onNext(T t) {
                    child.onNext(t);
                }
            };
        };
    }

    public static <T> Void toVoid(T ignored) {
        return null;
    }

    public static <T> void noop(T ignored) {
    }

    public static void onErrorLog(Throwable e) {
        logger.warn("Unhandled error", e);
    }
}
