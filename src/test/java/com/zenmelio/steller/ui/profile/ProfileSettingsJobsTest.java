/*
 * Drives the signed-in user's own account screens under Robolectric and checks each change where
 * it ends up. Changes are read back from the server through the session's UserService, checked
 * with a direct HTTP call to the token route, or read from preferences and app assets. Each test
 * starts an activity, types and taps through views it looks up again after each screen change, and
 * then polls with await or settle. That polling means results are read only after the screen
 * finishes or the awaited condition holds.
 */
package com.zenmelio.steller.ui.profile;

import static com.zenmelio.steller.ui.main.ScreensTest.enter;
import static com.zenmelio.steller.ui.main.ScreensTest.idle;
import static com.zenmelio.steller.ui.main.ScreensTest.root;
import static com.zenmelio.steller.ui.main.ScreensTest.signOut;
import static com.zenmelio.steller.ui.main.ScreensTest.start;
import static com.zenmelio.steller.ui.main.ScreensTest.string;
import static com.zenmelio.steller.ui.main.ScreensTest.text;
import static com.zenmelio.steller.ui.player.SignedInApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Switch;

import com.google.common.io.CharStreams;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.service.user.LinkedAccount;
import com.zenmelio.steller.data.service.user.UserService;
import com.zenmelio.steller.ui.main.StellerTabActivity;
import com.zenmelio.steller.ui.mediapicker.MediaEntry;
import com.zenmelio.steller.ui.profile.settings.UserSettingsActivity;
import com.zenmelio.steller.ui.profile.settings.UserSettingsListFragment;
import com.zenmelio.steller.ui.settings.SettingsActivity;
import com.zenmelio.steller.ui.player.SignedInApp;
import com.zenmelio.steller.ui.signin.SignInActivity;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The jobs of the signed-in user's own account, each from the screen where it starts, through the
 * manifest's app against the replacement API server: edit profile, edit avatar, the user settings
 * and the developer settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedInApp.class)
public class ProfileSettingsJobsTest {

    private final SignedInApp app = (SignedInApp) RuntimeEnvironment.getApplication();
    /**
     * Uses the same default shared preferences the app writes, which lets tests read the API
     * endpoint for direct calls and see the developer settings' choice land there.
     */
    private final Preferences preferences = new Preferences(PreferenceManager.getDefaultSharedPreferences(app));

    /**
     * Blocks for the first session Session.observe() emits and returns its user service. It is
     * looked up again on every call rather than cached in a field.
     */
    private static UserService users() {
        return Session.observe().toBlocking().first().userService();
    }

    private static User self() {
        // API_WITH_FALLBACK asks the server first, so the assertions see what was stored there.
        // single() also fails the test if the observable does not emit exactly one user.
        return users().self(FetchStrategy.API_WITH_FALLBACK).toBlocking().single();
    }

    /** Lets the server's answers that a screen asked for on its start reach it. */
    private static void settle() throws InterruptedException {
        // Ten rounds of a 50 ms sleep followed by idle() give background answers about half a
        // second to arrive, and each one gets a chance to be handled on the main thread.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    @Test
    public void editProfileSavesNameBioAndWebsiteAtTheServer() throws Exception {
        // The launch intent carries the user just fetched from the server, and settle() lets the
        // screen's start-up requests finish before any field is typed into.
        EditProfileActivity edit = start(EditProfileActivity.class, EditProfileActivity.getLaunchIntent(app, self()));
        settle();
        // The activity's content root, so enter() can find each field by id beneath it.
        View form = edit.findViewById(android.R.id.content);
        enter(form, R.id.name_tv, "Ann Lee");
        enter(form, R.id.bio_tv, "Trains and maps");
        enter(form, R.id.website_tv, "https://ann.example.org");
        edit.findViewById(R.id.edit_profile_save_btn).performClick();
        // Saving runs asynchronously, so the screen finishing is what marks the save as done. Only
        // then is the user fetched again to check the server's copy.
        await(edit::isFinishing);

        User saved = self();
        assertEquals("Ann Lee", saved.getDisplayName());
        assertEquals("Trains and maps", saved.getBio());
        assertEquals("https://ann.example.org", saved.getUrl());
    }

    @Test
    public void editAvatarCropsThePickedPhotoNativelyAndUploadsIt() throws Exception {
        // Built from the server's current user, like the profile screen.
        EditAvatarActivity avatar = start(EditAvatarActivity.class, EditAvatarActivity.getLaunchIntent(app, self()));
        settle();
        // What the media picker hands over for a photo picked and then imported.
        List<MediaEntry> picked = Collections.singletonList(SignedInApp.photo());
        // The picked photo is first handed to the screen as a selection, and the import uses the
        // same list only after the picture view reports the image loaded.
        avatar.onSelectedMediaChanged(picked);
        await(() -> avatar.getAvatarPictureView().isImageLoaded());
        avatar.onImportMedia(picked);
        // Finishing marks the end of the crop and upload, so only then is the stored avatar URL
        // read.
        await(avatar::isFinishing);

        // The avatar URL the server now holds is opened directly and decoded. A 150 by 150 bitmap
        // shows the photo was cropped to that square before it was uploaded.
        try (InputStream in = new URL(self().getAvatarImageUrl()).openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            assertEquals(150, uploaded.getWidth());
            assertEquals(150, uploaded.getHeight());
        }
    }

    @Test
    public void userSettingsChangeNotificationsPasswordAndLinkedAccountsAtTheServer() throws Exception {
        UserSettingsActivity settings = start(UserSettingsActivity.class, UserSettingsActivity.getLaunchIntent(app));

        // Each section opens by tapping its row in the list, and root(settings) is read again
        // after the tap so the view is that of the section just opened.
        root(settings).getView().findViewById(R.id.notifications_tv).performClick();
        View notifications = root(settings).getView();
        await(() -> ((Switch) notifications.findViewById(R.id.new_follower_push_btn)
                .findViewById(R.id.switch_btn)).isChecked());   // the server's settings are shown
        // Each switch row nests a switch_btn. The tap flips the newsletter e-mail setting, and the
        // test polls the server until it reads true, proving the change was sent.
        notifications.findViewById(R.id.newsletter_email_btn).findViewById(R.id.switch_btn).performClick();
        await(() -> users().settings(FetchStrategy.API_WITH_FALLBACK).toBlocking().single().isNewsletterEmail());
        // Back returns to the list so the next row can be tapped.
        settings.onBackPressed();

        root(settings).getView().findViewById(R.id.change_password_tv).performClick();
        View password = root(settings).getView();
        enter(password, R.id.field_password_old, "secret");
        enter(password, R.id.field_password_new, "secret2");
        password.findViewById(R.id.button_done).performClick();
        // Returning to the list fragment marks the password change as finished.
        await(() -> root(settings) instanceof UserSettingsListFragment);
        // Checked at the server's token route itself: the new password must give 200 and the old
        // one 401, so the old password no longer works.
        assertEquals(200, signInAtTheServer("ann", "secret2"));
        assertEquals(401, signInAtTheServer("ann", "secret"));

        root(settings).getView().findViewById(R.id.twitter_row).performClick();
        View twitter = root(settings).getView();
        // The Twitter row must first read not_connected before the switch is tapped.
        await(() -> text(twitter, R.id.account_description_tv).equals(string(R.string.not_connected)));
        twitter.findViewById(R.id.link_switch).performClick();
        // Linked means the switch is on and the description shows the account name, which here
        // starts with twitter_.
        await(() -> ((Switch) twitter.findViewById(R.id.link_switch)).isChecked()
                && text(twitter, R.id.account_description_tv).startsWith("twitter_"));
        // The server's linked accounts must then list Twitter first. get(0) throws on an empty
        // list, which fails the test.
        assertEquals(LinkedAccount.Type.TWITTER, users().linkedAccounts(FetchStrategy.API_WITH_FALLBACK)
                .toBlocking().single().get(0).getType());
    }

    /**
     * Posts a password-grant form straight to the token route of the endpoint stored in
     * preferences, bypassing the app, and returns only the HTTP status. The response is closed by
     * try-with-resources.
     */
    private int signInAtTheServer(String username, String password) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(preferences.getApiEndpoint() + "/v1/oauth/access_token")
                .post(new FormBody.Builder().add("grant_type", "password").add("username", username)
                        .add("password", password).build())
                .build()).execute()) {
            return response.code();
        }
    }

    @Test
    public void aboutShowsItsThreePagesAndSignOutGoesToSignIn() throws Exception {
        UserSettingsActivity settings = start(UserSettingsActivity.class, UserSettingsActivity.getLaunchIntent(app));
        root(settings).getView().findViewById(R.id.about_tv).performClick();
        // Each pair holds the id of a link on the About screen and the string its page heading
        // must show.
        int[][] pages = {{R.id.privacy_tv, R.string.privacy_policy}, {R.id.terms_tv, R.string.terms_of_service},
                {R.id.acknowledgements_tv, R.string.acknowledgements}};
        for (int[] page : pages) {
            root(settings).getView().findViewById(page[0]).performClick();
            WebView web = root(settings).getView().findViewById(R.id.webview);
            String url = shadowOf(web).getLastLoadedUrl();
            String html;
            try (InputStream in = app.getAssets().open(url.substring("file:///android_asset/".length()))) {
                html = CharStreams.toString(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
            assertTrue(html.contains("<h1>" + string(page[1]) + "</h1>"));
            // Back and idle() return to the About screen before the next link is tapped.
            settings.onBackPressed();
            idle();
        }

        Activity signedOut = signOut(settings);
        // Signing out must clear the session, and the activity signOut returns must have started
        // SignInActivity next.
        assertFalse(Session.isAuthenticated());
        assertEquals(SignInActivity.class.getName(),
                shadowOf(signedOut).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void longPressOnHomeOpensTheDeveloperSettingsThatPickTheApiEndpoint() throws Exception {
        // The endpoint in use before the test. It is both the value the custom field must show and
        // the value typed back in at the end.
        String local = preferences.getApiEndpoint();
        StellerTabActivity tabs = start(StellerTabActivity.class, new Intent());
        ((ViewGroup) tabs.findViewById(R.id.tab_toolbar)).getChildAt(0).performLongClick();
        // The long press on the toolbar's first child only requests an activity. Robolectric
        // records the intent, and SettingsActivity is then started from that same intent.
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        View screen = start(SettingsActivity.class, next).findViewById(android.R.id.content);

        assertEquals(local, text(screen, R.id.etCustomEndpoint));   // the endpoint in use, as the custom one
        RadioGroup endpoints = screen.findViewById(R.id.rgPrefs);
        // Choosing the second option stores the second value of api_endpoint_values in preferences
        // at once, as the next assertion checks with no save step between.
        endpoints.getChildAt(1).performClick();
        assertEquals(app.getResources().getStringArray(R.array.api_endpoint_values)[1], preferences.getApiEndpoint());
        // The custom endpoint, typed; back to this machine's, so that leaving doesn't end the app.
        endpoints.findViewById(100).performClick();
        // The custom option is picked by its view id rather than by position among the radios.
        EditText custom = screen.findViewById(R.id.etCustomEndpoint);
        custom.setText(local);
        // Sending the done action is what stores the typed value, which the assertion right after
        // depends on.
        custom.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(local, preferences.getApiEndpoint());
    }
}
