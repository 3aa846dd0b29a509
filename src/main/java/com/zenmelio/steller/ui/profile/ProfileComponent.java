/*
 * A Dagger subcomponent in activity scope that installs FragmentModule. Its single inject method
 * fills the injectable fields of a ProfileFragment.
 */
package com.zenmelio.steller.ui.profile;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@Subcomponent(modules = {
        FragmentModule.class
})
@ActivityScope
public interface ProfileComponent {
    void inject(ProfileFragment view);
}
