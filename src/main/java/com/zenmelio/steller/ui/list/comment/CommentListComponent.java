/*
 * Dagger subcomponent, scoped per activity, that injects CommentListFragment using bindings from
 * FragmentModule.
 */
package com.zenmelio.steller.ui.list.comment;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = { FragmentModule.class })
public interface CommentListComponent
{
    void inject(CommentListFragment fragment);
}
