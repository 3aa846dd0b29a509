/*
 * Robolectric tests drive the app's social flows from their starting screens, signed in as ann,
 * against an in-process server. Each test starts an activity with ScreensTest.start, reaches a
 * screen through the tab navigator or a launched activity, clicks its views, and polls with await
 * until the screen or the server reaches the expected state. Server state is set up and checked
 * over HTTP through call, account and get, so a test checks both what is shown and what was
 * stored. Intents the app sends out are read from the activity shadows instead of being launched,
 * and where an outside app must exist, the package manager shadow is given that activity and its
 * intent filter first.
 */
package com.zenmelio.steller.ui.main;

import static com.zenmelio.steller.ui.main.FeedJobsTest.get;
import static com.zenmelio.steller.ui.main.ScreensTest.current;
import static com.zenmelio.steller.ui.main.ScreensTest.enter;
import static com.zenmelio.steller.ui.main.ScreensTest.idle;
import static com.zenmelio.steller.ui.main.ScreensTest.root;
import static com.zenmelio.steller.ui.main.ScreensTest.start;
import static com.zenmelio.steller.ui.main.ScreensTest.text;
import static com.zenmelio.steller.ui.player.SignedInApp.account;
import static com.zenmelio.steller.ui.player.SignedInApp.await;
import static com.zenmelio.steller.ui.player.SignedInApp.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.ui.authoring.AuthoringActivity;
import com.zenmelio.steller.ui.authoring.AuthoringJobsTest;
import com.zenmelio.steller.ui.collection.EditCollectionActivity;
import com.zenmelio.steller.ui.collection.RepublishActivity;
import com.zenmelio.steller.ui.player.SignedInApp;
import com.zenmelio.steller.ui.theme.ThemeFeedFragment;

import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The social jobs, each from where it starts, through the app signed in as ann against the
 * replacement API server: find friends, share profile, collections, themes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedInApp.class)
public class SocialJobsTest {

    @Test
    public void findFriendsListsThoseOnTheSameNetworkToFollowAndInvitesBySmsAndEmail() throws Exception {
        // ben signs up with a Twitter grant, so he has a linked Twitter identity the Twitter tab
        // can list; his id is kept so the follow can be checked at the server at the end.
        long ben = call("POST", "/v1/users", null, "{\"username\":\"ben\",\"grant_type\":\"twitter\","
                + "\"twitter_oauth_token\":\"twitter-token-b\",\"twitter_oauth_token_secret\":\"twitter-secret-b\"}")
                .get("id").asLong();
        StellerTabActivity tabs = start(StellerTabActivity.class, new Intent());
        // The navigator pushes Find Friends into the current tab, and current idles the main
        // looper before reading the fragment, so its view exists on the next line.
        tabs.getCurrentFragmentNavigator().navigateToFindFriends();
        Fragment friends = current(tabs);
        View screen = friends.getView();

        // Invites by SMS and email carry ann's profile link.
        String invite = RuntimeEnvironment.getApplication().getString(R.string.share_content_follow_email_template,
                "https://app.example/ann", "https://app.example/download");
        // (The screen reads ann from the app's cache in the background: tapped until it has.)
        Intent[] sms = new Intent[1];
        // The click is repeated inside await because an early tap can send text without ann's
        // link; each try takes the newest started intent, and polling stops only once its sms_body
        // equals the template filled with ann's profile link and the download link.
        await(() -> {
            screen.findViewById(R.id.sms_btn).performClick();
            idle();  // ButterKnife takes one click a frame
            sms[0] = shadowOf(tabs).getNextStartedActivity();
            return invite.equals(sms[0].getStringExtra("sms_body"));
        });
        // The smsto: and mailto: URIs carry no recipient, so the user picks one in the receiving
        // app.
        assertEquals("smsto:", sms[0].getDataString());
        screen.findViewById(R.id.email_btn).performClick();
        Intent email = shadowOf(tabs).getNextStartedActivity();
        assertEquals("mailto:", email.getDataString());
        assertEquals(invite, email.getStringExtra(Intent.EXTRA_TEXT));

        // The Twitter tab asks to connect ann's Twitter account; linked, it lists ben, who linked
        // his, and ann follows him from there.
        ((ViewGroup) ((TabLayout) screen.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(1).performClick();
        // FragmentPagerAdapter tags each page as "android:switcher:" plus the pager id plus the
        // position, so this finds the page at position 1, the Twitter tab, without going through
        // the adapter.
        Fragment twitter = friends.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1");
        // The link button shows only once the page has loaded and found ann's Twitter account
        // unlinked, hence the wait before clicking it.
        await(() -> twitter.getView().findViewById(R.id.link_btn).isShown());
        twitter.getView().findViewById(R.id.link_btn).performClick();
        // A follow button appears only when the list holds a user row, so this waits until linking
        // has loaded the matches.
        await(() -> twitter.getView().findViewById(R.id.user_feed_item_follow_button) != null);
        assertEquals("ben", text(twitter.getView(), R.id.user_feed_item_username));
        twitter.getView().findViewById(R.id.user_feed_item_follow_button).performClick();
        // The follow is checked at the server rather than on screen: ben's follower count goes
        // from 0 to 1.
        await(() -> get("/v1/users/" + ben).get("followers").asInt() == 1);
    }

    @Test
    public void findFriendsInvitesBySmsWithARealLinkAndByEmailWithNoMailAppStaysOpen() throws Exception {
        // The phone has an SMS app and no mail app.
        ComponentName messages = new ComponentName("com.example.messages", "com.example.messages.Compose");
        // The filter matches what the SMS invite sends, ACTION_SENDTO on an smsto: URI in the
        // default category; no activity is given a mailto: filter, so nothing can take the email.
        IntentFilter smsto = new IntentFilter(Intent.ACTION_SENDTO);
        smsto.addCategory(Intent.CATEGORY_DEFAULT);
        smsto.addDataScheme("smsto");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(messages);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(messages, smsto);
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that no registered activity resolves, so the email invite fails instead of being
        // recorded as started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        StellerTabActivity tabs = start(StellerTabActivity.class, new Intent());
        tabs.getCurrentFragmentNavigator().navigateToFindFriends();
        View screen = current(tabs).getView();

        // ann invites by SMS at once: the text links to her profile, or to the download while the
        // screen has not read her yet - never to a profile named "null".
        screen.findViewById(R.id.sms_btn).performClick();
        // The tap comes at once, before the screen may have read ann, so either text below is
        // accepted.
        String text = shadowOf(tabs).getNextStartedActivity().getStringExtra("sms_body");
        String download = "https://app.example/download";
        String ann = RuntimeEnvironment.getApplication().getString(R.string.share_content_follow_email_template,
                "https://app.example/ann", download);
        // Before ann is read, both placeholders of the template get the download link.
        String unknown = RuntimeEnvironment.getApplication().getString(R.string.share_content_follow_email_template,
                download, download);
        // The text is passed as the message, so a failure shows what was actually sent.
        assertTrue(text, text.equals(ann) || text.equals(unknown));

        // Inviting by email, with no mail app to take it, leaves her on the screen.
        idle();  // ButterKnife takes one click a frame
        screen.findViewById(R.id.email_btn).performClick();
        idle();
        // No started activity and a screen still shown mean the failed email launch neither left
        // the screen nor ended the activity.
        assertNull(shadowOf(tabs).getNextStartedActivity());
        assertTrue(screen.isShown());
    }

    @Test
    public void shareProfileShowsTheLandscapeImageAndHandsItOn() throws Exception {
        // Instagram is installed: it takes a JPEG.
        ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.android.Share");
        // Registering a default-category activity that takes ACTION_SEND of image/jpeg makes it
        // the one share target the list below can offer.
        IntentFilter jpeg = new IntentFilter(Intent.ACTION_SEND, "image/jpeg");
        jpeg.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(instagram);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(instagram, jpeg);
        StellerTabActivity tabs = start(StellerTabActivity.class, new Intent());
        // FeedJobsTest.tab picks the tab at index 3; its share button pushes the share screen into
        // the tabs, read back with current.
        FeedJobsTest.tab(tabs, 3).getView().findViewById(R.id.share_btn).performClick();
        Fragment share = current(tabs);
        // The screen's own share button stays disabled until it is ready, so the test waits before
        // pressing it.
        await(() -> share.getView().findViewById(R.id.share_btn).isEnabled());

        share.getView().findViewById(R.id.share_btn).performClick();
        await(() -> !share.getChildFragmentManager().getFragments().isEmpty());
        RecyclerView targets = share.getChildFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.share_recycler);
        // Exactly one row is expected, because only the Instagram activity was registered.
        await(() -> targets.getChildCount() == 1);
        targets.getChildAt(0).findViewById(R.id.share_thumb_img).performClick();
        // The target is started for a result, so the for-result queue is polled, not the plain
        // one.
        await(() -> shadowOf(tabs).peekNextStartedActivityForResult() != null);
        Intent sent = shadowOf(tabs).getNextStartedActivityForResult().intent;
        assertEquals("com.instagram.android", sent.getComponent().getPackageName());
        // The image travels as a content Uri in EXTRA_STREAM; it is opened through the resolver
        // and decoded, and being wider than tall shows the landscape image was handed on.
        try (InputStream handed = tabs.getContentResolver()
                .openInputStream(sent.getParcelableExtra(Intent.EXTRA_STREAM))) {
            Bitmap image = BitmapFactory.decodeStream(handed);
            assertTrue(image.getWidth() > image.getHeight());
        }
    }

    @Test
    public void collectionMadeWhileRepublishingShowsItsStoryIsRenamedAndDeleted() throws Exception {
        // A null theme becomes "theme_id":null in the JSON, so ben's story has no theme.
        long story = story(account("ben").get("token").asText(), null, "Lisbon");

        // Republishing ben's story, ann makes a collection from the list, which comes back
        // selected, and adds the story to it.
        RepublishActivity republish = start(RepublishActivity.class,
                RepublishActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), story));
        // The republish screen adds its collection list as a tagged child fragment after setup, so
        // both the fragment and its first row are waited for.
        Fragment republishing = root(republish);
        await(() -> republishing.getChildFragmentManager().findFragmentByTag("collection_feed_fragment") != null);
        RecyclerView list = republishing.getChildFragmentManager().findFragmentByTag("collection_feed_fragment")
                .getView().findViewById(R.id.feed_recycler);
        await(() -> list.getChildCount() == 1);
        // With ann having no collections yet, the list holds one row, and clicking it starts the
        // collection editor for a result.
        list.getChildAt(0).performClick();
        Intent create = shadowOf(republish).peekNextStartedActivityForResult().intent;
        // Robolectric records the intent but does not launch it, so the editor is started by hand
        // from it.
        EditCollectionActivity creating = start(EditCollectionActivity.class, create);
        enter(creating.findViewById(android.R.id.content), R.id.collection_name_tv, "Trips");
        creating.findViewById(R.id.edit_collection_save_btn).performClick();
        await(creating::isFinishing);
        // Robolectric does not deliver results between activities by itself; passing the editor's
        // code and intent to republish is what brings the new collection back selected.
        shadowOf(republish).receiveResult(create, shadowOf(creating).getResultCode(), shadowOf(creating).getResultIntent());
        // getLongExtra yields 0 when the editor sets no id.
        long collection = shadowOf(creating).getResultIntent().getLongExtra("collection", 0);
        republishing.getView().findViewById(R.id.done_btn).performClick();
        await(republish::isFinishing);
        // The server must list ben's story first in the new collection once Done has finished
        // republishing.
        assertEquals(story, get("/v1/collections/" + collection + "/stories").get("data").get(0).get("id").asLong());

        // The collection shows the story. Its editor renames it, then deletes it.
        StellerTabActivity tabs = start(StellerTabActivity.class, new Intent());
        // Reading the current fragment first idles the looper so the tab's navigator is ready
        // before navigating.
        current(tabs);
        tabs.getCurrentFragmentNavigator().navigateToCollection(collection);
        View shown = current(tabs).getView();
        await(() -> shown.findViewById(R.id.author_tv) != null);
        assertEquals(1, ((RecyclerView) shown.findViewById(R.id.feed_recycler)).getAdapter().getItemCount());
        assertEquals("ben", text(shown, R.id.author_tv));
        shown.findViewById(R.id.collection_edit_btn).performClick();
        EditCollectionActivity editor = start(EditCollectionActivity.class, shadowOf(tabs).getNextStartedActivity());
        enter(editor.findViewById(android.R.id.content), R.id.collection_name_tv, "Journeys");
        editor.findViewById(R.id.edit_collection_save_btn).performClick();
        // The screen's name is compared ignoring case, while the server's stored name must match
        // exactly.
        await(() -> text(shown, R.id.name_tv).equalsIgnoreCase("Journeys"));
        assertEquals("Journeys", get("/v1/collections/" + collection).get("name").asText());

        shown.findViewById(R.id.collection_edit_btn).performClick();
        EditCollectionActivity deleting = start(EditCollectionActivity.class, shadowOf(tabs).getNextStartedActivity());
        // The overflow item opens a bottom sheet; its action button then raises a confirmation
        // dialog, whose positive button deletes.
        shadowOf(deleting).clickMenuItem(R.id.action_more);
        idle();  // the sheet is laid out and attached
        ShadowDialog.getLatestDialog().findViewById(R.id.action_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(deleting::isFinishing);
        // Deletion is checked at the server: ann's collection list comes back empty.
        assertEquals(0, get("/v1/users/" + Session.getAuthUserId() + "/collections").get("data").size());
    }

    @Test
    public void themePickerPreviewsAThemeByItsStoryAndUsesIt() throws Exception {
        // The featured theme at index 1 is used, and ben publishes a story in it so the theme has
        // an example story.
        long night = get("/v1/themes/featured").get("data").get(1).get("id").asLong();
        story(account("ben").get("token").asText(), night, "Tokyo");

        // A long press on the Night theme previews it by ben's story; the preview's Use takes it.
        AuthoringActivity authoring = start(AuthoringActivity.class,
                AuthoringActivity.getLaunchIntent(RuntimeEnvironment.getApplication()));
        // The theme picker is added under the tag "themes" after the activity starts, so it is
        // awaited before use.
        await(() -> authoring.getSupportFragmentManager().findFragmentByTag("themes") != null);
        Fragment picker = authoring.getSupportFragmentManager().findFragmentByTag("themes");
        RecyclerView themes = picker.getView().findViewById(R.id.feed_recycler);
        // The themes cached at the app's start come first, then the server's, with the example.
        ThemeFeedFragment feed = (ThemeFeedFragment) picker.getChildFragmentManager().getFragments().get(0);
        // Two rows must be bound and the second theme must have its example story loaded, or the
        // long press would have nothing to preview.
        await(() -> themes.getChildCount() == 2 && feed.getAdapter().getFeed().get(1).getExampleStory() != null);
        themes.getChildAt(1).performLongClick();
        // The preview opens as the picker's second child fragment.
        await(() -> picker.getChildFragmentManager().getFragments().size() == 2);
        View preview = picker.getChildFragmentManager().getFragments().get(1).getView();
        // The preview's pager must show ben's "Tokyo" text before its title is checked.
        await(() -> AuthoringJobsTest.text(preview.findViewById(R.id.pager), "Tokyo") != null);
        assertEquals("NIGHT  |  @ben", text(preview, R.id.theme_title_tv));
        preview.findViewById(R.id.use_btn).performClick();
        // Use on the preview leaves the authoring activity with a picker set.
        await(() -> authoring.getPicker() != null);
    }

    /** A story of one text page that the user of the token publishes at the server, in the theme. */
    private static long story(String token, Long theme, String text) throws IOException {
        // The JSON is built by concatenation: a null theme prints as null, and text is inserted as
        // is, so it must hold no quote or backslash.
        return call("POST", "/v1/stories", token, "{\"version\":4,\"theme_id\":" + theme + ",\"pages\":[{\"layers\":"
                + "[{\"type\":\"paragraph\",\"id\":1,\"x\":20,\"y\":40,\"width\":280,\"height\":100,\"text\":\""
                + text + "\",\"text_font\":\"DejaVuSans\",\"text_size\":24}]}]}").get("id").asLong();
    }
}
