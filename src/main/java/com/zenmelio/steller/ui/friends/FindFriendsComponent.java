/*
 * Declares the activity-scoped Dagger subcomponent, built from FragmentModule and InstagramModule,
 * that fills the injected fields of the three friend-finding fragments.
 */
package com.zenmelio.steller.ui.friends;

import com.zenmelio.common.di.ActivityScope;
import com.zenmelio.steller.data.api.instagram.InstagramModule;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import dagger.Subcomponent;

/** Component for the finding friends. */
@ActivityScope
@Subcomponent(modules = {FragmentModule.class, InstagramModule.class})
public interface FindFriendsComponent {
  void inject(FindFriendsFragment target);

  void inject(FindFriendsLocalFragment target);

  void inject(FindFriendsSocialFragment target);
}
