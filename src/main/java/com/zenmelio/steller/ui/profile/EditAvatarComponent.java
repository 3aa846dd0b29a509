/*
 * Activity-scoped Dagger subcomponent, built with ActivityModule, that injects
 * EditAvatarActivity's fields.
 */
package com.zenmelio.steller.ui.profile;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.ActivityModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = ActivityModule.class)
public interface EditAvatarComponent {

    void inject(EditAvatarActivity view);
}
