package com.zenmelio.steller.data.service.notification;

import com.zenmelio.steller.data.common.model.NotificationPaneType;

/**
 * A side pane of a notification. Its type tells what data holds: a User for FOLLOW and USER, a
 * NotificationIcon for ICON, a Story for STORY and a Topic for TOPIC.
 */
public class NotificationPane {

    private NotificationPaneType type;
    private String link;
    private Object data;

    public NotificationPaneType getType() {
        return type;
    }

    public void setType(NotificationPaneType type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
