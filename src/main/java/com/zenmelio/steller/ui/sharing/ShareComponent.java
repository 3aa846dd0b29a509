/*
 * Activity-scoped Dagger subcomponent built with a FragmentModule; ShareStoryDialog creates it in
 * onAttach to inject itself.
 */
package com.zenmelio.steller.ui.sharing;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = FragmentModule.class)
public interface ShareComponent {
    void inject(ShareStoryDialog dialog);
}
