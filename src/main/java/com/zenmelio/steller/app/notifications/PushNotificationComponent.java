/*
 * Dagger subcomponent exposing the NotificationParser that NotificationListenerService fetches in
 * onCreate.
 */
package com.zenmelio.steller.app.notifications;

import dagger.Subcomponent;

@Subcomponent
public interface PushNotificationComponent {
    NotificationParser notificationParser();
}
