/*
 * Dagger subcomponent, built with a FragmentModule for the fragment, that fills
 * UserSearchFragment's injected fields when the fragment calls it in onAttach.
 */
package com.zenmelio.steller.ui.feed.search.user;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = {
    FragmentModule.class
})
public interface UserSearchComponent {

    void inject(UserSearchFragment fragment);

}
