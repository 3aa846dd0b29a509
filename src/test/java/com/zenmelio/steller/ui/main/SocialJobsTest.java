package com.zenmelio.steller.ui.main;

import static com.zenmelio.steller.ui.main.ScreensTest.current;
import static com.zenmelio.steller.ui.main.ScreensTest.idle;
import static com.zenmelio.steller.ui.main.ScreensTest.start;
import static com.zenmelio.steller.ui.main.ScreensTest.text;
import static com.zenmelio.steller.ui.player.SignedInApp.api;
import static com.zenmelio.steller.ui.player.SignedInApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.tabs.TabLayout;
import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.player.SignedInApp;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The social jobs, each from where it starts, through the app signed in as ann against the
 * replacement API server: find friends, share profile, collections, themes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedInApp.class)
public class SocialJobsTest {

    /** What the server answers anyone for the path. */
    private static JsonNode get(String path) {
        try {
            return api("GET", path, null, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void findFriendsListsThoseOnTheSameNetworkToFollowAndInvitesBySmsAndEmail() throws Exception {
        long ben = api("POST", "/v1/users", null, "{\"username\":\"ben\",\"grant_type\":\"twitter\","
                + "\"twitter_oauth_token\":\"twitter-token-b\",\"twitter_oauth_token_secret\":\"twitter-secret-b\"}")
                .get("id").asLong();
        StellerTabActivity tabs = start(StellerTabActivity.class, new Intent());
        current(tabs);
        tabs.getCurrentFragmentNavigator().navigateToFindFriends();
        Fragment friends = current(tabs);
        View screen = friends.getView();

        // Invites by SMS and email carry ann's profile link.
        String invite = RuntimeEnvironment.getApplication().getString(R.string.share_content_follow_email_template,
                "https://app.example/ann", "https://app.example/download");
        screen.findViewById(R.id.sms_btn).performClick();
        Intent sms = shadowOf(tabs).getNextStartedActivity();
        assertEquals("smsto:", sms.getDataString());
        assertEquals(invite, sms.getStringExtra("sms_body"));
        idle();  // ButterKnife takes one click a frame
        screen.findViewById(R.id.email_btn).performClick();
        Intent email = shadowOf(tabs).getNextStartedActivity();
        assertEquals("mailto:", email.getDataString());
        assertEquals(invite, email.getStringExtra(Intent.EXTRA_TEXT));

        // The Twitter tab asks to connect ann's Twitter account; linked, it lists ben, who linked
        // his, and ann follows him from there.
        ((ViewGroup) ((TabLayout) screen.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(1).performClick();
        Fragment twitter = friends.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1");
        await(() -> twitter.getView().findViewById(R.id.link_btn).isShown());
        twitter.getView().findViewById(R.id.link_btn).performClick();
        await(() -> twitter.getView().findViewById(R.id.user_feed_item_follow_button) != null);
        assertEquals("ben", text(twitter.getView(), R.id.user_feed_item_username));
        twitter.getView().findViewById(R.id.user_feed_item_follow_button).performClick();
        await(() -> get("/v1/users/" + ben).get("followers").asInt() == 1);
    }

    @Test
    public void shareProfileShowsTheLandscapeImageAndHandsItOn() throws Exception {
        // Instagram is installed: it takes a JPEG.
        ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.android.Share");
        IntentFilter jpeg = new IntentFilter(Intent.ACTION_SEND, "image/jpeg");
        jpeg.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(instagram);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(instagram, jpeg);
        StellerTabActivity tabs = start(StellerTabActivity.class, new Intent());
        ((ViewGroup) tabs.findViewById(R.id.tab_toolbar)).getChildAt(3).performClick();
        current(tabs).getView().findViewById(R.id.share_btn).performClick();
        Fragment share = current(tabs);
        await(() -> share.getView().findViewById(R.id.share_btn).isEnabled());

        share.getView().findViewById(R.id.share_btn).performClick();
        await(() -> !share.getChildFragmentManager().getFragments().isEmpty());
        RecyclerView targets = share.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.share_recycler);
        await(() -> targets.getChildCount() == 1);
        targets.getChildAt(0).findViewById(R.id.share_thumb_img).performClick();
        await(() -> shadowOf(tabs).peekNextStartedActivityForResult() != null);
        Intent sent = shadowOf(tabs).getNextStartedActivityForResult().intent;
        assertEquals("com.instagram.android", sent.getComponent().getPackageName());
        Bitmap image = BitmapFactory.decodeStream(tabs.getContentResolver()
                .openInputStream(sent.getParcelableExtra(Intent.EXTRA_STREAM)));
        assertTrue(image.getWidth() > image.getHeight());
    }
}
