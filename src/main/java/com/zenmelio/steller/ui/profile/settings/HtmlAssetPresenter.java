/*
 * Adds no behaviour to NavigatingPresenter; its injectable no-argument constructor lets
 * HtmlAssetFragment receive one.
 */
package com.zenmelio.steller.ui.profile.settings;

import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter;

import javax.inject.Inject;

public class HtmlAssetPresenter extends NavigatingPresenter {

    @Inject
    public HtmlAssetPresenter() {
    }

}
