/*
 * One comment as the API returns it: its id, its author, its text with the matching Entities, and
 * its creation time.
 */
package com.zenmelio.steller.data.api.comment;

import com.zenmelio.common.data.model.Entities;
import com.zenmelio.steller.data.api.user.CompactUserDto;

public class CommentDto {
    private long id;
    /**
     * Author of the comment, in compact form.
     */
    private CompactUserDto user;
    private String text;
    /**
     * Structured parts of the text, received with it rather than parsed from it here.
     */
    private Entities entities;
    /**
     * Milliseconds since the epoch.
     */
    private long createdAt;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public CompactUserDto getUser() {
        return user;
    }

    public void setUser(CompactUserDto user) {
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
        // No unit conversion happens here; for example, a value of 1500 means one and a half
        // seconds after the epoch.
        this.createdAt = createdAt;
    }
}
