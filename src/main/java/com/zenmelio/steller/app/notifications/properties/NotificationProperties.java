package com.zenmelio.steller.app.notifications.properties;

/**
 * Source of the notification URL; implementations decide where it comes from.
 */
public interface NotificationProperties {

    /**
     * Gets the notification URL.
     */
    String getUrl();

}
