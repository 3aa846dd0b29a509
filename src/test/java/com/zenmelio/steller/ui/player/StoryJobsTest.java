/*
 * Checks, against the local server, what the signed-in user ann can do in the player with a story
 * by another user, bob. Before each test the setup registers bob, publishes a text story through
 * SignedInApp to get an uploaded cover, posts a second story whose one picture layer uses that
 * cover with a pinned place, adds a comment, and opens the second story in the tab screen's
 * player. Each test then acts on the player's views and reads the outcome back through the
 * server's like and comment lists, the started share intent, or the map activity's visible region.
 */
package com.zenmelio.steller.ui.player;

import static com.zenmelio.steller.ui.main.ScreensTest.text;
import static com.zenmelio.steller.ui.player.SignedInApp.await;
import static com.zenmelio.steller.ui.player.SignedInApp.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLngBounds;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.ui.list.comment.CommentListFragment;
import com.zenmelio.steller.ui.main.StellerTabActivity;
import com.zenmelio.steller.ui.player.location.MapsActivity;
import com.zenmelio.steller.ui.sharing.ShareStoryDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * What a reader does in the player with another user's story: like it, comment on
 * it, share it and open its place on the map, against the replacement API server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedInApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoryJobsTest {

    private SignedInApp app;
    /**
     * The access token of the story's author, used for setup calls and for reading the server's
     * lists.
     */
    private String bob;
    /**
     * The id of the picture story opened in the player, not of the text story published first.
     */
    private long story;
    private StellerTabActivity tabs;
    /**
     * The player fragment's view, taken only once the author name has loaded.
     */
    private View player;

    /**
     * Bob has published a text story, then a page of its uploaded cover as a photo taken in Paris,
     * and commented on the photo; ann opens it in the player.
     */
    @Before
    public void openBobsStoryInThePlayer() throws Exception {
        app = (SignedInApp) RuntimeEnvironment.getApplication();
        // account registers the user and signs in, returning its data with the access token under
        // token.
        JsonNode account = SignedInApp.account("bob");
        bob = account.get("token").asText();
        // The text story is read back only for its cover_src, the address its uploaded JPEG was
        // stored at.
        String photo = call("GET", "/v1/stories/" + SignedInApp.publish(account, 4, Color.GRAY, "Paris"), bob, null)
                .get("cover_src").asText();
        // The picture layer is 320x480 on the page with its original sized 64x96 like the uploaded
        // cover, and carries a pin named Paris at 48.85, 2.35, which the map test later checks.
        story = call("POST", "/v1/stories", bob, "{\"version\":4,\"cover_src\":\"" + photo + "\",\"pages\":[{\"layers\":["
                + "{\"type\":\"picture\",\"id\":1,\"width\":320,\"height\":480,\"original\":{\"image_src\":\"" + photo
                + "\",\"width\":64,\"height\":96},\"pin\":{\"name\":\"Paris\",\"location\":{\"lat\":48.85,\"lon\":2.35}}}]}]}")
                .get("id").asLong();
        // bob's comment is the only one on the story when a test starts.
        call("POST", "/v1/stories/" + story + "/comments", bob, "{\"text\":\"Seen from the bridge\"}");

        tabs = Robolectric.buildActivity(StellerTabActivity.class, StellerTabActivity.getLaunchIntentForHome(app)).setup().get();
        await(() -> tabs.getCurrentFragmentNavigator() != null);
        tabs.getCurrentFragmentNavigator().navigateToPlayer(story);
        // As in the authoring test, the player is the loader's first child fragment, so both
        // conditions are awaited before it is read.
        await(() -> tabs.getCurrentNavFragment().getCurrentFragment() instanceof PlayerLoaderFragment
                && !tabs.getCurrentNavFragment().getCurrentFragment().getChildFragmentManager().getFragments().isEmpty());
        player = tabs.getCurrentNavFragment().getCurrentFragment().getChildFragmentManager().getFragments().get(0).getView();
        // The author name is awaited so every test starts with the story loaded.
        await(() -> "bob".equals(text(player, R.id.player_author_name)));
    }

    @Test
    public void likeAndUnlikeReachTheServer() throws Exception {
        View like = player.findViewById(R.id.player_like_button);
        // One click likes the story; the server's list is polled until it holds one user, whose id
        // must be ann's.
        like.performClick();
        await(() -> likes().size() == 1);
        assertEquals(Session.getAuthUserId(), likes().get(0).get("id").asLong());
        assertTrue(like.isSelected());
        // The count is read as the label's text, so it is compared with the string 1.
        assertEquals("1", text(player, R.id.player_like_count));

        // A second click on the same button unlikes, emptying the server's list and clearing the
        // selected state.
        like.performClick();
        await(() -> likes().size() == 0);
        assertFalse(like.isSelected());
    }

    @Test
    public void commentsAreListedPostedAndOwnDeleted() throws Exception {
        player.findViewById(R.id.player_comment_button).performClick();
        // The comment button replaces the player with the comment list as the current fragment.
        await(() -> tabs.getCurrentNavFragment().getCurrentFragment() instanceof CommentListFragment);
        View comments = tabs.getCurrentNavFragment().getCurrentFragment().getView();
        RecyclerView list = comments.findViewById(R.id.feed_recycler);
        // Only bob's comment is listed at first.
        await(() -> list.getChildCount() == 1);
        assertEquals("Seen from the bridge", text(list.getChildAt(0), R.id.comment_feed_item_comment_tv));

        TextView field = comments.findViewById(R.id.comment_tv);
        field.setText("Lovely light");
        comments.findViewById(R.id.send_comment_btn).performClick();
        // The server lists the new comment first, at index 0, with ann as its author.
        await(() -> comments().size() == 2);
        assertEquals("Lovely light", comments().get(0).get("text").asText());
        assertEquals("ann", comments().get(0).get("user").get("username").asText());

        // Ann selects her own comment and deletes it; bob's stays.
        await(() -> list.getChildCount() == 2);
        // The screen shows it second, at child 1, so it orders comments the other way from the
        // server's list.
        assertEquals("Lovely light", text(list.getChildAt(1), R.id.comment_feed_item_comment_tv));
        // Clicking a comment selects it; each idle lets the delete action and then the confirm
        // dialog appear before the next click.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tabs.getWindow().getDecorView().findViewById(R.id.action_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // action_btn on the latest dialog confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.action_btn).performClick();
        // Only ann's own comment is gone, leaving bob's as the single one.
        await(() -> comments().size() == 1);
        assertEquals("Seen from the bridge", comments().get(0).get("text").asText());
    }

    @Test
    public void shareHandsTheStoryLinkToTheChosenApp() throws Exception {
        // An activity is registered for ACTION_SEND with text/plain, so the share dialog is
        // expected to list it as its one target.
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, new IntentFilter(Intent.ACTION_SEND, "text/plain"));

        player.findViewById(R.id.player_share_button).performClick();
        // This local player is the player fragment itself, shadowing the field that holds its
        // view, because the share dialog is added to its child fragment manager.
        Fragment player = tabs.getCurrentNavFragment().getCurrentFragment().getChildFragmentManager().getFragments().get(0);
        await(() -> player.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShareStoryDialog));
        ShareStoryDialog dialog = (ShareStoryDialog) player.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareStoryDialog).findFirst().get();
        RecyclerView targets = dialog.getView().findViewById(R.id.share_recycler);
        await(() -> targets.getChildCount() == 1);
        // Clicking the target's description starts the send intent from the tab activity.
        targets.getChildAt(0).findViewById(R.id.share_description_tv).performClick();
        await(() -> shadowOf(tabs).peekNextStartedActivity() != null);

        Intent shared = shadowOf(tabs).getNextStartedActivity();
        // The share URL is read from the server so the expected text uses the same link.
        String url = call("GET", "/v1/stories/" + story, bob, null).get("share_url").asText();
        assertEquals(mail, shared.getComponent());
        // Subject and text are the app's templates filled with the author's name and, for the
        // text, the link.
        assertEquals(app.getString(R.string.share_subject_template, "bob"), shared.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(app.getString(R.string.share_content_template, "bob", url), shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void storysPlaceOpensOnTheMap() throws Exception {
        // The story's picture has a pin, and its button must be visible before it is clicked.
        View pin = player.findViewById(R.id.canonical_pin);
        assertEquals(View.VISIBLE, pin.getVisibility());
        pin.performClick();
        // The click starts MapsActivity, which is built from that started intent so it gets the
        // place the player sent.
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        // A one-slot array receives the map from the async callback, since the lambda can only
        // write into an effectively final variable.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        await(() -> map[0] != null);

        // Centred on the place at street level: a few hundred metres across.
        LatLngBounds shown = map[0].getProjection().getVisibleRegion().latLngBounds;
        // The centre of the visible bounds must be the pin's 48.85, 2.35 to within 0.001 degree.
        assertEquals(48.85, (shown.southwest.latitude + shown.northeast.latitude) / 2, 0.001);
        assertEquals(2.35, (shown.southwest.longitude + shown.northeast.longitude) / 2, 0.001);
        // Less than 0.05 degree of longitude across caps the view's width; the zoom is bounded
        // from this side only.
        assertTrue(shown.northeast.longitude - shown.southwest.longitude < 0.05);
    }

    /**
     * Polled inside await, so each call reads the server afresh.
     */
    private List<JsonNode> likes() {
        return list("/v1/stories/" + story + "/likes");
    }

    private List<JsonNode> comments() {
        return list("/v1/stories/" + story + "/comments");
    }

    /** The server's list at the path, as bob sees it. */
    private List<JsonNode> list(String path) {
        List<JsonNode> items = new ArrayList<>();
        try {
            // Every item of the reply's data array is copied in the server's order.
            call("GET", path, bob, null).get("data").forEach(items::add);
        } catch (IOException e) {
            // The IOException is rethrown unchecked because this runs inside await's
            // BooleanSupplier, which cannot throw checked exceptions.
            throw new UncheckedIOException(e);
        }
        return items;
    }
}
