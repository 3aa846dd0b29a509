/*
 * Text of a notification together with its Entities; it is the middle part of NotificationDto,
 * between the left and right panes.
 */
package com.zenmelio.steller.data.api.notification;

import com.zenmelio.common.data.model.Entities;

public class NotificationBodyDto {
    private String text;
    private Entities entities;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Entities getEntities() {
        return entities;
    }

    public void setEntities(Entities entities) {
        this.entities = entities;
    }
}
