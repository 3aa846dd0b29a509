/*
 * Dagger subcomponent, scoped per activity, that uses ActivityModule to inject an
 * EditCollectionActivity.
 */
package com.zenmelio.steller.ui.collection;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.ActivityModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = ActivityModule.class)
public interface EditCollectionComponent {
    void inject(EditCollectionActivity activity);
}
