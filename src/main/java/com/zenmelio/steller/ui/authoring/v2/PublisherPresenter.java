/*
 * Presenter for the publishing screen that holds its fragment view and turns a back press into a
 * cancel call on the fragment's listener.
 */
package com.zenmelio.steller.ui.authoring.v2;

import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter;

import javax.inject.Inject;

public class PublisherPresenter extends NavigatingPresenter {
    private PublisherFragment view;

    @Inject
    public PublisherPresenter() {}

    public PublisherFragment getView() {
        return view;
    }

    public boolean onBackPressed() {
        // view must already be set through setView, which the fragment does in onAttach.
        PublisherFragment.Listener listener = view.getListener();
        if (listener != null) {
            listener.onCancelPublish();
        }

        // the back press is always consumed here
        return true;
    }

    public void setView(PublisherFragment view) {
        this.view = view;
    }
}
