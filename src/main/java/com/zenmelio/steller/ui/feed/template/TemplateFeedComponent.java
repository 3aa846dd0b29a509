/*
 * A Dagger subcomponent, built with a FragmentModule and scoped with ActivityScope, that fills the
 * @Inject fields of a TemplateFeedFragment.
 */
package com.zenmelio.steller.ui.feed.template;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@Subcomponent(modules = { FragmentModule.class })
@ActivityScope
public interface TemplateFeedComponent {
    void inject(TemplateFeedFragment fragment);
}
