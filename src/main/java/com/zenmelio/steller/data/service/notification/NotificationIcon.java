/*
 * Mutable holder for a notification pane's icon name. A null name makes an ICON pane invalid.
 */
package com.zenmelio.steller.data.service.notification;

import com.zenmelio.steller.data.common.model.NotificationIconName;

public class NotificationIcon {

    private NotificationIconName name;

    public NotificationIconName getName() {
        return name;
    }

    public void setName(NotificationIconName name) {
        this.name = name;
    }
}
