/*
 * Turns the About screen's three taps into navigator calls; it keeps no state of its own and uses
 * the navigator supplied by its parent class.
 */
package com.zenmelio.steller.ui.profile.settings;

import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter;

import javax.inject.Inject;

public class AboutPresenter extends NavigatingPresenter {

    @Inject
    public AboutPresenter() {
    }

    public void onPrivacyPolicyClick() {
        navigator().navigateToPrivacyPolicy();
    }

    public void onTermsOfServiceClick() {
        navigator().navigateToTermsOfService();
    }

    public void onAcknowledgementsClick() {
        navigator().navigateToAcknowledgements();
    }
}
