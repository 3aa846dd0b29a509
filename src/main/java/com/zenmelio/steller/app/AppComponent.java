/*
 * Declares the root Dagger graph, a @Singleton component built from AppModule and DataModule, and
 * through AppModule also from the analytics, Fabric and Firebase modules. Apart from inject, every
 * method is a subcomponent factory: each call creates a new child component from the module passed
 * in, and that child can reach every binding of this graph. @Singleton objects such as IAnalytics
 * and the shared database are therefore shared with all these children. Singletons are held by a
 * component instance, so they are single only within one instance of this component.
 */
package com.zenmelio.steller.app;

import com.zenmelio.steller.app.notifications.PushNotificationComponent;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.app.user.UserModule;
import com.zenmelio.steller.data.DataModule;
import com.zenmelio.steller.ui.authoring.AuthoringComponent;
import com.zenmelio.steller.ui.authoring.v2.Authoring2Component;
import com.zenmelio.steller.ui.collection.CollectionComponent;
import com.zenmelio.steller.ui.collection.EditCollectionComponent;
import com.zenmelio.steller.ui.collection.RepublishComponent;
import com.zenmelio.steller.ui.common.di.ActivityModule;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.navigation.NavigationComponent;
import com.zenmelio.steller.ui.common.navigation.navroot.NavRootComponent;
import com.zenmelio.steller.ui.deeplink.DeepLinkComponent;
import com.zenmelio.steller.ui.explore.ExploreComponent;
import com.zenmelio.steller.ui.feed.collection.CollectionFeedComponent;
import com.zenmelio.steller.ui.feed.comment.CommentFeedComponent;
import com.zenmelio.steller.ui.feed.draft.DraftFeedComponent;
import com.zenmelio.steller.ui.feed.notification.NotificationFeedComponent;
import com.zenmelio.steller.ui.feed.onboarding.OnboardingUserFeedComponent;
import com.zenmelio.steller.ui.feed.search.hashtag.HashtagSearchComponent;
import com.zenmelio.steller.ui.feed.search.user.UserSearchComponent;
import com.zenmelio.steller.ui.feed.story.StoryFeedComponent;
import com.zenmelio.steller.ui.feed.template.TemplateFeedComponent;
import com.zenmelio.steller.ui.feed.topic.TopicFeedComponent;
import com.zenmelio.steller.ui.feed.user.UserFeedComponent;
import com.zenmelio.steller.ui.feed.user.featured.FeaturedUserFeedComponent;
import com.zenmelio.steller.ui.friends.FindFriendsComponent;
import com.zenmelio.steller.ui.home.HomeComponent;
import com.zenmelio.steller.ui.list.comment.CommentListComponent;
import com.zenmelio.steller.ui.main.StellerTabComponent;
import com.zenmelio.steller.ui.mediapicker.MediaPickerComponent;
import com.zenmelio.steller.ui.mostviewed.MostViewedComponent;
import com.zenmelio.steller.ui.notifications.NotificationsComponent;
import com.zenmelio.steller.ui.onboarding.OnboardingComponent;
import com.zenmelio.steller.ui.player.DraftPlayerComponent;
import com.zenmelio.steller.ui.player.PlayerComponent;
import com.zenmelio.steller.ui.player.view.endpage.EndPageComponent;
import com.zenmelio.steller.ui.profile.EditAvatarComponent;
import com.zenmelio.steller.ui.profile.EditProfileComponent;
import com.zenmelio.steller.ui.profile.ProfileComponent;
import com.zenmelio.steller.ui.profile.settings.UserSettingsComponent;
import com.zenmelio.steller.ui.profile.sharing.ShareProfileComponent;
import com.zenmelio.steller.ui.settings.SettingsComponent;
import com.zenmelio.steller.ui.sharing.ShareComponent;
import com.zenmelio.steller.ui.signin.SignInComponent;
import com.zenmelio.steller.ui.theme.ThemeFeedComponent;
import com.zenmelio.steller.ui.theme.ThemePickerComponent;
import com.zenmelio.steller.ui.theme.ThemePreviewComponent;
import com.zenmelio.steller.ui.topic.TopicComponent;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AppModule.class,
        DataModule.class})
public interface AppComponent {

    // Members injection: fills the @Inject fields and methods of the given StellerApp from this
    // graph, so those fields are unset until this has been called.
    void inject(StellerApp app);

    // The caller supplies the UserModule instance, so any values it carries stay fixed for the
    // life of the child component created here.
    UserComponent user(UserModule module);

    // Takes no module, so every module of this child must be one Dagger can create by itself.
    PushNotificationComponent pushNotification();

    // From here on, children take either a FragmentModule or an ActivityModule instance from the
    // caller; each call returns a new child, and keeping it is the caller's job.
    NavRootComponent navRoot(FragmentModule module);

    // Two separate authoring graphs exist side by side, both built from an ActivityModule;
    // changing the bindings of one does not change the other.
    AuthoringComponent authoring(ActivityModule module);

    Authoring2Component authoringV2(ActivityModule module);

    CollectionComponent collection(FragmentModule module);

    DeepLinkComponent deepLink(ActivityModule module);

    EditAvatarComponent editAvatar(ActivityModule module);

    EditCollectionComponent editCollection(ActivityModule module);

    EditProfileComponent editProfile(ActivityModule module);

    FeaturedUserFeedComponent featuredUser(FragmentModule module);

    FindFriendsComponent findFriends(FragmentModule module);

    HomeComponent home(FragmentModule module);

    MostViewedComponent mostViewed(FragmentModule module);

    // Navigation has its own ActivityModule-based graph, separate from the NavRootComponent built
    // from a FragmentModule above.
    NavigationComponent navigation(ActivityModule module);

    OnboardingComponent onboarding(ActivityModule module);

    RepublishComponent republish(FragmentModule module);

    SettingsComponent settings(ActivityModule module);

    ShareProfileComponent shareProfile(FragmentModule module);

    SignInComponent signIn(FragmentModule module);

    // Each call builds a new child graph even with the same module, so objects scoped to that
    // child are not shared between two calls.
    StellerTabComponent steller(ActivityModule module);

    OnboardingUserFeedComponent onboardingUser(FragmentModule module);

    NotificationsComponent notifications(FragmentModule module);

    UserFeedComponent userFeed(FragmentModule module);

    StoryFeedComponent storyFeed(FragmentModule module);

    CollectionFeedComponent collectionFeed(FragmentModule module);

    UserSearchComponent userSearch(FragmentModule module);

    DraftFeedComponent draftFeed(FragmentModule module);

    TemplateFeedComponent templateFeed(FragmentModule module);

    TopicFeedComponent topicFeed(FragmentModule module);

    HashtagSearchComponent hashtagSearch(FragmentModule module);

    NotificationFeedComponent notificationFeed(FragmentModule module);

    CommentFeedComponent commentFeed(FragmentModule module);

    MediaPickerComponent mediaPicker(FragmentModule module);

    ShareComponent share(FragmentModule module);

    TopicComponent topic(FragmentModule module);

    // The player and the draft player further down are separate children, each built from its own
    // FragmentModule.
    PlayerComponent player(FragmentModule module);

    UserSettingsComponent userSettings(FragmentModule module);

    EndPageComponent endPage(FragmentModule module);

    ProfileComponent profile(FragmentModule module);

    ExploreComponent explore(FragmentModule module);

    CommentListComponent commentList(FragmentModule module);

    DraftPlayerComponent draftPlayer(FragmentModule module);

    ThemePickerComponent themePicker(FragmentModule module);

    ThemePreviewComponent themePreview(FragmentModule module);

    // Theme picker, preview and feed each get their own child graph, so they share only what comes
    // from this root graph.
    ThemeFeedComponent themeFeed(FragmentModule module);
}
