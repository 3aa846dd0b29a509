/*
 * Activity-scoped Dagger subcomponent built from ActivityModule whose only entry point injects
 * EditProfileActivity.
 */
package com.zenmelio.steller.ui.profile;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.ActivityModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(
    modules = {
        ActivityModule.class
    }
)
public interface EditProfileComponent {
    void inject(EditProfileActivity activity);
}
