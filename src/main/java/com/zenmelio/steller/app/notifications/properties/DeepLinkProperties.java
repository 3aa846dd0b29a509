package com.zenmelio.steller.app.notifications.properties;

/**
 * Payload of a message whose tap opens its deep link.
 */
public class DeepLinkProperties implements NotificationProperties {

    private String url;

    @Override
    public String getUrl() {
        return url;
    }
}
