/*
 * Base presenter holding the two injected navigators. Activity navigation is a plain field.
 * Fragment navigation may be absent and is reached through navigator(), which throws
 * IllegalStateException instead of returning null.
 */
package com.zenmelio.steller.ui.common.presenter;

import androidx.annotation.Nullable;

import com.zenmelio.common.ui.presenter.RxPresenter;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;

import javax.inject.Inject;

public abstract class NavigatingPresenter extends RxPresenter {

    @Inject
    protected ActivityNavigator activityNavigator;

    @Inject
    @Nullable
    protected FragmentNavigator fragmentNavigator;

    public FragmentNavigator navigator() {
        if (fragmentNavigator == null) {
            throw new IllegalStateException("Fragment navigation not available.");
        }
        return fragmentNavigator;
    }
}
