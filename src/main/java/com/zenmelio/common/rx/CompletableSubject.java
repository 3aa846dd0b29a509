package com.zenmelio.common.rx;

import rx.Completable;
import rx.subjects.AsyncSubject;

/**
 * A Completable that completes when onCompleted is called. Subscribers that come later complete at
 * once; further calls to onCompleted do nothing.
 */
public final class CompletableSubject extends Completable {

    private final AsyncSubject<Void> subject;

    private CompletableSubject(AsyncSubject<Void> subject) {
        super(subscriber -> subject.toCompletable().unsafeSubscribe(subscriber));
        this.subject = subject;
    }

    public static CompletableSubject create() {
        return new CompletableSubject(AsyncSubject.<Void>create());
    }

    public void onCompleted() {
        subject.onCompleted();
    }
}
