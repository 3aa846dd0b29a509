/*
 * Dagger subcomponent, scoped to the activity and built from the fragment module, that injects the
 * hashtag search fragment.
 */
package com.zenmelio.steller.ui.feed.search.hashtag;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = {
        FragmentModule.class
})
public interface HashtagSearchComponent {
    void inject(HashtagSearchFragment fragment);
}
