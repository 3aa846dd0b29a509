/*
 * Pairs a notification's text with the Entities object that marks linked parts of it; both are
 * plain settable fields.
 */
package com.zenmelio.steller.data.service.notification;

import com.zenmelio.common.data.model.Entities;

/**
 * The text of a notification with its linked entities.
 */
public class NotificationBody {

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
