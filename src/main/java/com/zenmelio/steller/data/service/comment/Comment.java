/*
 * Holds one comment as a mutable bean: its id, author as both an id and a User, text with linked
 * entities, creation time and a flag set when posting failed.
 */
package com.zenmelio.steller.data.service.comment;

import com.zenmelio.common.data.db.Identifiable;
import com.zenmelio.common.data.model.Entities;
import com.zenmelio.steller.data.db.user.User;

/**
 * A comment on a story. A comment still being posted carries a local id and is marked with an
 * error if posting fails.
 */
public class Comment implements Identifiable {

    private long id;
    /**
     * Kept apart from user; setUser does not change it.
     */
    private long userId;
    private User user;
    private String text;
    private Entities entities;
    private long createdAt;
    private boolean hasError;

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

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

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Reads the flag written by setHasError; a new instance starts at false until a failed post
     * sets it.
     */
    public boolean hasError() {
        return hasError;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }
}
