/*
 * Supplies an RxJava transformer that replaces an upstream IOException with an alternate
 * observable from a factory, while any other error passes through unchanged.
 */
package com.zenmelio.common.data.service;

import java.io.IOException;

import rx.Observable;
import rx.functions.Func0;

public class Fallback {

    private Fallback() {}

    public static <T> Observable.Transformer<T, T> fallback(
            final Func0<Observable<T>> func) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(
                    Observable<T> observable) {
                return observable.onErrorResumeNext(e -> {
                    if (e instanceof IOException) {
                        // The factory runs only after the failure, and if its observable completes
                        // without items, the original IOException is emitted instead.
                        return func.call().switchIfEmpty(
                                Observable.error(e));
                    } else {
                        return Observable.error(e);
                    }
                });
            }
        };
    }
}
