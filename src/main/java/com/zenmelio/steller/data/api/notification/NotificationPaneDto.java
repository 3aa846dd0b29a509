package com.zenmelio.steller.data.api.notification;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.zenmelio.steller.data.common.model.NotificationPaneType;

/**
 * One side of a notification. Read by NotificationPaneDtoDeserializer, which types the data.
 */
@JsonDeserialize(using = NotificationPaneDtoDeserializer.class)
public class NotificationPaneDto {
    private NotificationPaneType type;
    private String link;
    /**
     * A CompactUserDto, NotificationIconDto, CompactStoryDto or TopicDto, as the type says.
     * Written out with its own fields, so the deserializer can read it back.
     */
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
