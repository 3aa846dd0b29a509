package com.zenmelio.steller.data.api.comment;

/**
 * Payload that posts a comment.
 */
public class NewCommentDto {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
