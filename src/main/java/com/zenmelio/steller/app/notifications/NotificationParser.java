/*
 * Turns a GCM data Bundle into a PushNotification. Plain string fields are copied, numeric strings
 * are parsed leniently, and the JSON payload is read with Jackson into a properties class picked
 * from the notification type. The Singleton parser is injected with an ObjectMapper and holds no
 * other state, so parse can be called for each incoming message.
 */
package com.zenmelio.steller.app.notifications;

import android.os.Bundle;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.primitives.Ints;
import com.google.common.primitives.Longs;
import com.zenmelio.steller.app.notifications.properties.CommentProperties;
import com.zenmelio.steller.app.notifications.properties.DeepLinkProperties;
import com.zenmelio.steller.app.notifications.properties.FollowProperties;
import com.zenmelio.steller.app.notifications.properties.NotificationProperties;
import com.zenmelio.steller.app.notifications.properties.PrivateFollowProperties;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class NotificationParser {
    private static final Logger logger = LoggerFactory.getLogger(NotificationParser.class);

    private final ObjectMapper objectMapper;

    @Inject
    public NotificationParser(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    /**
     * Missing keys leave fields null; the method throws IOException only when the payload JSON
     * cannot be read into the chosen class.
     */
    public PushNotification parse(Bundle data) throws IOException {
        PushNotification notification = new PushNotification();

        notification.setMessage(data.getString("body"));
        notification.setSound(data.getString("sound"));
        notification.setType(data.getString("type"));
        notification.setAction(data.getString("action"));

        String userId = data.getString("user_id");
        if (userId != null) {
            // Longs.tryParse returns null for non-numeric text such as "abc", so a bad user_id
            // leaves userId null instead of failing.
            notification.setUserId(Longs.tryParse(userId));
        }

        String unread = data.getString("unread");
        if (unread != null) {
            notification.setUnread(Ints.tryParse(unread));
        }

        String payload = data.getString("payload");
        if (payload != null) {
            // A payload whose type has no mapped class, or that has no type at all, is ignored and
            // the notification keeps a null payload.
            Class<? extends NotificationProperties> propertiesType = payloadType(notification.getType());
            if (propertiesType != null) {
                notification.setPayload(objectMapper.readValue(payload, propertiesType));
            }
        }

        return notification;
    }

    /**
     * Several types share one class; e.g. commented and mentioned-comment both yield
     * CommentProperties. Types such as liked, republished, found-friends and mentioned-story fall
     * to default and return null.
     */
    private static Class<? extends NotificationProperties> payloadType(String type) {
        // A switch on a null String throws NullPointerException, hence the explicit check.
        if (type == null) {
            return null;
        }
        switch (type) {
            case NotificationTypes.COMMENTED:
            case NotificationTypes.MENTIONED_COMMENT:
                return CommentProperties.class;

            case NotificationTypes.FOLLOWED_COLLECTION:
            case NotificationTypes.FOLLOWED_USER:
            case NotificationTypes.FRIEND_JOINED:
                return FollowProperties.class;

            case NotificationTypes.FOLLOW_APPROVED:
            case NotificationTypes.FOLLOW_REQUESTED:
                return PrivateFollowProperties.class;

            case NotificationTypes.BROADCAST:
            case NotificationTypes.COLLECTION_LOCATION_ENTERED:
            case NotificationTypes.LOCATION_ENTERED:
            case NotificationTypes.STORY_LOCATION_ENTERED:
            case NotificationTypes.TOP_TOPIC_AUTHORS:
                return DeepLinkProperties.class;

            default:
                return null;
        }
    }
}
