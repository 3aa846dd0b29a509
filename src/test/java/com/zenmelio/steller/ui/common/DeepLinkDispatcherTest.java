/*
 * Checks how DeepLinkDispatcher.getDispatcher maps a link and the API endpoint in use to a
 * Dispatcher, or to null when it refuses the link. Each dispatcher is run against a Recorder that
 * overrides the navigator's navigate methods to write down calls instead of showing screens. route
 * turns the result into one string, or null for a refusal. The last part checks
 * FragmentNavigator.navigateToDeepLink, which follows only the links a dispatcher is found for.
 */
package com.zenmelio.steller.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;

import com.zenmelio.steller.common.IdEncoder;
import com.zenmelio.steller.ui.profile.ProfileFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Which screen a link opens: the app's steller:// actions, and http links on the web player hosts
 * of the endpoint in use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkDispatcherTest {

    /**
     * The endpoint the web hosts below are judged against. The same story link is accepted under
     * this endpoint and refused under beta-backend.
     */
    private static final String MAIN = "https://main-backend.example";

    /** Records the navigation a dispatcher asks for instead of pushing screens. */
    static class Recorder extends FragmentNavigator {
        /**
         * The calls are kept in the order the dispatcher made them.
         */
        final List<String> calls = new ArrayList<>();

        Recorder() {
            super(null, MAIN);
        }

        /**
         * The action is printed by string concatenation: "null" when the link asks for no post
         * action, and FOLLOW_BACK for follow=true&accept=true.
         */
        @Override public void navigateToProfile(long id, ProfileFragment.PostAction action) { calls.add("profile " + id + " " + action); }
        @Override public void navigateToProfile(String name, ProfileFragment.PostAction action) { calls.add("profile " + name + " " + action); }
        @Override public void navigateToPlayer(long storyId) { calls.add("player " + storyId); }
        @Override public void navigateToTopic(long id) { calls.add("topic " + id); }
        @Override public void navigateToMostViewed() { calls.add("most viewed"); }
        @Override public void navigateToHashtag(String hashtag) { calls.add("hashtag " + hashtag); }
        @Override public void navigateToSteller() { calls.add("steller"); }
    }

    /**
     * Returns null when getDispatcher refuses the link; otherwise it returns the recorded calls
     * joined with ", ".
     */
    private static String route(String link, String api) {
        DeepLinkDispatcher.Dispatcher dispatcher = DeepLinkDispatcher.getDispatcher(Uri.parse(link), api);
        if (dispatcher == null) {
            return null;
        }
        Recorder navigator = new Recorder();
        dispatcher.dispatch(navigator);
        return String.join(", ", navigator.calls);
    }

    @Test
    public void routesKnownLinksAndRefusesTheRest() {
        assertEquals("profile 42 null", route("steller://open-profile?id=42", MAIN));
        assertEquals("profile 42 FOLLOW_BACK", route("steller://open-profile?id=42&follow=true&accept=true", MAIN));
        // An id that is not a number does not refuse the link when a username is given; the
        // profile is then opened by name.
        assertEquals("profile ann null", route("steller://open-profile?id=x&username=ann", MAIN));
        assertEquals("player 7", route("steller://open-story?id=7", MAIN));
        // A short_id is the IdEncoder form of the story id, and it opens the same story as id=7.
        assertEquals("player 7", route("steller://open-story?short_id=" + IdEncoder.encode(7), MAIN));
        assertEquals("player 42", route("https://main-viewer.example/stories/42", MAIN));
        // The quick host takes /s/ followed by an encoded id, and accepts http as well as https.
        assertEquals("player 42", route("http://main-quick.example/s/" + IdEncoder.encode(42), MAIN));
        assertEquals("most viewed", route("https://main-site.example/stories/top", MAIN));
        assertEquals("hashtag cats", route("https://main-site.example/search/hashtags/cats", MAIN));
        // The bare site root opens the app's own steller screen.
        assertEquals("steller", route("https://main-site.example/", MAIN));

        // Missing or unreadable parameters, unknown actions, and hosts not of this endpoint.
        assertNull(route("steller://open-profile", MAIN));
        assertNull(route("steller://open-story?id=seven", MAIN));
        assertNull(route("steller://open-everything?id=1", MAIN));
        // The path has a segment after the story id, so it matches no known route.
        assertNull(route("https://main-viewer.example/stories/42/likes", MAIN));
        assertNull(route("https://main-viewer.example/stories/42", "https://beta-backend.example"));
        assertNull(route("https://elsewhere.example/stories/42", MAIN));
        // Only the steller, http and https schemes are accepted in these cases, so ftp is refused.
        assertNull(route("ftp://main-viewer.example/stories/42", MAIN));

        // The navigator follows a link itself only when the dispatcher knows it.
        Recorder navigator = new Recorder();
        // The topic link is recorded. The link to the other host adds nothing, so only one call is
        // left.
        navigator.navigateToDeepLink("steller://open-topic?id=3");
        navigator.navigateToDeepLink("https://elsewhere.example/stories/42");
        assertEquals("[topic 3]", navigator.calls.toString());
    }
}
