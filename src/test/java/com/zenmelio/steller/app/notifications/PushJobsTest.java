/*
 * Tests push handling in the signed-in app against the replacement ApiServer. The first test reads
 * the server's private user store through reflection to see whether the device token arrives, both
 * after the home tab starts and after a token refresh. The other two feed a push Bundle straight
 * to NotificationListenerService and inspect, through Robolectric's shadow NotificationManager,
 * the notifications that result and the intents inside them. The last one also starts the app with
 * the Follow action's intent and passes await a condition on the server's follower count.
 */
package com.zenmelio.steller.app.notifications;

import static com.zenmelio.steller.ui.main.FeedJobsTest.follow;
import static com.zenmelio.steller.ui.main.FeedJobsTest.get;
import static com.zenmelio.steller.ui.main.ScreensTest.start;
import static com.zenmelio.steller.ui.player.SignedInApp.account;
import static com.zenmelio.steller.ui.player.SignedInApp.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.gms.iid.InstanceID;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.ui.main.StellerTabActivity;
import com.zenmelio.steller.ui.player.SignedInApp;
import com.zenmelio.stubs.server.ApiServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Push: the device token at the replacement API server, and a push message shown as a notification,
 * through the manifest's services of the signed-in app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SignedInApp.class)
public class PushJobsTest {

    private final SignedInApp app = (SignedInApp) RuntimeEnvironment.getApplication();

    /** The device tokens that the server holds for the user: no route shows them, so from its store. */
    @SuppressWarnings("unchecked")
    private List<String> deviceTokens(long user) {
        // Reads ApiServer's private field "b", then that object's "users" map from user id to
        // JSON, and collects the text of the user's device_tokens array.
        List<String> tokens = new ArrayList<>();
        try {
            // The field names must match the server's own, or the test fails here.
            Field backend = ApiServer.class.getDeclaredField("b");
            backend.setAccessible(true);
            Object b = backend.get(app.server);
            Field users = b.getClass().getDeclaredField("users");
            users.setAccessible(true);
            // Locks the store object, so this read does not interleave with code that locks the
            // same object.
            synchronized (b) {
                ((Map<Long, JsonNode>) users.get(b)).get(user).path("device_tokens").forEach(t -> tokens.add(t.asText()));
            }
        } catch (ReflectiveOperationException e) {
            // A missing field becomes an unchecked failure.
            throw new IllegalStateException(e);
        }
        // A user entry without device_tokens gives a missing node through path, and iterating it
        // adds nothing, so the list stays empty.
        return tokens;
    }

    private String token() throws Exception {
        // Takes the token for the sender id held in resources, under the "GCM" scope.
        return InstanceID.getInstance(app).getToken(app.getString(R.string.gcm_defaultSenderId), "GCM");
    }

    @Test
    public void deviceTokenReachesTheServerAgainWhenRefreshed() throws Exception {
        // Taken before the screen starts: the signed-in user whose tokens are checked.
        long me = Session.getAuthUserId();
        String first = token();
        start(StellerTabActivity.class, StellerTabActivity.getLaunchIntentForHome(app));
        await(() -> deviceTokens(me).contains(first));   // sent once the signed-in app shows

        // The instance ID service hands out a new token and tells the app.
        app.getSharedPreferences("instance_id_tokens", Context.MODE_PRIVATE).edit().clear().commit();
        // With the stored tokens cleared, this gets the token that the refresh should send.
        String refreshed = token();
        // The service is built through Robolectric's lifecycle, then onTokenRefresh is called the
        // way the system would call it.
        Robolectric.buildService(DeviceTokenListenerService.class).create().get().onTokenRefresh();
        await(() -> deviceTokens(me).contains(refreshed));
    }

    @Test
    public void pushMessageShowsANotificationThatOpensItsLink() throws Exception {
        // Builds the push data: the body is the notification text, and payload is JSON text
        // carrying the user id and the link to open.
        Bundle data = new Bundle();
        data.putString("body", "bob started following you");
        data.putString("type", NotificationTypes.FOLLOWED_USER);
        data.putString("user_id", String.valueOf(Session.getAuthUserId()));
        data.putString("payload", "{\"user_id\":7,\"url\":\"steller://open-profile?id=7\"}");
        Robolectric.buildService(NotificationListenerService.class).create().get().onMessageReceived("sender", data);

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // Exactly one notification: this test's app has shown none before.
        assertEquals(1, shown.size());
        assertEquals("bob started following you", String.valueOf(shadowOf(shown.get(0)).getContentText()));
        // getSavedIntent gives the intent wrapped by the PendingIntent, and its data is the
        // payload's url.
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(StellerTabActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(Uri.parse("steller://open-profile?id=7"), open.getData());
    }

    @Test
    public void followPushsFollowActionFollowsTheSenderBack() throws Exception {
        // ben follows ann, and the push telling her so arrives with a Follow button.
        JsonNode ben = account("ben");
        // This makes ben follow ann on the server, so the push matches a real follow.
        follow(ben, SignedInApp.ann);
        Bundle data = new Bundle();
        data.putString("body", "ben started following you");
        data.putString("type", NotificationTypes.FOLLOWED_USER);
        data.putString("action", ActionTypes.FOLLOW_USER);
        data.putString("user_id", String.valueOf(Session.getAuthUserId()));
        // ben's id is a numeric JsonNode, whose text is the bare number.
        data.putString("payload", "{\"user_id\":" + ben.get("id") + ",\"url\":\"steller://open-profile?id=" + ben.get("id") + "\"}");
        Robolectric.buildService(NotificationListenerService.class).create().get().onMessageReceived("sender", data);

        // She taps Follow: the app opens with its intent and follows ben back.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        // The first action is the Follow button, titled from R.string.follow.
        assertEquals(app.getString(R.string.follow), String.valueOf(shown.actions[0].title));
        start(StellerTabActivity.class, shadowOf(shown.actions[0].actionIntent).getSavedIntent());
        // A follower count of 1 on ben shows that ann's follow reached the server.
        await(() -> get("/v1/users/" + ben.get("id")).get("followers").asInt() == 1);
    }
}
