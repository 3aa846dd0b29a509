/*
 * Presenter base that ties loading to the signed-in user and to the resume/pause lifecycle. The
 * first onResume subscribes to the session. Each user component it emits goes to onUserComponent
 * on the emitting thread. Then, on the main thread, the presenter either calls load() if it is
 * active or marks itself INVALIDATED so the next onResume reloads. The activation subject is
 * completed whenever a component reaches the main thread.
 */
package com.zenmelio.steller.ui.common.presenter;

import androidx.annotation.VisibleForTesting;

import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.common.rx.CompletableSubject;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.app.user.UserComponent;

import javax.inject.Inject;

public abstract class UserScopedPresenter extends NavigatingPresenter {

    @Inject
    @VisibleForTesting
    public SchedulerManager schedulers;

    public enum State {INITIAL, ACTIVE, PAUSED, INVALIDATED}

    protected State state = State.INITIAL;

    protected final CompletableSubject activation = CompletableSubject.create();

    protected abstract void onUserComponent(UserComponent userComponent);

    @Override
    public void onResume() {
        super.onResume();

        if (state == State.INITIAL) {
            register(Session.observe()
                    .doOnNext(this::onUserComponent)
                    .observeOn(schedulers.forMainThread())
                    .doOnNext(user -> {
                        if (state == State.ACTIVE) {
                            load();
                        } else {
                            // Not active right now; reload the data on the next activation
                            state = State.INVALIDATED;
                        }

                        activation.onCompleted();
                    })
                    .subscribe(BackgroundObserver.<UserComponent>get()));
        }
        else if (state == State.INVALIDATED) {
            // Example: the presenter is resumed, then paused, then the user changes. The emission
            // sets INVALIDATED, so this resume calls load once before the state becomes ACTIVE.
            load();
        }
        state = State.ACTIVE;
    }

    @Override
    public void onPause() {
        super.onPause();
        state = State.PAUSED;
    }

    protected abstract void load();
}
