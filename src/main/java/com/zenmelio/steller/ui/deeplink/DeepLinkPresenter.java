/*
 * Presenter that closes the link activity and passes the URI to the activityNavigator inherited
 * from NavigatingPresenter.
 */
package com.zenmelio.steller.ui.deeplink;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter;

import javax.inject.Inject;

public class DeepLinkPresenter extends NavigatingPresenter {

    @Inject
    public DeepLinkPresenter() {
    }

    /**
     * uri may be null and is forwarded unchanged; finish() only schedules the close, so the
     * navigation call after it still runs.
     */
    public void onCreate(@NonNull DeepLinkActivity activity, Uri uri) {
        activity.finish();
        activityNavigator.navigateToSteller(uri);
    }
}
