/*
 * Presenter that drives the explore fragment: on each resume it asks the view to build its child
 * fragments, and it expands the toolbar once the view reports its first layout. setView creates a
 * fresh BehaviorSubject and registers a subscription. That subscription observes on the main
 * thread and passes through pauseWhileNotResumed before reaching the expand call.
 */
package com.zenmelio.steller.ui.explore;

import androidx.annotation.NonNull;

import com.zenmelio.common.rx.Observables;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;

import javax.inject.Inject;

import rx.subjects.BehaviorSubject;

public class ExplorePresenter extends UserScopedPresenter {

    @Inject
    public ExplorePresenter() {
    }

    @Override
    protected void onUserComponent(@NonNull UserComponent userComponent) {
    }

    private BehaviorSubject<Void> laidOut;

    private ExploreFragment view;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; createFragments reuses children found by tag, so repeated calls
        // add no duplicates.
        view.createFragments();
    }

    public void setView(@NonNull ExploreFragment view) {
        this.view = view;
        // Replaced on every setView call, so each view instance gets its own one-shot layout
        // signal.
        this.laidOut = BehaviorSubject.create();
        register(laidOut.observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(
                        ignore -> {
                            view.toolbar.expand(false);
                        },
                        throwable -> {
                            Observables.onErrorLog(throwable);
                        }
                ));
    }

    @Override
    protected void load() {
    }

    public void onLayout() {
        // Emits once, then completes; any later call emits nothing on the completed subject.
        laidOut.onNext(null);
        laidOut.onCompleted();
    }
}
