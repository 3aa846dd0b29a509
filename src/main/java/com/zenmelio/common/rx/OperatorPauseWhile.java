/*
 * Buffers every upstream notification in one queue and replays it to the child only while the
 * pause flag is false. Upstream signals and pause-signal values both enter through synchronized
 * steps and then call drain, which lets one thread at a time emit. The child therefore sees
 * notifications serially and in arrival order, even when the two sources run on different threads.
 */
package com.zenmelio.common.rx;

import java.util.ArrayDeque;
import java.util.Queue;

import rx.Notification;
import rx.Observable;
import rx.Subscriber;

/**
 * Holds back items, errors and completion while the last value of the pause signal is true (or
 * before it has sent any), and delivers them in order once it turns false.
 */
public final class OperatorPauseWhile<T> implements Observable.Operator<T, T> {

    private final Observable<Boolean> paused;

    public OperatorPauseWhile(Observable<Boolean> paused) {
        this.paused = paused;
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> child) {
        PauseSubscriber<T> parent = new PauseSubscriber<>(child);
        // The pause subscription is tied to the child, so unsubscribing downstream also stops
        // watching the signal.
        child.add(paused.subscribe(parent::setPaused));
        return parent;
    }

    static final class PauseSubscriber<T> extends Subscriber<T> {
        private final Subscriber<? super T> child;
        private final Queue<Notification<T>> queue = new ArrayDeque<>();
        private boolean paused = true;
        /**
         * True while one thread is in drain's loop; other callers only enqueue and return, leaving
         * the emitting thread to deliver their notifications.
         */
        private boolean emitting;

        PauseSubscriber(Subscriber<? super T> child) {
            super(child);
            this.child = child;
        }

        void setPaused(boolean paused) {
            synchronized (this) {
                this.paused = paused;
            }
            drain();
        }

        @Override
        public void onNext(T t) {
            offer(Notification.createOnNext(t));
        }

        @Override
        public void onError(Throwable e) {
            offer(Notification.<T>createOnError(e));
        }

        @Override
        public void onCompleted() {
            offer(Notification.<T>createOnCompleted());
        }

        private void offer(Notification<T> notification) {
            synchronized (this) {
                queue.offer(notification);
            }
            drain();
        }

        private void drain() {
            synchronized (this) {
                if (emitting) {
                    return;
                }
                emitting = true;
            }
            for (;;) {
                Notification<T> notification;
                synchronized (this) {
                    // Polled under the lock but delivered outside it, so the child runs without
                    // holding the lock, and a pause set mid-loop stops emission before the next
                    // poll.
                    notification = paused ? null : queue.poll();
                    if (notification == null) {
                        emitting = false;
                        return;
                    }
                }
                notification.accept(child);
            }
        }
    }
}
