/*
 * Fetches the info held by the user component and hands its list of top feed ranges to
 * MostViewedFragment.showRanges on the main thread. The info service only arrives with the user
 * component, so loading does nothing until then. load() reruns the request, and a
 * SerialSubscription keeps only the newest request active until onDestroy.
 */
package com.zenmelio.steller.ui.mostviewed;

import com.zenmelio.common.rx.Observables;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.service.info.InfoService;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;

import javax.inject.Inject;

import rx.subscriptions.SerialSubscription;

/**
 * Presenter
 */
public class MostViewedPresenter extends UserScopedPresenter {

    /**
     * MostViewedFragment
     */
    private MostViewedFragment view;

    /**
     * InfoService
     */
    private InfoService service;

    /**
     * SerialSubscription
     */
    private final SerialSubscription subscription;

    /**
     * Init
     */
    @Inject
    public MostViewedPresenter() {
        this.subscription = new SerialSubscription();
    }

    /**
     * Set View
     * @param view
     */
    public void setView(MostViewedFragment view) {
        this.view = view;
    }

    /**
     * Set User Component
     * @param userComponent
     */
    @Override
    protected void onUserComponent(UserComponent userComponent) {
        this.service = userComponent.infoService();
    }

    /**
     * Load
     */
    @Override
    protected void load() {
        loadRanges();
    }

    /**
     * Load Ranges
     */
    public void loadRanges() {
        // Without a user component there is no service yet, so the call is skipped; load() calls
        // this method again.
        if (service == null) {
            return;
        }
        // Setting a new subscription unsubscribes the previous one, so an earlier request stops
        // delivering once a new one starts.
        subscription.set(service.get()
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(info -> view.showRanges(info.getFeedLayout().getTop()),
                        Observables::onErrorLog));
    }

    /**
     * Destroy
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        subscription.unsubscribe();
    }
}
