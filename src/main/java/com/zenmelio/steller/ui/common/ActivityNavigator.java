/*
 * Opens the app's screens and outside browsers from either an Activity or a Fragment, which the
 * constructors wrap in a NavigatorTarget so every method can get a Context and start activities in
 * the same way. Each method builds its Intent with the destination activity's static factory and
 * starts it, or starts it for result with the caller's request code when one is taken. The
 * notification and republish screens check Session first and send signed-out users to sign-in,
 * with the destination as the intent to return to. URLs pass through navigateToUrl's scheme filter
 * and then navigateToBrowser, which offers only handlers outside this app's own package.
 */
package com.zenmelio.steller.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.zenmelio.common.ui.navigation.ActivityNavigatorTarget;
import com.zenmelio.common.ui.navigation.FragmentNavigatorTarget;
import com.zenmelio.common.ui.navigation.NavigatorTarget;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.data.common.model.Pin;
import com.zenmelio.steller.data.db.collection.StoryCollection;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.ui.authoring.AuthoringActivity;
import com.zenmelio.steller.ui.authoring.v2.Authoring2Activity;
import com.zenmelio.steller.ui.collection.EditCollectionActivity;
import com.zenmelio.steller.ui.collection.RepublishActivity;
import com.zenmelio.steller.ui.main.StellerTabActivity;
import com.zenmelio.steller.ui.onboarding.OnboardingActivity;
import com.zenmelio.steller.ui.player.location.MapsActivity;
import com.zenmelio.steller.ui.profile.EditAvatarActivity;
import com.zenmelio.steller.ui.profile.EditProfileActivity;
import com.zenmelio.steller.ui.profile.settings.UserSettingsActivity;
import com.zenmelio.steller.ui.settings.SettingsActivity;
import com.zenmelio.steller.ui.signin.SignInActivity;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActivityNavigator {
    private static final String HTTP_SCHEME = "http";
    private static final String HTTPS_SCHEME = "https";
    private static final Logger logger = LoggerFactory.getLogger(ActivityNavigator.class);
    /**
     * Set once by whichever constructor ran; every method takes its Context from it and launches
     * through it.
     */
    private final NavigatorTarget target;

    public ActivityNavigator(Activity activity) {
        target = new ActivityNavigatorTarget(activity);
    }

    public ActivityNavigator(Fragment fragment) {
        target = new FragmentNavigatorTarget(fragment);
    }

    /**
     * Launches the first authoring screen for result; navigateToAuthoringV2 does the same with
     * Authoring2Activity.
     */
    public void navigateToAuthoring(int requestCode) {
        logger.info("Opening authoring");
        Intent intent = AuthoringActivity.getLaunchIntent(target.getContext());
        target.startActivityForResult(intent, requestCode);
    }

    public void navigateToAuthoringV2(int requestCode) {
        logger.info("Opening authoring");
        Intent intent = Authoring2Activity.getLaunchIntent(target.getContext());
        target.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the URI in another app that can view it; a launch or chooser happens only if at least
     * one such app exists, and with none the call does nothing.
     */
    public void navigateToBrowser(Uri uri) {
        logger.info("Opening browser: {}", uri);

        if (uri.getScheme() == null) {
            String urlString = uri.toString();
            urlString = "http://" + urlString;
            uri = Uri.parse(urlString);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        PackageManager pm = target.getContext().getPackageManager();
        // Flags 0 lists every activity that can view the URI, which may include this app's own
        // link handlers; those are filtered out next.
        List<ResolveInfo> info = pm.queryIntentActivities(intent, 0);

        List<Intent> nonStellerIntents = getNonStellerIntents(uri, info);

        // One handler is launched directly; with several, the first becomes the chooser's main
        // intent and remove(0) leaves only the others for EXTRA_INITIAL_INTENTS.
        if (nonStellerIntents.size() == 1) {
            target.startActivity(nonStellerIntents.get(0));
        } else if (nonStellerIntents.size() > 1) {
            // A null title makes the chooser use the platform's default heading.
            Intent openIntent = Intent.createChooser(nonStellerIntents.remove(0), null);
            openIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    nonStellerIntents.toArray(new Parcelable[nonStellerIntents.size()]));
            target.startActivity(openIntent);
        }
    }

    /**
     * Builds one VIEW intent pinned by setPackage to each resolved activity's package, skipping
     * the com.zenmelio.steller package; two activities from one package yield two equal intents.
     */
    private List<Intent> getNonStellerIntents(Uri uri, List<ResolveInfo> info) {
        List<Intent> nonStellerIntents = new ArrayList<>(info.size());
        for (ResolveInfo o : info) {
            String packageName = o.activityInfo.packageName;
            if (!packageName.equals("com.zenmelio.steller")) {
                Intent newIntent = new Intent(Intent.ACTION_VIEW, uri);
                newIntent.setPackage(packageName);
                nonStellerIntents.add(newIntent);
            }
        }
        return nonStellerIntents;
    }

    public void navigateToCreateCollection(int requestCode) {
        logger.info("Opening create collection");
        Intent intent = EditCollectionActivity.getLaunchIntent(target.getContext());
        target.startActivityForResult(intent, requestCode);
    }

    public void navigateToEditAvatar(User user) {
        logger.info("Opening edit avatar.");
        Intent intent = EditAvatarActivity.getLaunchIntent(target.getContext(), user);
        target.startActivity(intent);
    }

    public void navigateToEditCollection(int requestCode, StoryCollection collection) {
        logger.info("Opening edit collection.");
        // Same EditCollectionActivity as navigateToCreateCollection, but given the collection to
        // edit.
        Intent intent = EditCollectionActivity.getLaunchIntent(target.getContext(), collection);
        target.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts draft editing without a result and passes true as the factory's third argument; the
     * for-result overload below passes false.
     */
    public void navigateToEditDraft(long draftId) {
        logger.info("Opening authoring for draft: {}", draftId);
        Intent intent = AuthoringActivity.getLaunchIntentForDraft(target.getContext(), draftId, true);
        target.startActivity(intent);
    }

    public void navigateToEditDraft(int requestCode, long draftId) {
        logger.info("Opening authoring for draft: {}", draftId);
        Intent intent = AuthoringActivity.getLaunchIntentForDraft(target.getContext(), draftId, false);
        target.startActivityForResult(intent, requestCode);
    }

    public void navigateToEditProfile(User user) {
        logger.info("Opening edit profile.");
        Intent intent = EditProfileActivity.getLaunchIntent(target.getContext(), user);
        target.startActivity(intent);
    }

    public void navigateToEditStory(long storyId) {
        logger.info("Opening authoring for story: {}", storyId);
        Intent intent = AuthoringActivity.getLaunchIntentForStory(target.getContext(), storyId);
        target.startActivity(intent);
    }

    public void navigateToNotifications() {
        logger.info("Opening notifications list.");
        // The intent is built before the Session check so it can serve as sign-in's return intent,
        // with clearOnNavigation true.
        Intent intent = StellerTabActivity.getLaunchIntentForNotifications(target.getContext());
        if (Session.isAuthenticated()) {
            target.startActivity(intent);
        } else {
            navigateToSignIn(intent, true);
        }
    }

    public void navigateToOnboarding() {
        logger.info("Opening onboarding");
        Intent intent = OnboardingActivity.getLaunchIntent(target.getContext());
        target.startActivity(intent);
    }

    public void navigateToOnboarding(int requestCode) {
        logger.info("Opening onboarding");
        Intent intent = OnboardingActivity.getLaunchIntent(target.getContext());
        target.startActivityForResult(intent, requestCode);
    }

    public void navigateToSettings() {
        logger.info("Opening settings.");
        Intent intent = SettingsActivity.getLaunchIntent(target.getContext());
        target.startActivity(intent);
    }

    public void navigateToSignIn(int requestCode) {
        // Delegates with no sign-out analytics bundle.
        navigateToSignIn(requestCode, null);
    }

    /**
     * Unlike the Intent-based overloads, this path starts sign-in for result and writes no log
     * line.
     */
    public void navigateToSignIn(int requestCode, Bundle signOutAnalyticsProperties) {
        Intent intent = SignInActivity.getLaunchIntent(target.getContext(), signOutAnalyticsProperties);
        target.startActivityForResult(intent, requestCode);
    }

    public void navigateToSignIn(Intent returnIntent, boolean clearOnNavigation) {
        // Passes story id 0.
        navigateToSignIn(returnIntent, 0, clearOnNavigation);
    }

    public void navigateToSignIn(Intent returnIntent, long storyId, boolean clearOnNavigation) {
        logger.info("Opening sign in.");
        Intent intent = SignInActivity.getLaunchIntent(target.getContext(), returnIntent, storyId, clearOnNavigation);
        target.startActivity(intent);
    }

    public void navigateToStoryRepublish(long storyId) {
        logger.info("Opening republish list for story: {}", storyId);
        // Gated by sign-in the same way as navigateToNotifications.
        Intent intent = RepublishActivity.getLaunchIntent(target.getContext(), storyId);
        if (Session.isAuthenticated()) {
            target.startActivity(intent);
        } else {
            navigateToSignIn(intent, true);
        }
    }

    public void navigateToSteller() {
        logger.info("Opening Steller.");
        // Uses the tab activity's return intent rather than a launch intent.
        Intent intent = StellerTabActivity.getReturnIntent(target.getContext());
        target.startActivity(intent);
    }

    public void navigateToSteller(Uri uri) {
        logger.info("Opening Steller with deep link: {}", uri);
        Intent intent = StellerTabActivity.getDeepLinkIntent(target.getContext(), uri);
        target.startActivity(intent);
    }

    public void navigateToHome() {
        logger.info("Opening Home.");
        Intent intent = StellerTabActivity.getLaunchIntentForHome(target.getContext());
        target.startActivity(intent);
    }

    public void navigateToExplore() {
        logger.info("Opening Explore.");
        Intent intent = StellerTabActivity.getLaunchIntentForSearch(target.getContext());
        target.startActivity(intent);
    }

    public void navigateToDrafts() {
        logger.info("Opening drafts.");
        // Opens the profile tab with the factory's flag set to true.
        final Intent intent = StellerTabActivity.getLaunchIntentForProfile(target.getContext(), true);
        target.startActivity(intent);
    }

    public void navigateToUrl(String url) {
        logger.info("Opening URL: {}", url);
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme != null) {
            scheme = scheme.toLowerCase();
            if (scheme.equals(HTTP_SCHEME) || scheme.equals(HTTPS_SCHEME)) {
                navigateToBrowser(uri);
            }
        } else {
            navigateToBrowser(uri);
        }
    }

    public void navigateToUserSettings() {
        logger.info("Opening user settings.");
        Intent intent = UserSettingsActivity.getLaunchIntent(target.getContext());
        target.startActivity(intent);
    }

    public void navigateToMap(Pin pin){
        logger.info("Opening Map");
        // Launches through MapsActivity's own start helper with the target's Context, not through
        // target, so no request code applies.
        MapsActivity.start(target.getContext(), pin);
    }
}
