package com.zenmelio.common.ui.presenter;

import androidx.annotation.CallSuper;

import java.util.HashSet;
import java.util.Set;

/**
 * A {@link Presenter} that delegates its implementation to other {@link Presenter}s.
 * This allows for greater code re-use by way of composition of {@link Presenter}s
 */
public class DelegatingPresenter implements Presenter {

    /**
     * Created lazily on the first addDelegate. While it is null there are no delegates, so every
     * lifecycle method returns early.
     */
    private Set<Presenter> delegates;

    /**
     * Add a {@link Presenter} to this subject, any registered {@link Presenter}s receive the
     * same lifecycle events as this subject
     * @param presenter The {@link Presenter} to register
     */
    protected void addDelegate(Presenter presenter) {
        if (delegates == null) {
            delegates = new HashSet<>();
        }
        delegates.add(presenter);
    }

    /**
     * Remove a {@link Presenter} from this subject
     * @param presenter The {@link Presenter} to unregister
     */
    protected void removeDelegate(Presenter presenter) {
        if (delegates == null) {
            return;
        }
        delegates.remove(presenter);
    }


    @Override
    @CallSuper
    public void onResume() {
        if (delegates == null) {
            return;
        }
        // HashSet order is unspecified, so delegates must not rely on being called in registration
        // order. Adding or removing a delegate from inside a callback would change the set during
        // iteration and throw ConcurrentModificationException.
        for (Presenter presenter : delegates) {
            presenter.onResume();
        }
    }

    @Override
    @CallSuper
    public void onPause() {
        if (delegates == null) {
            return;
        }
        for (Presenter presenter : delegates) {
            presenter.onPause();
        }
    }

    @Override
    @CallSuper
    public void onDestroy() {
        if (delegates == null) {
            return;
        }
        for (Presenter presenter : delegates) {
            presenter.onDestroy();
        }
        // Emptied after notifying, so a destroyed presenter forwards nothing more unless delegates
        // are added again.
        delegates.clear();
    }
}
