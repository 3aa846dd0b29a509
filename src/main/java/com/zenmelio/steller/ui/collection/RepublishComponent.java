/*
 * Activity-scoped Dagger subcomponent built with a FragmentModule, whose single method fills
 * RepublishFragment's injected fields.
 */
package com.zenmelio.steller.ui.collection;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(
        modules = {
                FragmentModule.class
        }
)
public interface RepublishComponent {
    void inject(RepublishFragment fragment);
}
