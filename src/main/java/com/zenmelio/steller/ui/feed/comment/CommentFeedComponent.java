/*
 * Dagger subcomponent, scoped to the activity, that injects CommentFeedFragment using the bindings
 * from FragmentModule.
 */
package com.zenmelio.steller.ui.feed.comment;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = FragmentModule.class)
public interface CommentFeedComponent {
    void inject(CommentFeedFragment fragment);
}
