package com.zenmelio.steller.app;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zenmelio.common.rx.RxHttp;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.common.Images;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.data.api.instagram.InstagramModule;
import com.zenmelio.steller.ui.collection.EditCollectionActivity;
import com.zenmelio.steller.ui.collection.EditCollectionActivity_MembersInjector;
import com.zenmelio.steller.ui.collection.EditCollectionComponent;
import com.zenmelio.steller.ui.collection.EditCollectionPresenter;
import com.zenmelio.steller.ui.collection.EditCollectionPresenter_Factory;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.di.ActivityModule;
import com.zenmelio.steller.ui.common.di.ActivityModule_GetActivityNavigatorFactory;
import com.zenmelio.steller.ui.common.di.ActivityModule_GetFragmentNavigatorFactory;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.di.FragmentModule_GetActivityNavigatorFactory;
import com.zenmelio.steller.ui.common.di.FragmentModule_GetFragmentNavigatorFactory;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter_MembersInjector;
import com.zenmelio.steller.ui.common.view.follow.FollowButtonPresenter;
import com.zenmelio.steller.ui.common.view.follow.FollowButtonPresenter_Factory;
import com.zenmelio.steller.ui.explore.ExploreComponent;
import com.zenmelio.steller.ui.explore.ExploreFragment;
import com.zenmelio.steller.ui.explore.ExploreFragment_MembersInjector;
import com.zenmelio.steller.ui.explore.ExplorePresenter;
import com.zenmelio.steller.ui.explore.ExplorePresenter_Factory;
import com.zenmelio.steller.ui.explore.ExploreSearchFragment;
import com.zenmelio.steller.ui.explore.ExploreSearchFragment_MembersInjector;
import com.zenmelio.steller.ui.explore.ExploreSearchPresenter;
import com.zenmelio.steller.ui.explore.ExploreSearchPresenter_Factory;
import com.zenmelio.steller.ui.feed.draft.DraftFeedComponent;
import com.zenmelio.steller.ui.feed.draft.DraftFeedFragment;
import com.zenmelio.steller.ui.feed.draft.DraftFeedFragment_MembersInjector;
import com.zenmelio.steller.ui.feed.draft.DraftFeedPresenter;
import com.zenmelio.steller.ui.feed.draft.DraftFeedPresenter_Factory;
import com.zenmelio.steller.ui.feed.user.featured.FeaturedUserFeedComponent;
import com.zenmelio.steller.ui.feed.user.featured.FeaturedUserFeedFragment;
import com.zenmelio.steller.ui.feed.user.featured.FeaturedUserFeedFragment_MembersInjector;
import com.zenmelio.steller.ui.feed.user.featured.FeaturedUserFeedPresenter;
import com.zenmelio.steller.ui.feed.user.featured.FeaturedUserFeedPresenter_Factory;
import com.zenmelio.steller.ui.friends.FindFriendsComponent;
import com.zenmelio.steller.ui.friends.FindFriendsFragment;
import com.zenmelio.steller.ui.friends.FindFriendsFragment_MembersInjector;
import com.zenmelio.steller.ui.friends.FindFriendsLocalFragment;
import com.zenmelio.steller.ui.friends.FindFriendsLocalFragment_MembersInjector;
import com.zenmelio.steller.ui.friends.FindFriendsLocalPresenter;
import com.zenmelio.steller.ui.friends.FindFriendsPresenter;
import com.zenmelio.steller.ui.friends.FindFriendsSocialFragment;
import com.zenmelio.steller.ui.friends.FindFriendsSocialFragment_MembersInjector;
import com.zenmelio.steller.ui.friends.FindFriendsSocialPresenter;
import com.zenmelio.steller.ui.friends.FindFriendsSocialPresenter_Factory;
import com.zenmelio.steller.ui.player.view.endpage.EndPageComponent;
import com.zenmelio.steller.ui.player.view.endpage.EndPageFragment;
import com.zenmelio.steller.ui.player.view.endpage.EndPageFragment_MembersInjector;
import com.zenmelio.steller.ui.player.view.endpage.EndPagePresenter;
import com.zenmelio.steller.ui.player.view.endpage.EndPagePresenter_Factory;
import com.zenmelio.steller.ui.profile.EditAvatarActivity;
import com.zenmelio.steller.ui.profile.EditAvatarActivity_MembersInjector;
import com.zenmelio.steller.ui.profile.EditAvatarComponent;
import com.zenmelio.steller.ui.profile.EditAvatarPresenter;
import com.zenmelio.steller.ui.profile.EditAvatarPresenter_Factory;
import com.zenmelio.steller.ui.profile.EditProfileActivity;
import com.zenmelio.steller.ui.profile.EditProfileActivity_MembersInjector;
import com.zenmelio.steller.ui.profile.EditProfileComponent;
import com.zenmelio.steller.ui.profile.EditProfilePresenter;
import com.zenmelio.steller.ui.profile.EditProfilePresenter_Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component that owns the shared providers and the per-screen inner components. The inner
 * components are non-static, so each one reads these provider fields every time it builds a
 * presenter, not once when it is created.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The four provider fields must be assigned before any inner component injects anything. An
   * unset field fails with a NullPointerException on the first get().
   */
  private Provider<Images> imagesProvider;

  private Provider<Preferences> preferencesProvider;

  private Provider<RxHttp> rxHttpProvider;

  private Provider<SchedulerManager> schedulerManagerProvider;

  /**
   * Injector for the draft feed screen. It holds only the FragmentModule and takes everything else
   * from the outer providers.
   */
  private final class DraftFeedComponentImpl implements DraftFeedComponent {
    private FragmentModule fragmentModule;

    /**
     * The module must be non-null. initialize() rejects null, so construction fails at once rather
     * than at the first inject call.
     */
    private DraftFeedComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    /**
     * A navigator is requested afresh on every call and nothing is cached here. It is the only
     * navigator that needs Preferences, and it reads the current preferencesProvider value each
     * time.
     */
    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
          fragmentModule, preferencesProvider.get());
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      // Preconditions.checkNotNull throws a NullPointerException on null. It returns the same
      // reference, so the field holds the caller's module itself.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
    }

    @Override
    public void inject(DraftFeedFragment target) {
      injectDraftFeedFragment(target);
    }

    /**
     * Fills a presenter that is already constructed and returns the same instance, which is why
     * callers may ignore the return value.
     */
    @CanIgnoreReturnValue
    private DraftFeedPresenter injectDraftFeedPresenter(DraftFeedPresenter instance) {
      // Order is activity navigator, then fragment navigator, then schedulers. Each setter
      // receives its own call to the module or provider, so the two navigators are obtained
      // separately.
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      // Only presenters that go through UserScopedPresenter_MembersInjector get schedulers here.
      // The others in this file receive navigators only.
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DraftFeedFragment injectDraftFeedFragment(DraftFeedFragment instance) {
      // The presenter is fully built and injected before the fragment receives it. The fragment
      // never sees one with null navigators.
      DraftFeedFragment_MembersInjector.injectPresenter(instance, getDraftFeedPresenter());
      return instance;
    }

    /**
     * There is no scoping, so every call yields a new presenter. Injecting the same fragment twice
     * replaces its presenter with a different instance.
     */
    private DraftFeedPresenter getDraftFeedPresenter() {
      return injectDraftFeedPresenter(DraftFeedPresenter_Factory.newDraftFeedPresenter());
    }
  }

  /**
   * Activity-based injector. Unlike the fragment components, both navigators come from the
   * ActivityModule alone, with no Preferences.
   */
  private final class EditAvatarComponentImpl implements EditAvatarComponent {
    private ActivityModule activityModule;

    private EditAvatarComponentImpl(ActivityModule activityModuleParam) {
      initialize(activityModuleParam);
    }

    private void initialize(final ActivityModule activityModuleParam) {
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
    }

    @Override
    public void inject(EditAvatarActivity target) {
      injectEditAvatarActivity(target);
    }

    @CanIgnoreReturnValue
    private EditAvatarPresenter injectEditAvatarPresenter(EditAvatarPresenter instance) {
      // The activity navigator and fragment navigator are both derived from the same
      // activityModule, each through its own factory call.
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(activityModule));
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EditAvatarActivity injectEditAvatarActivity(EditAvatarActivity instance) {
      EditAvatarActivity_MembersInjector.injectPresenter(instance, getEditAvatarPresenter());
      return instance;
    }

    private EditAvatarPresenter getEditAvatarPresenter() {
      // The constructor takes images, HTTP and schedulers from the outer providers. Schedulers are
      // then set a second time by injectEditAvatarPresenter, each from its own get() call.
      return injectEditAvatarPresenter(EditAvatarPresenter_Factory.newEditAvatarPresenter(imagesProvider.get(), rxHttpProvider.get(), schedulerManagerProvider.get()));
    }
  }

  private final class EditCollectionComponentImpl implements EditCollectionComponent {
    private ActivityModule activityModule;

    private EditCollectionComponentImpl(ActivityModule activityModuleParam) {
      initialize(activityModuleParam);
    }

    private void initialize(final ActivityModule activityModuleParam) {
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
    }

    @Override
    public void inject(EditCollectionActivity target) {
      injectEditCollectionActivity(target);
    }

    @CanIgnoreReturnValue
    private EditCollectionPresenter injectEditCollectionPresenter(EditCollectionPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(activityModule));
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EditCollectionActivity injectEditCollectionActivity(EditCollectionActivity instance) {
      EditCollectionActivity_MembersInjector.injectPresenter(instance, getEditCollectionPresenter());
      return instance;
    }

    private EditCollectionPresenter getEditCollectionPresenter() {
      // The constructor gets images and schedulers. Schedulers are injected again afterwards by
      // injectEditCollectionPresenter.
      return injectEditCollectionPresenter(EditCollectionPresenter_Factory.newEditCollectionPresenter(imagesProvider.get(), schedulerManagerProvider.get()));
    }
  }

  private final class EditProfileComponentImpl implements EditProfileComponent {
    private ActivityModule activityModule;

    private EditProfileComponentImpl(ActivityModule activityModuleParam) {
      initialize(activityModuleParam);
    }

    private void initialize(final ActivityModule activityModuleParam) {
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
    }

    @Override
    public void inject(EditProfileActivity target) {
      injectEditProfileActivity(target);
    }

    @CanIgnoreReturnValue
    private EditProfilePresenter injectEditProfilePresenter(EditProfilePresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, ActivityModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(activityModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, ActivityModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(activityModule));
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
      EditProfileActivity_MembersInjector.injectPresenter(instance, getEditProfilePresenter());
      return instance;
    }

    private EditProfilePresenter getEditProfilePresenter() {
      // Same pattern as the collection editor: images and schedulers go into the constructor, and
      // schedulers are injected again as a member.
      return injectEditProfilePresenter(EditProfilePresenter_Factory.newEditProfilePresenter(imagesProvider.get(), schedulerManagerProvider.get()));
    }
  }

  private final class EndPageComponentImpl implements EndPageComponent {
    private FragmentModule fragmentModule;

    private EndPageComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
          fragmentModule, preferencesProvider.get());
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
    }

    @Override
    public void inject(EndPageFragment target) {
      injectEndPageFragment(target);
    }

    @CanIgnoreReturnValue
    private EndPagePresenter injectEndPagePresenter(EndPagePresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EndPageFragment injectEndPageFragment(EndPageFragment instance) {
      EndPageFragment_MembersInjector.injectPresenter(instance, getEndPagePresenter());
      return instance;
    }

    private EndPagePresenter getEndPagePresenter() {
      // The presenter is built with no constructor arguments. All of its dependencies arrive
      // through injectEndPagePresenter.
      return injectEndPagePresenter(EndPagePresenter_Factory.newEndPagePresenter());
    }
  }

  /**
   * One component serves two fragments. Each inject call builds its own presenter, so the explore
   * and search screens never share one.
   */
  private final class ExploreComponentImpl implements ExploreComponent {
    private FragmentModule fragmentModule;

    private ExploreComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
          fragmentModule, preferencesProvider.get());
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
    }

    @Override
    public void inject(ExploreFragment target) {
      injectExploreFragment(target);
    }

    @Override
    public void inject(ExploreSearchFragment target) {
      injectExploreSearchFragment(target);
    }

    @CanIgnoreReturnValue
    private ExplorePresenter injectExplorePresenter(ExplorePresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ExploreFragment injectExploreFragment(ExploreFragment instance) {
      ExploreFragment_MembersInjector.injectPresenter(instance, getExplorePresenter());
      return instance;
    }

    /**
     * The search presenter receives navigators but no schedulers. Code in it that expects a
     * scheduler manager would find none set by this component.
     */
    @CanIgnoreReturnValue
    private ExploreSearchPresenter injectExploreSearchPresenter(
        ExploreSearchPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      return instance;
    }

    @CanIgnoreReturnValue
    private ExploreSearchFragment injectExploreSearchFragment(ExploreSearchFragment instance) {
      ExploreSearchFragment_MembersInjector.injectPresenter(instance, getExploreSearchPresenter());
      return instance;
    }

    private ExplorePresenter getExplorePresenter() {
      return injectExplorePresenter(ExplorePresenter_Factory.newExplorePresenter());
    }

    private ExploreSearchPresenter getExploreSearchPresenter() {
      return injectExploreSearchPresenter(ExploreSearchPresenter_Factory.newExploreSearchPresenter());
    }
  }

  /**
   * The featured feed presenter depends on a FollowButtonPresenter. Each feed presenter gets its
   * own, built inside getFeaturedUserFeedPresenter.
   */
  private final class FeaturedUserFeedComponentImpl implements FeaturedUserFeedComponent {
    private FragmentModule fragmentModule;

    private FeaturedUserFeedComponentImpl(FragmentModule fragmentModuleParam) {
      initialize(fragmentModuleParam);
    }

    private FragmentNavigator getFragmentNavigator() {
      return FragmentModule_GetFragmentNavigatorFactory.proxyGetFragmentNavigator(
          fragmentModule, preferencesProvider.get());
    }

    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
    }

    @Override
    public void inject(FeaturedUserFeedFragment target) {
      injectFeaturedUserFeedFragment(target);
    }

    /**
     * The follow button presenter is injected the same way as the screen presenters, even though
     * it is built as a constructor argument for another presenter.
     */
    @CanIgnoreReturnValue
    private FollowButtonPresenter injectFollowButtonPresenter(FollowButtonPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FeaturedUserFeedPresenter injectFeaturedUserFeedPresenter(
        FeaturedUserFeedPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FeaturedUserFeedFragment injectFeaturedUserFeedFragment(
        FeaturedUserFeedFragment instance) {
      FeaturedUserFeedFragment_MembersInjector.injectPresenter(instance, getFeaturedUserFeedPresenter());
      return instance;
    }

    private FollowButtonPresenter getFollowButtonPresenter() {
      // The activity navigator reaches this presenter twice: once through the constructor here,
      // and again as a member in injectFollowButtonPresenter, from two separate factory calls.
      return injectFollowButtonPresenter(FollowButtonPresenter_Factory.newFollowButtonPresenter(FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule)));
    }

    private FeaturedUserFeedPresenter getFeaturedUserFeedPresenter() {
      // The follow button presenter is fully injected before being passed in. A new one is built
      // on every call, so feed presenters never share follow buttons.
      return injectFeaturedUserFeedPresenter(FeaturedUserFeedPresenter_Factory.newFeaturedUserFeedPresenter(getFollowButtonPresenter()));
    }
  }

  /**
   * One component injects three fragments, each with its own presenter type. Only the local and
   * social presenters receive schedulers.
   */
  private final class FindFriendsComponentImpl implements FindFriendsComponent {
    private FragmentModule fragmentModule;

    private InstagramModule instagramModule;

    /**
     * Sets up both modules. fragmentModule comes from the caller and must be non-null, while
     * instagramModule is always created here.
     */
    private void initialize(final FragmentModule fragmentModuleParam) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModuleParam);
      // A new InstagramModule is made per component instance, so no state in it is shared between
      // find-friends screens.
      this.instagramModule = new InstagramModule();
    }

    @Override
    public void inject(FindFriendsFragment target) {
      injectFindFriendsFragment(target);
    }

    @Override
    public void inject(FindFriendsLocalFragment target) {
      injectFindFriendsLocalFragment(target);
    }

    @Override
    public void inject(FindFriendsSocialFragment target) {
      injectFindFriendsSocialFragment(target);
    }

    /**
     * Like the search presenter, this one receives navigators only and no schedulers.
     */
    @CanIgnoreReturnValue
    private FindFriendsPresenter injectFindFriendsPresenter(FindFriendsPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      return instance;
    }

    @CanIgnoreReturnValue
    private FindFriendsFragment injectFindFriendsFragment(FindFriendsFragment instance) {
      // The presenter passed here is already fully injected, matching the order used by every
      // other screen in this file.
      FindFriendsFragment_MembersInjector.injectPresenter(instance, getFindFriendsPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private FindFriendsLocalPresenter injectFindFriendsLocalPresenter(
        FindFriendsLocalPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FindFriendsLocalFragment injectFindFriendsLocalFragment(
        FindFriendsLocalFragment instance) {
      FindFriendsLocalFragment_MembersInjector.injectPresenter(instance, getFindFriendsLocalPresenter());
      return instance;
    }

    /**
     * The social presenter takes an auth client through its constructor, and then navigators and
     * schedulers as members.
     */
    @CanIgnoreReturnValue
    private FindFriendsSocialPresenter injectFindFriendsSocialPresenter(
        FindFriendsSocialPresenter instance) {
      NavigatingPresenter_MembersInjector.injectActivityNavigator(
          instance, FragmentModule_GetActivityNavigatorFactory.proxyGetActivityNavigator(fragmentModule));
      NavigatingPresenter_MembersInjector.injectFragmentNavigator(
          instance, getFragmentNavigator());
      UserScopedPresenter_MembersInjector.injectSchedulers(
          instance, schedulerManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FindFriendsSocialFragment injectFindFriendsSocialFragment(
        FindFriendsSocialFragment instance) {
      FindFriendsSocialFragment_MembersInjector.injectPresenter(instance, getFindFriendsSocialPresenter());
      return instance;
    }

    private FindFriendsSocialPresenter getFindFriendsSocialPresenter() {
      return injectFindFriendsSocialPresenter(FindFriendsSocialPresenter_Factory.newFindFriendsSocialPresenter(getInstagramAuthClient()));
    }
  }
}
