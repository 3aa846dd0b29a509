/*
 * Holds the icon name that NotificationPaneDtoDeserializer fills from the data node of ICON panes.
 */
package com.zenmelio.steller.data.api.notification;

import com.zenmelio.steller.data.common.model.NotificationIconName;

public class NotificationIconDto {
    private NotificationIconName name;

    public NotificationIconName getName() {
        return name;
    }

    public void setName(NotificationIconName name) {
        this.name = name;
    }
}
