/*
 * Drives the app's authentication and user services against the local API server that the test
 * application runs. It checks what sign-in, sign-out and a failed sign-in leave in preferences and
 * in Session. A second test posts 21 stories straight to the server over HTTP and pages through
 * them with a FeedLoader on the user graph's storyline. It then stops the server and expects the
 * stored copies to answer. AuthenticationService is read by reflection from the app component, and
 * each test registers its own user first.
 */
package com.zenmelio.steller.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.preference.PreferenceManager;

import com.zenmelio.common.data.api.error.InvalidGrantException;
import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.feed.FeedLoader;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.app.StellerAppTest.LocalServerApp;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.service.authentication.AuthenticationService;
import com.zenmelio.steller.data.service.authentication.Registration;
import com.zenmelio.steller.data.service.user.UserService;

import java.lang.reflect.Field;

import javax.inject.Provider;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The services' rules behind sign-in and the feeds, against the replacement API server on
 * 127.0.0.1, through the app graph that the manifest's StellerApp builds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApp.class)
public class DataServicesTest {

    /**
     * The test application; the second test stops its server.
     */
    private final LocalServerApp app = (LocalServerApp) RuntimeEnvironment.getApplication();
    /**
     * Reads the default shared preferences, where the user id, token and API endpoint are checked.
     */
    private final Preferences preferences = new Preferences(PreferenceManager.getDefaultSharedPreferences(app));

    @Test
    public void signInStoresTokenAndUserAndWrongPasswordIsInvalidGrant() throws Exception {
        AuthenticationService auth = authenticationService();
        // Registering stores a non-zero user id, which the later successful sign-in must bring
        // back.
        auth.register(registration("ann")).toBlocking().single();
        long id = preferences.getUserId();
        assertTrue(id != 0);
        // Signing out resets the stored user id to 0, and the failed sign-in below must leave it
        // there.
        auth.signOut();
        assertEquals(0, preferences.getUserId());
        assertNull(preferences.getAccessToken());
        assertFalse(Session.isAuthenticated());

        try {
            // A wrong password must surface as InvalidGrantException through toBlocking. Any other
            // exception propagates and fails the test, and no exception at all reaches fail().
            auth.authenticate("ann", "wrong").toBlocking().single();
            fail();
        } catch (InvalidGrantException e) {
            // what AuthPresenter shows as wrong credentials
        }
        // The failed attempt stored nothing: the id is still 0 and the session is unauthenticated.
        assertEquals(0, preferences.getUserId());
        assertFalse(Session.isAuthenticated());

        // "secret" is the password that registration() sets.
        auth.authenticate("ann", "secret").toBlocking().single();
        // Signing in yields the same id that registration stored.
        assertEquals(id, preferences.getUserId());
        assertNotNull(preferences.getAccessToken());
        assertTrue(Session.isAuthenticated());
        assertEquals(id, Session.getAuthUserId());
    }

    @Test
    public void storylineLoadsNextPageByCursorAndFallsBackToStoredCopies() throws Exception {
        // Registering ben signs him in and stores the token that the raw requests below send.
        authenticationService().register(registration("ben")).toBlocking().single();
        OkHttpClient http = new OkHttpClient();
        // 21 stories, one more than the 20 the first page is expected to hold, so exactly one is
        // left for a second page.
        for (int i = 0; i < 21; i++) {
            // Each story is posted straight to the server with the stored bearer token, as one
            // page with one paragraph "Story i", for i from 0 to 20. close releases each response.
            http.newCall(new Request.Builder().url(preferences.getApiEndpoint() + "/v1/stories")
                    .header("Authorization", "Bearer " + preferences.getAccessToken())
                    .post(RequestBody.create(MediaType.parse("application/json"), "{\"version\":4,\"pages\":"
                            + "[{\"layers\":[{\"type\":\"paragraph\",\"text\":\"Story " + i + "\"}]}]}"))
                    .build()).execute().close();
        }
        // The first user graph Session emits, which is ben's after the registration.
        UserComponent user = Session.observe().toBlocking().first();
        FeedLoader<Story> storyline = new FeedLoader<>(user.storyService()::storyline);

        CursorableList<Story> first = storyline.refresh().toBlocking().single();
        assertEquals(20, first.getData().size());
        // The after cursor is the id of the 20th story, index 19, as a string.
        String after = first.getSafeCursor().getAfter();
        assertEquals(String.valueOf(first.getData().get(19).getId()), after);
        CursorableList<Story> next = storyline.after(after).toBlocking().single();
        // The one story left is the first one posted, so the feed runs newest first. Its title is
        // the paragraph text it was posted with.
        assertEquals(1, next.getData().size());
        assertEquals("Story 0", next.getData().get(0).getTitle());
        // A null after cursor marks the last page.
        assertNull(next.getSafeCursor().getAfter());

        // The first page as stored: the same stories in order, with their user and cursor.
        CursorableList<Story> cached = storyline.load().toBlocking().first();
        // load gives the stored first page: 20 stories, not the 21 that refresh and after fetched.
        assertEquals(20, cached.getData().size());
        assertEquals(first.getData().get(0).getId(), cached.getData().get(0).getId());
        assertEquals("ben", cached.getData().get(0).getUser().getUsername());
        // The stored page keeps the cursor that refresh returned.
        assertEquals(after, cached.getSafeCursor().getAfter());

        UserService users = user.userService();
        assertEquals("ben", users.self(FetchStrategy.API_WITH_FALLBACK).toBlocking().single().getUsername());
        // With the server stopped, further calls fail with an IOException, and both the fallback
        // strategy and the storyline's refresh must answer anyway.
        app.server.stop();
        // Off line (an IOException), the stored copies stand in.
        assertEquals("ben", users.self(FetchStrategy.API_WITH_FALLBACK).toBlocking().single().getUsername());
        // refresh while offline still yields the 20 stored stories instead of an error.
        assertEquals(20, storyline.refresh().toBlocking().single().getData().size());
    }

    private static Registration registration(String username) {
        // The fields a password registration needs. The email is built from the username, so each
        // user gets a different one.
        Registration registration = new Registration();
        registration.setGrantType(Registration.GrantType.PASSWORD);
        registration.setUsername(username);
        registration.setEmail(username + "@example.org");
        registration.setPassword("secret");
        return registration;
    }

    /** The app graph's own AuthenticationService (AppComponent has no accessor for it). */
    @SuppressWarnings("unchecked")
    private AuthenticationService authenticationService() throws Exception {
        // The app graph's component object; its class is looked up at run time.
        Object component = StellerApp.component(app);
        // The field is found by its name as a string. If the component class names it otherwise,
        // getDeclaredField throws NoSuchFieldException and the test fails before any request.
        Field provider = component.getClass().getDeclaredField("authenticationServiceProvider");
        // The field is private, so access must be opened before get.
        provider.setAccessible(true);
        // get on the Provider gives the graph's AuthenticationService; the cast is the unchecked
        // one the annotation above silences.
        return ((Provider<AuthenticationService>) provider.get(component)).get();
    }
}
