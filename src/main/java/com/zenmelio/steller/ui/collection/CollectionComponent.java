/*
 * Dagger subcomponent, scoped to an activity, that uses FragmentModule to inject fields into
 * CollectionFragment.
 */
package com.zenmelio.steller.ui.collection;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = {FragmentModule.class})
public interface CollectionComponent {

    void inject(CollectionFragment fragment);
}
