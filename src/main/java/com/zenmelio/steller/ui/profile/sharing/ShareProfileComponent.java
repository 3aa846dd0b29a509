/*
 * Dagger subcomponent, built with a FragmentModule, that fills the @Inject fields of the
 * profile-sharing fragment and of its bottom-sheet dialog.
 */
package com.zenmelio.steller.ui.profile.sharing;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = FragmentModule.class)
public interface ShareProfileComponent {
    void inject(ShareProfileFragment fragment);
    void inject(ShareProfileDialog dialog);
}
