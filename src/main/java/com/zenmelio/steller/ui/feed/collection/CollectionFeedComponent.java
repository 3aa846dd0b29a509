/*
 * Activity-scoped Dagger subcomponent built with a FragmentModule, used to inject a
 * CollectionFeedFragment's fields.
 */
package com.zenmelio.steller.ui.feed.collection;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = {
        FragmentModule.class
})
public interface CollectionFeedComponent {
    void inject(CollectionFeedFragment fragment);
}
