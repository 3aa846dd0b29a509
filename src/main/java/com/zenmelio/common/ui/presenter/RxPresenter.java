package com.zenmelio.common.ui.presenter;

import androidx.annotation.CallSuper;

import com.zenmelio.common.rx.OperatorPauseWhile;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * A {@link Presenter} that handles cleaning up of {@link Subscription}s using the lifecycle
 * events provided by {@link Presenter}.
 */
public class RxPresenter extends DelegatingPresenter {

    /** A helper {@link Subscription} allows cleaning up of subscriptions when necessary */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /** Emits the most recent lifecycle event for this presenter */
    private final BehaviorSubject<Lifecycle> lifecycleEvents = BehaviorSubject.create();

    @Override
    @CallSuper
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing a CompositeSubscription is permanent. Any subscription registered after
        // destroy is unsubscribed as soon as it is added.
        subscriptions.unsubscribe();
        // DESTROYED is not RESUMED, so streams using pauseWhileNotResumed stay paused after
        // destroy.
        lifecycleEvents.onNext(Lifecycle.DESTROYED);
    }

    @Override
    @CallSuper
    public void onPause() {
        super.onPause();
        lifecycleEvents.onNext(Lifecycle.PAUSED);
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        lifecycleEvents.onNext(Lifecycle.RESUMED);
    }

    /**
     * Operator that pauses emission of items while this presenter is not resumed
     * @param <T> The type of observable
     * @return The {@link Observable.Operator} to lift with
     */
    protected <T> Observable.Operator<T, T> pauseWhileNotResumed() {
        // Emits true, meaning pause, for every event other than RESUMED. BehaviorSubject replays
        // the latest event to each new subscriber, so a late-lifted operator sees the current
        // state.
        return new OperatorPauseWhile<>(lifecycleEvents.map(lifecycle -> lifecycle != Lifecycle.RESUMED));
    }

    /**
     * Register a {@link Subscription} to be unsubscribed when this presenter is destroyed
     * @param subscription The {@link Subscription} to register
     */
    protected void register(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Represents the lifecycle of a presenter
     */
    private enum Lifecycle {
        PAUSED, RESUMED, DESTROYED;
    }
}
