/*
 * Runs the main tab activity end to end under Robolectric, signed in as ann. Each test first sets
 * up data through the server's API: accounts, stories, follows, likes and comments. It then opens
 * screens and waits with await for their feeds, which load asynchronously. Actions taken in the UI
 * are checked again through get against the server. The helpers reach fragments the way the user
 * does: tab clicks the bottom toolbar, page clicks a pager tab and finds that page's fragment by
 * tag, and ids reads the item ids in a feed's adapter.
 */
package com.zenmelio.steller.ui.main;

import static com.zenmelio.steller.ui.main.ScreensTest.current;
import static com.zenmelio.steller.ui.main.ScreensTest.idle;
import static com.zenmelio.steller.ui.main.ScreensTest.start;
import static com.zenmelio.steller.ui.main.ScreensTest.text;
import static com.zenmelio.steller.ui.player.SignedInApp.account;
import static com.zenmelio.steller.ui.player.SignedInApp.ann;
import static com.zenmelio.steller.ui.player.SignedInApp.await;
import static com.zenmelio.steller.ui.player.SignedInApp.call;
import static com.zenmelio.steller.ui.player.SignedInApp.publish;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.tabs.TabLayout;
import com.zenmelio.common.data.db.Identifiable;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.topic.Topic;
import com.zenmelio.steller.ui.deeplink.DeepLinkActivity;
import com.zenmelio.steller.ui.feed.FeedFragment;
import com.zenmelio.steller.ui.home.HomeFragment;
import com.zenmelio.steller.ui.mostviewed.MostViewedFragment;
import com.zenmelio.steller.ui.player.SignedInApp;
import com.zenmelio.steller.ui.profile.ProfileFragment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The jobs that list stories and people (home, explore, search, topic, most viewed, notifications,
 * reading a story, profiles), signed in as ann, each from where it starts, against the replacement
 * API server, where other users and their stories are made through its API.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedInApp.class)
public class FeedJobsTest {

    /** The ids of what the feed lists. */
    static List<Long> ids(FeedFragment<?> feed) {
        // Each feed item is cast to Identifiable, and a list of anything else fails here. The
        // adapter's order is kept, so tests compare the order as well as the content.
        List<Long> ids = new ArrayList<>();
        for (Object item : feed.getAdapter().getFeed()) {
            ids.add(((Identifiable) item).getId());
        }
        return ids;
    }

    /** Taps the tab of the host's pager at the position: the feed that its page shows. */
    static FeedFragment<?> page(Fragment host, int position) {
        // Profile screens use their own view ids for the pager and the tab strip.
        boolean profile = host instanceof ProfileFragment;
        ViewPager pager = host.getView().findViewById(profile ? R.id.profile_feed_pager : R.id.pager);
        TabLayout tabs = host.getView().findViewById(profile ? R.id.profile_tabs : R.id.tabs);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
        // Idling the main looper lets the pager attach the page fragment before it is looked up.
        idle();
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its page
        // fragments. The lookup is null if that page was never created.
        return (FeedFragment<?>) host.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
    }

    /**
     * Clicks the toolbar's child at index and returns the fragment shown after it. The tests use
     * index 1 for explore, 2 for notifications and 3 for her own profile.
     */
    public static Fragment tab(StellerTabActivity tabs, int index) {
        ((ViewGroup) tabs.findViewById(R.id.tab_toolbar)).getChildAt(index).performClick();
        return current(tabs);
    }

    /**
     * The request is sent with the follower's token, so it is the follower who follows the user.
     */
    public static void follow(JsonNode follower, JsonNode user) throws IOException {
        call("PUT", "/v1/users/" + user.get("id") + "/followers/" + follower.get("id"), follower.get("token").asText(), null);
    }

    /** What the server answers ann at the path. */
    public static JsonNode get(String path) {
        // The IOException is rethrown unchecked so that callers, including the await conditions,
        // need not handle it.
        try {
            return call("GET", path, ann.get("token").asText(), null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void homeListsTheStoriesOfFollowedUsers() throws Exception {
        JsonNode ben = account("ben");
        // The 4 is the story version, which picks the player (v4 or v5). The titles after the
        // colour become pages, and the call returns the story id.
        long first = publish(ben, 4, Color.RED, "First");
        long second = publish(ben, 4, Color.BLUE, "Second");
        follow(ann, ben);

        StellerTabActivity tabs = start(StellerTabActivity.class, new Intent());
        FeedFragment<?> home = (FeedFragment<?>) current(tabs).getChildFragmentManager()
                .findFragmentByTag(HomeFragment.HOME_FRAGMENT_TAG);
        // Home lists the newest story first, so second comes before first.
        await(() -> ids(home).equals(asList(second, first)));
        // A card's ground is the mean colour of its cover, as the server computed it: blue.
        int ground = ((ColorDrawable) home.getRecycler().getChildAt(0).getBackground()).getColor();
        // The sum is red + green + (255 − blue), which is 0 for pure blue (0, 0, 255). A colour
        // such as (1, 1, 254) gives 3, the most allowed. The colour goes into the failure message
        // in hex.
        assertTrue(Integer.toHexString(ground), Color.red(ground) + Color.green(ground) + 255 - Color.blue(ground) <= 3);
    }

    @Test
    public void aStoryRowsLikeButtonLikesAndUnlikes() throws Exception {
        JsonNode ben = account("ben");
        long story = publish(ben, 4, Color.RED, "Liked");
        // Ben likes his own story first, so the count starts at 1 and ann's like makes it 2.
        call("PUT", "/v1/stories/" + story + "/likes/" + ben.get("id"), ben.get("token").asText(), null);
        follow(ann, ben);

        StellerTabActivity tabs = start(StellerTabActivity.class, new Intent());
        FeedFragment<?> home = (FeedFragment<?>) current(tabs).getChildFragmentManager()
                .findFragmentByTag(HomeFragment.HOME_FRAGMENT_TAG);
        await(() -> ids(home).equals(asList(story)));
        View row = home.getRecycler().getChildAt(0);
        // The empty heart likes the story. The test waits for the server to count two likes, then
        // for the row to show 2 with the full heart.
        row.findViewById(R.id.likes_img).performClick();
        await(() -> get("/v1/stories/" + story + "/likes").get("data").size() == 2);
        await(() -> "2".equals(text(row, R.id.likes_tv)));
        assertEquals(View.VISIBLE, row.findViewById(R.id.likes_full_img).getVisibility());
        assertEquals("2", text(row, R.id.likes_tv));

        // The full heart takes ann's like back, leaving ben's alone.
        row.findViewById(R.id.likes_full_img).performClick();
        await(() -> get("/v1/stories/" + story + "/likes").get("data").size() == 1);
        await(() -> "1".equals(text(row, R.id.likes_tv)));
        assertEquals(View.VISIBLE, row.findViewById(R.id.likes_img).getVisibility());
        assertEquals("1", text(row, R.id.likes_tv));
    }

    @Test
    public void exploreShowsFeaturedTopicsAfterTheMostViewedCard() throws Exception {
        StellerTabActivity tabs = start(StellerTabActivity.class, new Intent());
        FeedFragment<?> topics = (FeedFragment<?>) tab(tabs, 1).getChildFragmentManager().findFragmentByTag("topics");
        // Seven items: the most viewed card and then the server's featured topics.
        await(() -> topics.getAdapter().getFeed().size() == 7);
        List<String> names = new ArrayList<>();
        for (Object topic : topics.getAdapter().getFeed()) {
            names.add(((Topic) topic).getName());
        }
        assertEquals(asList("Most viewed", "Travel", "Food", "Photography", "Art", "Nature", "Music"), names);
        // The card shows its name in capitals, although the item's name is "Most viewed".
        assertEquals("MOST VIEWED", text(topics.getRecycler().getChildAt(0), R.id.name_tv));
        topics.getRecycler().getChildAt(0).performClick();
        assertEquals(MostViewedFragment.class, current(tabs).getClass());
    }

    @Test
    public void searchFindsUsersAndHashtagsAndTheirStories() throws Exception {
        JsonNode ben = account("ben");
        long story = publish(ben, 4, Color.RED, "Trip #travel");
        StellerTabActivity tabs = start(StellerTabActivity.class, new Intent());
        Fragment explore = tab(tabs, 1);
        // Tapping the collapsed box expands the search. One second of main looper time lets the
        // expansion run before the field and the search fragment are read.
        explore.getView().findViewById(R.id.search_box_collapsed).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        EditText field = explore.getView().findViewById(R.id.search_view);
        Fragment search = explore.getChildFragmentManager().findFragmentByTag("search");

        // "be" matches ben on the users page, page 0.
        field.setText("be");
        FeedFragment<?> users = page(search, 0);
        await(() -> ids(users).equals(asList(ben.get("id").asLong())));
        FeedFragment<?> hashtags = page(search, 1);
        // The text changes after switching to the hashtags page, whose two rows are the word
        // itself and then #travel.
        field.setText("trav");
        await(() -> hashtags.getRecycler().getChildCount() == 2);
        assertEquals("#travel", text(hashtags.getRecycler().getChildAt(1), R.id.hashtag_name_tv));
        hashtags.getRecycler().getChildAt(1).performClick();
        FeedFragment<?> tagged = (FeedFragment<?>) current(tabs);
        await(() -> ids(tagged).equals(asList(story)));
        // After going back, the hashtags list is shown again, so its rows are awaited before one
        // is clicked.
        tabs.onBackPressed();
        await(() -> hashtags.getRecycler().getChildCount() == 2);
        hashtags.getRecycler().getChildAt(0).performClick();  // the stories that hold the word
        FeedFragment<?> found = (FeedFragment<?>) current(tabs);
        await(() -> ids(found).equals(asList(story)));
    }

    @Test
    public void topicListsItsStoriesPeopleAndHashtagAndIsFollowed() throws Exception {
        JsonNode ben = account("ben");
        long story = publish(ben, 4, Color.RED, "Trip #travel");
        publish(ben, 4, Color.RED, "Dinner #food");
        StellerTabActivity tabs = start(StellerTabActivity.class, new Intent());
        current(tabs);
        // The topic's pager has three pages: stories, people and hashtag. Only the story tagged
        // #travel is in it, not "Dinner #food".
        tabs.getCurrentFragmentNavigator().navigateToTopic(1);  // the server's first topic, Travel
        Fragment topic = current(tabs);
        await(() -> ((ViewPager) topic.getView().findViewById(R.id.pager)).getAdapter().getCount() == 3);
        FeedFragment<?> stories = page(topic, 0);
        await(() -> ids(stories).equals(asList(story)));
        FeedFragment<?> people = page(topic, 1);
        await(() -> ids(people).equals(asList(ben.get("id").asLong())));
        FeedFragment<?> hashtag = page(topic, 2);
        await(() -> ids(hashtag).equals(asList(story)));

        topic.getView().findViewById(R.id.follow_btn).performClick();
        // The follow button's effect is read back from the server's topic.
        await(() -> get("/v1/topics/1").get("followed").asBoolean());
    }

    @Test
    public void mostViewedListsStoriesByViewsInEachRange() throws Exception {
        JsonNode ben = account("ben");
        long less = publish(ben, 4, Color.RED, "Less");
        long more = publish(ben, 4, Color.RED, "More");
        long most = publish(ben, 4, Color.RED, "Most");
        // Each GET of a story by ann counts as a view, giving less 1, more 2 and most 3. Every
        // range therefore lists most, more, less.
        for (long id : new long[] {less, most, more, most, more, most}) {
            get("/v1/stories/" + id);
        }
        StellerTabActivity tabs = start(StellerTabActivity.class, new Intent());
        current(tabs);
        tabs.getCurrentFragmentNavigator().navigateToMostViewed();
        Fragment mostViewed = current(tabs);
        TabLayout ranges = mostViewed.getView().findViewById(R.id.tabs);
        // The range tabs appear only after loading, so their count is awaited before the titles
        // are read.
        await(() -> ranges.getTabCount() == 3);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            titles.add(String.valueOf(ranges.getTabAt(i).getText()));
            FeedFragment<?> feed = page(mostViewed, i);
            await(() -> ids(feed).equals(asList(most, more, less)));
        }
        assertEquals(asList("24 hours", "1 week", "1 month"), titles);
    }

    @Test
    public void notificationsListFollowsLikesAndCommentsAndOpenTheirProfileOrStory() throws Exception {
        // Ann's story gets a follow, a like and a comment from ben. They are listed newest first:
        // comment, like, follow.
        long story = publish(ann, 4, Color.BLUE, "Mine");
        JsonNode ben = account("ben");
        String token = ben.get("token").asText();
        follow(ben, ann);
        call("PUT", "/v1/stories/" + story + "/likes/" + ben.get("id"), token, null);
        call("POST", "/v1/stories/" + story + "/comments", token, "{\"text\":\"Nice\"}");

        StellerTabActivity tabs = start(StellerTabActivity.class, new Intent());
        FeedFragment<?> feed = (FeedFragment<?>) tab(tabs, 2).getChildFragmentManager().findFragmentByTag("notifications");
        RecyclerView rows = feed.getRecycler();
        await(() -> rows.getChildCount() == 3);
        String[] said = {"ben commented: Nice", "ben liked your story.", "ben started following you."};
        for (int i = 0; i < 3; i++) {
            // Only the start of each body is compared.
            assertTrue(text(rows.getChildAt(i), R.id.notification_body_text).startsWith(said[i]));
        }
        // The avatar on the follow row, row 2, opens ben's profile.
        rows.getChildAt(2).findViewById(R.id.notification_pane_avatar_image_view).performClick();
        View profile = current(tabs).getView();
        await(() -> text(profile, R.id.profile_display_name_tv).equals("ben"));
        tabs.onBackPressed();
        await(() -> feed.getRecycler().getChildCount() == 3);
        // The cover on the like row, row 1, opens her story in a loader fragment, whose player
        // sits in R.id.container.
        feed.getRecycler().getChildAt(1).findViewById(R.id.notification_pane_right)
                .findViewById(R.id.notification_pane_cover_image_view).performClick();
        Fragment loader = current(tabs);
        await(() -> loader.getChildFragmentManager().findFragmentById(R.id.container) != null);
        View player = loader.getChildFragmentManager().findFragmentById(R.id.container).getView();
        // A one-page story shows "1 / 2", because the end page counts as a page.
        await(() -> text(player, R.id.player_page_number_text).equals("1 / 2"));
        assertEquals("ann", text(player, R.id.player_author_name));
    }

    /** A quick tap across the view, at the fraction of its width, and a second for what it starts. */
    static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() * x, view.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void storiesPlayInTheirVersionsPlayerToTheEndPage() throws Exception {
        JsonNode ben = account("ben");
        long other = publish(ben, 4, Color.RED, "Other");
        // Two titles make two pages; with the end page that is three, hence "1 / 3".
        publish(ben, 4, Color.BLUE, "One", "Two");
        long v5 = publish(ben, 5, Color.GREEN, "Elements");
        follow(ann, ben);

        // A version 4 story from Home: its pages, then the end page with its author and the
        // author's other story.
        StellerTabActivity tabs = start(StellerTabActivity.class, new Intent());
        RecyclerView home = ((FeedFragment<?>) current(tabs).getChildFragmentManager()
                .findFragmentByTag(HomeFragment.HOME_FRAGMENT_TAG)).getRecycler();
        await(() -> home.getChildCount() == 2);
        home.getChildAt(0).performClick();
        Fragment stories = current(tabs);
        // The player for the clicked story is page 0 of the stories pager, found by its
        // FragmentPagerAdapter tag.
        Fragment player = stories.getChildFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.vpStoryPager + ":0");
        View pages = player.getView().findViewById(R.id.player_pager);
        await(() -> text(player.getView(), R.id.player_page_number_text).equals("1 / 3"));
        assertEquals("ben", text(player.getView(), R.id.player_author_name));
        // Pages also turn by themselves after some seconds; a tap turns them at once.
        tap(pages, 0.9f);
        assertEquals("2 / 3", text(player.getView(), R.id.player_page_number_text));
        tap(pages, 0.9f);
        assertEquals("3 / 3", text(player.getView(), R.id.player_page_number_text));
        // The third page is the end page fragment, which names the author and suggests stories.
        // Only his other v4 story is suggested there.
        Fragment end = player.getChildFragmentManager().findFragmentByTag("end_page_fragment");
        assertEquals("ben", text(end.getView(), R.id.end_page_username_tv));
        FeedFragment<?> suggested = (FeedFragment<?>) end.getChildFragmentManager().findFragmentByTag("suggested_stories");
        await(() -> ids(suggested).equals(asList(other)));

        // A version 5 story, from a link, in the v5 player: its elements, then its end page.
        Activity link = start(DeepLinkActivity.class, DeepLinkActivity.getLaunchIntent(tabs, "steller://open-story?id=" + v5));
        // DeepLinkActivity starts another activity for the link. That intent is taken from the
        // shadow and used to start the tab activity that shows the story.
        Fragment loader = current(start(StellerTabActivity.class, shadowOf(link).getNextStartedActivity()));
        await(() -> loader.getChildFragmentManager().findFragmentById(R.id.container) != null);
        Fragment v5Player = loader.getChildFragmentManager().findFragmentById(R.id.container);
        assertEquals(com.zenmelio.steller.ui.player.v5.PlayerFragment.class, v5Player.getClass());
        RecyclerView elements = v5Player.getView().findViewById(R.id.player_rv);
        await(() -> elements.getChildCount() == 2);
        // Row 0 of the v5 player shows the story's title element, and row 1 names its author.
        assertEquals("Elements", String.valueOf(((TextView) ((ViewGroup) elements.getChildAt(0)).getChildAt(0)).getText()));
        assertEquals("ben", text(elements.getChildAt(1), R.id.username_tv));
    }

    @Test
    public void theTabBarHidesForAStoryFromHomeAndShowsAgainOnBack() throws Exception {
        JsonNode ben = account("ben");
        publish(ben, 4, Color.RED, "Read");
        follow(ann, ben);

        // She opens the story from Home: the tab bar slides away; back on Home it shows again.
        StellerTabActivity tabs = start(StellerTabActivity.class, new Intent());
        RecyclerView home = ((FeedFragment<?>) current(tabs).getChildFragmentManager()
                .findFragmentByTag(HomeFragment.HOME_FRAGMENT_TAG)).getRecycler();
        await(() -> home.getChildCount() == 1);
        View bar = tabs.findViewById(R.id.tab_toolbar);
        home.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A positive translation means the bar has slid down out of view. After going back it must
        // be exactly 0.
        assertTrue(bar.getTranslationY() > 0);
        tabs.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(HomeFragment.class, current(tabs).getClass());
        assertEquals(0f, bar.getTranslationY(), 0f);
    }

    @Test
    public void theNextStoryPlaysAfterTheScreenIsRecreated() throws Exception {
        JsonNode ben = account("ben");
        publish(ben, 4, Color.RED, "Earlier", "Again");
        publish(ben, 4, Color.BLUE, "Later");
        follow(ann, ben);

        // Ann opens the newest story from Home, the screen is recreated (she turns the phone),
        // then she swipes to the next story.
        ActivityController<StellerTabActivity> screen = Robolectric.buildActivity(StellerTabActivity.class, new Intent()).setup();
        RecyclerView home = ((FeedFragment<?>) current(screen.get()).getChildFragmentManager()
                .findFragmentByTag(HomeFragment.HOME_FRAGMENT_TAG)).getRecycler();
        await(() -> home.getChildCount() == 2);
        home.getChildAt(0).performClick();
        // Idling lets the stories screen show before the recreation.
        idle();
        // recreate destroys the activity and builds a new one, so screen.get() now returns the new
        // instance.
        screen.recreate();
        Fragment stories = current(screen.get());
        ViewPager pager = stories.getView().findViewById(R.id.vpStoryPager);
        // A swipe from right to left across the stories.
        long now = SystemClock.uptimeMillis();
        // The x fractions run 90 %, 50 %, 10 %, 10 %, 20 ms apart. That is a quick leftward swipe:
        // down, two moves, then up.
        float[] xs = {0.9f, 0.5f, 0.1f, 0.1f};
        for (int i = 0; i < xs.length; i++) {
            // The first event is the down, the last the up, and those between are moves.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, action, pager.getWidth() * xs[i], pager.getHeight() / 2f, 0));
        }
        // Home listed "Later" first and it was clicked, so item 1 is "Earlier". Its two pages plus
        // the end page give "1 / 3".
        assertEquals(1, pager.getCurrentItem());
        // The earlier story, of three pages, shows, and a tap turns its page.
        View player = stories.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vpStoryPager + ":1").getView();
        await(() -> text(player, R.id.player_page_number_text).equals("1 / 3"));
        tap(player.findViewById(R.id.player_pager), 0.9f);
        assertEquals("2 / 3", text(player, R.id.player_page_number_text));
    }

    @Test
    public void profilesListStoriesLikesAndCollectionsAndFollow() throws Exception {
        long mine = publish(ann, 4, Color.RED, "Mine");
        // The collection is made through the API with ann's token, and its id is kept for the
        // check on her profile.
        long trips = call("POST", "/v1/collections", ann.get("token").asText(), "{\"name\":\"Trips\"}").get("id").asLong();
        JsonNode ben = account("ben");
        long his = publish(ben, 4, Color.RED, "His");
        call("PUT", "/v1/stories/" + mine + "/likes/" + ben.get("id"), ben.get("token").asText(), null);

        // Her own: her stories and collections.
        StellerTabActivity tabs = start(StellerTabActivity.class, new Intent());
        Fragment own = tab(tabs, 3);
        // The profile's pager gets its adapter only after the profile loads, so no page is tapped
        // before that.
        await(() -> ((ViewPager) own.getView().findViewById(R.id.profile_feed_pager)).getAdapter() != null);
        FeedFragment<?> ownStories = page(own, 0);
        await(() -> ids(ownStories).equals(asList(mine)));
        // Page 2 of her own profile lists collections.
        FeedFragment<?> collections = page(own, 2);
        await(() -> ids(collections).equals(asList(trips)));

        // His: his stories and those he likes; she follows him, then no longer.
        tabs.getCurrentFragmentNavigator().navigateToProfile(ben.get("id").asLong());
        Fragment other = current(tabs);
        await(() -> ((ViewPager) other.getView().findViewById(R.id.profile_feed_pager)).getAdapter() != null);
        FeedFragment<?> stories = page(other, 0);
        await(() -> ids(stories).equals(asList(his)));
        // Page 1 of a profile lists the stories that user likes: here, ann's story.
        FeedFragment<?> likes = page(other, 1);
        await(() -> ids(likes).equals(asList(mine)));
        View follow = other.getView().findViewById(R.id.profile_follow_btn);
        // The button toggles. The first click makes explicitly_followed true on the server, and
        // the second makes it false again.
        follow.performClick();
        await(() -> get("/v1/users/" + ben.get("id")).get("explicitly_followed").asBoolean());
        follow.performClick();
        await(() -> !get("/v1/users/" + ben.get("id")).get("explicitly_followed").asBoolean());
    }
}
