/*
 * Read-only payload of a comment push: the link to open, the ids of the story and comment, and the
 * commenter's username.
 */
package com.zenmelio.steller.app.notifications.properties;

/**
 * Payload of a comment or a mention in a comment.
 */
public class CommentProperties implements NotificationProperties {

    private String url;
    private long storyId;
    private long commentId;
    private String username;

    @Override
    public String getUrl() {
        return url;
    }

    public long getStoryId() {
        return storyId;
    }

    public long getCommentId() {
        return commentId;
    }

    public String getUsername() {
        return username;
    }
}
