/*
 * Turns navigation requests into actions on a single NavRootFragment. Most methods build a
 * destination fragment from its factory and push it onto the root's stack, while drafts, explore,
 * home, notifications, Steller and plain URLs are handed to the root's own methods. Entity and
 * deep-link requests resolve their target first: links that DeepLinkDispatcher accepts for the
 * configured apiEndpoint get a dispatcher that is given this navigator, and other URLs are opened
 * through the root. Player requests choose between the v4 and v5 player fragments by player id.
 * finishCurrent closes the current screen by popping the root's stack, or finishes the hosting
 * activity when nothing is left to pop.
 */
package com.zenmelio.steller.ui.common;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zenmelio.common.data.model.Entities;
import com.zenmelio.common.ui.Thumbnail;
import com.zenmelio.steller.data.common.model.element.item.MapStyle;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.service.user.LinkedAccount;
import com.zenmelio.steller.ui.collection.CollectionFragment;
import com.zenmelio.steller.ui.common.navigation.NavigationActivity;
import com.zenmelio.steller.ui.common.navigation.navroot.NavRootFragment;
import com.zenmelio.steller.ui.feed.collection.CollectionFeedFragment;
import com.zenmelio.steller.ui.feed.story.StoryFeedFragment;
import com.zenmelio.steller.ui.feed.user.UserFeedFragment;
import com.zenmelio.steller.ui.friends.FindFriendsFragment;
import com.zenmelio.steller.ui.list.comment.CommentListFragment;
import com.zenmelio.steller.ui.mostviewed.MostViewedFragment;
import com.zenmelio.steller.ui.player.DraftPlayerFragment;
import com.zenmelio.steller.ui.player.PlayerFragment;
import com.zenmelio.steller.ui.player.PlayerLoaderFragment;
import com.zenmelio.steller.ui.player.v5.MapCoordinates;
import com.zenmelio.steller.ui.player.view_pager.StoryViewPagerFragment;
import com.zenmelio.steller.ui.profile.ProfileFragment;
import com.zenmelio.steller.ui.profile.settings.AboutFragment;
import com.zenmelio.steller.ui.profile.settings.ChangePasswordFragment;
import com.zenmelio.steller.ui.profile.settings.HtmlAssetFragment;
import com.zenmelio.steller.ui.profile.settings.NotificationsFragment;
import com.zenmelio.steller.ui.profile.settings.SettingsAccountFragment;
import com.zenmelio.steller.ui.profile.sharing.ShareProfileFragment;
import com.zenmelio.steller.ui.topic.TopicFragment;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Encapsulates all fragment navigation.
 */
public class FragmentNavigator {

    private static final Logger logger = LoggerFactory.getLogger(FragmentNavigator.class);

    /**
     * Every push, pop and tab-level call in this class goes through this root. The push helpers
     * and navigateToMap have parameters or locals also named fragment, which is why they write
     * this.fragment.
     */
    private final NavRootFragment fragment;
    /**
     * Passed unchanged to DeepLinkDispatcher on every deep-link check and lookup, so the same
     * links are recognised in navigateToEntity and navigateToDeepLink.
     */
    private final String apiEndpoint;

    public FragmentNavigator(NavRootFragment fragment, String apiEndpoint) {
        this.fragment = fragment;
        this.apiEndpoint = apiEndpoint;
    }

    private void pushFragment(Fragment fragment) {
        this.fragment.pushFragment(fragment);
    }

    /**
     * Only navigatePlayerViewPager uses this overload; it hands sharedView to the root together
     * with the new fragment.
     */
    private void pushFragment(Fragment fragment, View sharedView) {
        this.fragment.pushFragment(fragment, sharedView);
    }

    /**
     * Pushes a Google Maps fragment that starts at center with zoom 0. Once the map is ready, the
     * camera is refitted to the rectangle spanning bound1 and bound2, and a default marker is
     * placed on center. center, bound1 and bound2 must be non-null; mapStyle may be null.
     */
    public void navigateToMap(MapCoordinates center, MapCoordinates bound1, MapCoordinates bound2, MapStyle mapStyle) {
        logger.info("Navigate to map: coordinates = {}, bounds = [{}, {}]", center, bound1, bound2);
        // Replacing null first keeps the switch from throwing NullPointerException on a null enum.
        // DEFAULT, like any style other than STREET, SATELLITE or HYBRID, falls to the default
        // branch and yields MAP_TYPE_NONE.
        mapStyle = mapStyle == null ? MapStyle.DEFAULT : mapStyle;
        int mapType;
        switch (mapStyle) {
            case STREET:
                mapType = GoogleMap.MAP_TYPE_NORMAL;
                break;
            case SATELLITE:
                mapType = GoogleMap.MAP_TYPE_SATELLITE;
                break;
            case HYBRID:
                mapType = GoogleMap.MAP_TYPE_HYBRID;
                break;
            default:
                mapType = GoogleMap.MAP_TYPE_NONE;
        }
        // The same LatLng serves as both the initial camera target and the marker position.
        final LatLng destinationLatLng = new LatLng(center.getLatitude(), center.getLongitude());
        // The arguments are target, zoom 0, tilt 0 and bearing 0, so the map first shows the
        // widest view around center. The bounds fit inside the callback replaces this view.
        GoogleMapOptions mapOptions = new GoogleMapOptions().camera(new CameraPosition(destinationLatLng, 0, 0, 0))
                .mapType(mapType);
        SupportMapFragment fragment = SupportMapFragment.newInstance(mapOptions);
        // The callback runs later, once the map is ready, so the fragment is pushed below without
        // waiting for it. bound1 and bound2 are captured by the lambda and read only at that
        // point.
        fragment.getMapAsync(googleMap -> {
            // Including both corners in the builder makes a rectangle whatever order the corners
            // come in. Padding 0 fits that rectangle to the map's edges.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(
                    LatLngBounds.builder()
                            .include(new LatLng(bound1.getLatitude(), bound1.getLongitude()))
                            .include(new LatLng(bound2.getLatitude(), bound2.getLongitude()))
                            .build(), 0)
            );
            // Anchor (0.5, 1) pins the icon's bottom-centre, where its tip is, to the
            // destination.
            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.defaultMarker())
                    .anchor(0.5f, 1f)
                    .position(destinationLatLng);
            googleMap.addMarker(markerOptions);
        });
        pushFragment(fragment);
    }

    public void navigateToAbout() {
        logger.info("Navigate to about.");
        pushFragment(new AboutFragment());
    }

    public void navigateToAccountSettings(LinkedAccount.Type type) {
        logger.info("Navigate to account settings: type = {}", type);
        pushFragment(SettingsAccountFragment.newInstance(type));
    }

    public void navigateToAcknowledgements() {
        logger.info("Navigate to acknowledgements.");
        pushFragment(HtmlAssetFragment.newAcknowledgementsInstance());
    }

    public void navigateToCollection(long collectionId) {
        logger.info("Navigate to collection: {}", collectionId);
        pushFragment(CollectionFragment.newInstance(collectionId));
    }

    public void navigateToChangePassword() {
        logger.info("Navigate to change password.");
        pushFragment(ChangePasswordFragment.newInstance());
    }

    /**
     * Parses the link and asks DeepLinkDispatcher for a handler matching it under apiEndpoint.
     * When none matches, the call only logs. A matching dispatcher receives this navigator to act
     * on.
     */
    public void navigateToDeepLink(String link) {
        logger.info("Navigate to deep link: {}", link);
        final Uri uri = Uri.parse(link);
        final DeepLinkDispatcher.Dispatcher dispatcher = DeepLinkDispatcher.getDispatcher(uri, apiEndpoint);
        if (dispatcher != null) {
            dispatcher.dispatch(this);
        }
    }

    public void navigateToDraftPlayer(long draftId, ImageView coverView, Thumbnail coverThumbnail) {
        logger.info("Navigate to draft player: {}", draftId);
        pushFragment(DraftPlayerFragment.newInstance(draftId, coverThumbnail));
    }

    /**
     * Drafts are reached through the root instead of by pushing a fragment; explore, home,
     * notifications and Steller below work the same way.
     */
    public void navigateToDrafts() {
        logger.info("Navigate to drafts.");
        this.fragment.navigateToDrafts();
    }

    /**
     * A user opens a profile by id and a hashtag opens a hashtag story feed. A URL goes to the
     * deep-link path when DeepLinkDispatcher accepts its canonical form for apiEndpoint, and to
     * navigateToUrl otherwise. Any other entity type, or null, fails every instanceof test and
     * does nothing.
     */
    public void navigateToEntity(Entities.Entity entity) {
        if (entity instanceof Entities.User) {
            navigateToProfile(((Entities.User) entity).getId());
        } else if (entity instanceof Entities.Hashtag) {
            navigateToHashtag(((Entities.Hashtag) entity).getHashtag());
        } else if (entity instanceof Entities.Url) {
            String url = ((Entities.Url) entity).getCanonicalUrl();
            if (DeepLinkDispatcher.canDispatchLink(url, apiEndpoint)) {
                navigateToDeepLink(url);
            } else {
                navigateToUrl(url);
            }
        }
    }

    public void navigateToExplore() {
        logger.info("Navigate to explore.");
        this.fragment.navigateToExplore();
    }

    public void navigateToFindFriends() {
        logger.info("Navigate to find friends.");
        pushFragment(FindFriendsFragment.newInstance());
    }

    public void navigateToHashtag(String hashtag) {
        logger.info("Navigate to hashtag: {}", hashtag);
        pushFragment(StoryFeedFragment.newHashtagInstance(hashtag, true));
    }

    public void navigateToHome() {
        logger.info("Navigate to home.");
        this.fragment.navigateToHome();
    }

    public void navigateToKeyword(String keyword) {
        logger.info("Navigate to keyword: {}", keyword);
        pushFragment(StoryFeedFragment.newKeywordInstance(keyword));
    }

    public void navigateToLikedStories(long userId) {
        logger.info("Navigate to liked stories: {}", userId);
        pushFragment(StoryFeedFragment.newUserLikesInstance(userId, true));
    }

    public void navigateToMostViewed() {
        logger.info("Navigate to most viewed.");
        pushFragment(MostViewedFragment.newInstance());
    }

    public void navigateToNotifications() {
        logger.info("Navigate to notifications.");
        this.fragment.navigateToNotifications();
    }

    public void navigateToNotificationsSettings() {
        logger.info("Navigate to notifications settings.");
        pushFragment(NotificationsFragment.newInstance());
    }

    public void navigateToPrivacyPolicy() {
        logger.info("Navigate to privacy policy.");
        pushFragment(HtmlAssetFragment.newPrivacyPolicyInstance());
    }

    /**
     * Unlike the overloads that take playerId, this one chooses no player version; it pushes
     * PlayerLoaderFragment with the story id alone.
     */
    public void navigateToPlayer(long storyId) {
        logger.info("Navigate to player loader: {}", storyId);
        pushFragment(PlayerLoaderFragment.newInstance(storyId));
    }

    /**
     * Player ids above 4 open v5 and all others open v4, including 0 and negatives. For example,
     * playerId 5 goes to navigateToPlayerV5 and playerId 4 goes to navigateToPlayerV4.
     */
    public void navigateToPlayer(long storyId, int playerId) {
        if (playerId > 4) {
            navigateToPlayerV5(storyId);
        } else {
            navigateToPlayerV4(storyId);
        }
    }

    public void navigateToPlayerV4(long storyId) {
        logger.info("Navigate to player v4: {}", storyId);
        // Passes null for both of the factory's further arguments, where the overload below passes
        // a cover thumbnail.
        pushFragment(PlayerFragment.newInstance(storyId, null, null));
    }

    /**
     * Uses the same threshold as the two-argument overload and forwards coverThumbnail to
     * whichever player it chooses.
     */
    public void navigateToPlayer(long storyId, int playerId, View coverView, Thumbnail coverThumbnail) {
        if (playerId > 4) {
            navigateToPlayerV5(storyId, coverThumbnail);
        } else {
            navigateToPlayerV4(storyId, coverThumbnail);
        }
    }

    public void navigateToPlayerV4(long storyId, Thumbnail coverThumbnail) {
        logger.info("Navigate to player v4 with cover: {}", storyId);
        pushFragment(PlayerFragment.newInstance(storyId, coverThumbnail));
    }

    public void navigateToPlayerV5(long storyId) {
        logger.info("Navigate to player v5: {}", storyId);
        // Fully qualified because the imported PlayerFragment is the v4 class.
        pushFragment(com.zenmelio.steller.ui.player.v5.PlayerFragment.newInstance(storyId, null));
    }

    public void navigateToPlayerV5(long storyId, Thumbnail coverThumbnail) {
        logger.info("Navigate to player v5 with cover: {}", storyId);
        pushFragment(com.zenmelio.steller.ui.player.v5.PlayerFragment.newInstance(storyId, coverThumbnail));
    }

    /**
     * list and currentStoryId go to the pager's factory, and sharedView goes to the root along
     * with the pager.
     */
    public void navigatePlayerViewPager(View sharedView, ArrayList<Story> list, long currentStoryId) {
        pushFragment(StoryViewPagerFragment.newInstance(list, currentStoryId), sharedView);
    }


    public void navigateToProfile(long id) {
        logger.info("Navigate to profile: {}", id);
        pushFragment(ProfileFragment.newInstance(id));
    }

    public void navigateToProfile(long id, ProfileFragment.PostAction postAction) {
        logger.info("Navigate to profile by id: {}, postAction: {}", id, postAction);
        pushFragment(ProfileFragment.newInstance(id, postAction));
    }

    public void navigateToProfile(String username, ProfileFragment.PostAction postAction) {
        logger.info("Navigate to profile by username: {}, postAction: {}", username, postAction);
        pushFragment(ProfileFragment.newInstance(username, postAction));
    }

    public void navigateToShareProfile() {
        logger.info("Navigate to share profile.");
        pushFragment(ShareProfileFragment.newInstance());
    }

    public void navigateToSteller() {
        logger.info("Navigate to Steller.");
        this.fragment.navigateToSteller();
    }

    public void navigateToStoryCollections(long id) {
        logger.info("Navigate to story collections: {}", id);
        pushFragment(CollectionFeedFragment.newStoryCollectionsInstance(id));
    }

    public void navigateToStoryComments(long storyId) {
        // Delegates with noteId 0 and noteRef null.
        navigateToStoryComments(storyId, 0, null);
    }

    public void navigateToStoryComments(long id, long noteId, String noteRef) {
        logger.info("Navigate to comments for story: {} comment: {}", id, noteId);
        pushFragment(CommentListFragment.newInstance(id, noteId, noteRef));
    }

    public void navigateToStoryLikes(long id) {
        logger.info("Navigate to story likes: {}", id);
        pushFragment(UserFeedFragment.newStoryLikesInstance(id));
    }

    public void navigateToTermsOfService() {
        logger.info("Navigate to terms of service.");
        pushFragment(HtmlAssetFragment.newTermsOfServiceInstance());
    }

    public void navigateToTopic(long id) {
        logger.info("Navigate to topic: {}", id);
        pushFragment(TopicFragment.newInstance(id));
    }

    public void navigateToUrl(String uri) {
        logger.info("Navigate to url: {}", uri);
        this.fragment.navigateToUrl(uri);
    }

    public void navigateToUserFollowers(long id) {
        logger.info("Navigate to user followers: {}", id);
        pushFragment(UserFeedFragment.newUserFollowersInstance(id));
    }

    public void navigateToUserFollowing(long id) {
        logger.info("Navigate to user following: {}", id);
        pushFragment(UserFeedFragment.newUserFollowingInstance(id));
    }

    public void finishCurrent() {
        logger.info("finishCurrent");
        // If the root cannot pop, the current screen is the base of its stack, so the hosting
        // activity is finished instead. If getContext is null (once detached) or not a
        // NavigationActivity, the instanceof test fails and nothing happens.
        if (fragment.canPopFragment() == false) {
            Context context = fragment.getContext();
            if (context instanceof NavigationActivity) {
                NavigationActivity activity = (NavigationActivity) context;
                activity.finish();
            }
        } else {
            fragment.popFragment();
        }
    }
}
