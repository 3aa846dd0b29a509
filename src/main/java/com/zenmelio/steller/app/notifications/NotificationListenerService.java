/*
 * Receives GCM push messages, parses each into a PushNotification, and for those whose
 * isForAuthUser is true posts a system notification and applies follow-state changes through
 * UserService. onCreate fetches the parser from the app component and subscribes to Session so
 * userService tracks the current session; onDestroy drops that subscription. sendNotification
 * builds the notification with a content intent and optional action buttons, each backed by a
 * one-shot PendingIntent that opens StellerTabActivity on a deep link. Action intents carry the
 * notification id so that cancelNotification can later dismiss the notification the user acted on.
 */
package com.zenmelio.steller.app.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;
import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.app.notifications.properties.CommentProperties;
import com.zenmelio.steller.app.notifications.properties.FollowProperties;
import com.zenmelio.steller.app.notifications.properties.NotificationProperties;
import com.zenmelio.steller.app.notifications.properties.PrivateFollowProperties;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.data.service.user.UserService;
import com.zenmelio.steller.ui.common.Drawables;
import com.zenmelio.steller.ui.main.StellerTabActivity;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscription;

public class NotificationListenerService extends GcmListenerService {
    private static final Logger logger = LoggerFactory.getLogger(NotificationListenerService.class);
    /**
     * Size of the id cycle in getNotificationId; because a reused id replaces the earlier
     * notification, no more than this many from this service are shown at once.
     */
    private static final int MAX_NOTIFICATIONS = 5;
    private static final String NOTIFICATION_ID_PARAM = "notification_id";
    /**
     * Next id to hand out, kept within 1..MAX_NOTIFICATIONS by getNotificationId.
     */
    private static final AtomicInteger NOTIFICATION_ID = new AtomicInteger(1);
    /**
     * A distinct request code per PendingIntent stops the system from treating two intents that
     * differ only in extras as the same one, so each button keeps its own notification id.
     */
    private static final AtomicInteger REQUEST_CODE = new AtomicInteger(1);

    private Subscription subscription;
    private NotificationParser parser;
    private UserService userService;

    /**
     * Takes the extras of an intent launched from a notification action and cancels the
     * notification whose id the action builders stored there. A missing key reads as 0, which
     * getNotificationId never issues, so nothing is cancelled.
     */
    public static void cancelNotification(Context context, Bundle params) {
        if (params == null) {
            return;
        }

        int notificationId = params.getInt(NOTIFICATION_ID_PARAM);
        if (notificationId != 0) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancel(notificationId);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any message arrives; onMessageReceived returns early while it is still null.
        parser = StellerApp.component(this).pushNotification().notificationParser();
        subscription = Session.observe()
                .doOnNext(component -> userService = component.userService())
                .subscribe(BackgroundObserver.get());
    }

    @Override
    public void onMessageReceived(String from, Bundle data) {
        if (parser == null) {
            return;
        }

        try {
            PushNotification notification = parser.parse(data);
            // Messages not meant for the signed-in user are dropped entirely, payload updates
            // included.
            if (notification.isForAuthUser()) {
                // A message with no body text still updates follow state below but posts nothing.
                if (notification.getMessage() != null) {
                    sendNotification(notification);
                }

                // Payload updates need a session; without one the state change is skipped, though
                // the notification above is still posted.
                if (userService != null && notification.getPayload() != null) {
                    updateFromPayload(notification.getType(), notification.getPayload());
                }
            }
        } catch (IOException e) {
            // In the parser only the Jackson read of the payload throws IOException, and when it
            // does the whole message is dropped, notification included.
            logger.warn("failed to parse notification from data: {}", data, e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * The case strings match NotificationTypes values, and each cast matches the class
     * NotificationParser picks for that type, e.g. follow-approved yields PrivateFollowProperties.
     * Any other type does nothing.
     */
    private void updateFromPayload(String type, NotificationProperties payload) {
        switch (type) {
            case "follow-approved":
                userService.updateFollowState(((PrivateFollowProperties) payload).getUserId(), true)
                    .subscribe(BackgroundObserver.get());
                break;
            case "follow-requested":
                userService.followRequestReceived(((PrivateFollowProperties) payload).getUserId())
                    .subscribe(BackgroundObserver.get());
                break;
            case "followed-user":
                userService.updateFollowedState(((FollowProperties) payload).getUserId())
                    .subscribe(BackgroundObserver.get());
                break;
        }
    }

    private void sendNotification(PushNotification notification) {
        // Taken first because every action intent built below embeds this id.
        int notificationId = getNotificationId();
        NotificationProperties payload = notification.getPayload();

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_status_bar_icon_24dp)
                .setLargeIcon(Drawables.toBitmap(getDrawable(R.drawable.ic_large_notification_48dp)))
                .setContentTitle(getString(R.string.app_name))
                .setContentText(notification.getMessage())
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_SOCIAL)
                .setContentIntent(contentIntent(payload));

        // Only the literal value "default" sets a sound here; any other value, or none, sets none.
        if (notification.getSound() != null && notification.getSound().equals("default")) {
            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }

        // unread is null when the key was absent or Ints.tryParse failed, so the badge number is
        // set only for a valid integer.
        if (notification.getUnread() != null) {
            notificationBuilder.setNumber(notification.getUnread());
        }

        String action = notification.getAction();
        // Each action expects the payload class NotificationParser chose for the paired type:
        // COMMENT_REPLY needs CommentProperties, FOLLOW_USER needs FollowProperties,
        // APPROVE_FOLLOW needs PrivateFollowProperties. An unknown action adds no buttons.
        if (action != null && payload != null) {
            switch (action) {
                case ActionTypes.COMMENT_REPLY:
                    notificationBuilder.addAction(commentReply(notificationId, (CommentProperties) payload));
                    break;
                case ActionTypes.FOLLOW_USER:
                    notificationBuilder.addAction(followBack(notificationId, (FollowProperties) payload));
                    break;
                case ActionTypes.APPROVE_FOLLOW:
                    PrivateFollowProperties followProperties = (PrivateFollowProperties) payload;
                    // Approval requests get two buttons, accept then ignore, both carrying the
                    // same notification id.
                    notificationBuilder.addAction(accept(notificationId, followProperties));
                    notificationBuilder.addAction(ignore(notificationId, followProperties));
                    break;
            }
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * With a payload URL, a tap opens that deep link; otherwise it opens the notifications launch
     * intent, and CLEAR_TOP closes any activities above an existing StellerTabActivity in the
     * task.
     */
    private PendingIntent contentIntent(NotificationProperties payload) {
        Intent intent;
        if (payload != null && payload.getUrl() != null) {
            intent = StellerTabActivity.getDeepLinkIntent(this, Uri.parse(payload.getUrl()));
        } else {
            intent = StellerTabActivity.getLaunchIntentForNotifications(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        // FLAG_ONE_SHOT lets the intent fire only once, and a fresh request code keeps it from
        // matching an earlier PendingIntent.
        return PendingIntent.getActivity(
                this, getRequestCode(), intent,
                PendingIntent.FLAG_ONE_SHOT);
    }

    private NotificationCompat.Action accept(int notificationId, PrivateFollowProperties payload) {
        Intent intent = StellerTabActivity.getDeepLinkIntent(this, Uri.parse(String.format(Locale.US, "steller://open-profile?id=%d&accept=true", payload.getUserId())));
        // cancelNotification reads this extra to dismiss this notification once the action is
        // handled.
        intent.putExtra(NOTIFICATION_ID_PARAM, notificationId);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, getRequestCode(), intent,
                PendingIntent.FLAG_ONE_SHOT);
        return new NotificationCompat.Action(R.drawable.ic_check_24dp, getString(R.string.accept), pendingIntent);
    }

    /**
     * Same as accept, but with ignore=true and the close icon.
     */
    private NotificationCompat.Action ignore(int notificationId, PrivateFollowProperties payload) {
        Intent intent = StellerTabActivity.getDeepLinkIntent(this, Uri.parse(String.format(Locale.US, "steller://open-profile?id=%d&ignore=true", payload.getUserId())));
        intent.putExtra(NOTIFICATION_ID_PARAM, notificationId);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, getRequestCode(), intent,
                PendingIntent.FLAG_ONE_SHOT);
        return new NotificationCompat.Action(R.drawable.ic_close_24dp, getString(R.string.ignore), pendingIntent);
    }

    /**
     * Follow-back link with follow=true for the user in a FollowProperties payload.
     */
    private NotificationCompat.Action followBack(int notificationId, FollowProperties payload) {
        Intent intent = StellerTabActivity.getDeepLinkIntent(this, Uri.parse(String.format(Locale.US, "steller://open-profile?id=%d&follow=true", payload.getUserId())));
        intent.putExtra(NOTIFICATION_ID_PARAM, notificationId);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, getRequestCode(), intent,
                PendingIntent.FLAG_ONE_SHOT);
        return new NotificationCompat.Action(R.drawable.ic_person_add_24dp, getString(R.string.follow), pendingIntent);
    }

    private NotificationCompat.Action commentReply(int notificationId, CommentProperties payload) {
        Intent intent = StellerTabActivity.getDeepLinkIntent(this, Uri.parse(String.format(Locale.US, "steller://open-comment?story_id=%d&comment_id=%d&reply=%s", payload.getStoryId(), payload.getCommentId(), payload.getUsername())));
        intent.putExtra(NOTIFICATION_ID_PARAM, notificationId);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, getRequestCode(), intent,
                PendingIntent.FLAG_ONE_SHOT);
        return new NotificationCompat.Action(R.drawable.ic_reply_24dp, getString(R.string.reply), pendingIntent);
    }

    // Cycles through ids 1..MAX_NOTIFICATIONS, so older notifications get replaced.
    private static int getNotificationId() {
        // If another thread changes the counter between get and compareAndSet, the loop retries
        // with the new value, so each caller receives its own id. For example, reading 5 stores 1
        // and returns 5.
        int id, nextId;
        do {
            id = NOTIFICATION_ID.get();
            nextId = (id < MAX_NOTIFICATIONS ? id + 1 : 1);
        } while(!NOTIFICATION_ID.compareAndSet(id, nextId));

        return id;
    }

    /**
     * Never reset, so codes keep growing for the life of the process; getAndIncrement returns the
     * old value, starting at 1.
     */
    private static int getRequestCode() {
        return REQUEST_CODE.getAndIncrement();
    }
}
