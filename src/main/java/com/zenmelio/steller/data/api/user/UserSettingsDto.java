/*
 * Holds a revision number plus independent on/off flags for push and email categories, each with a
 * plain getter and setter and no validation. Every field defaults to false or 0, so a fresh or
 * partly filled instance reads as every flag off.
 */
package com.zenmelio.steller.data.api.user;

public class UserSettingsDto {
    /**
     * Revision is stored and returned unchanged; nothing here compares or increments it.
     */
    private long revision;
    private boolean friendJoinedPush;
    private boolean newFollowerPush;
    private boolean storyLikedPush;
    private boolean storyRepublishedPush;
    private boolean storyCommentPush;
    private boolean mentionPush;
    private boolean newsPush;
    /**
     * This general email flag is separate from the per-category email flags below, and this class
     * does not make them depend on each other.
     */
    private boolean email;
    private boolean newFollowerEmail;
    private boolean storyPublishedEmail;
    private boolean newsletterEmail;
    private boolean suggestionsEmail;
    /**
     * Kept as named; like the other flags it is false unless set.
     */
    private boolean sotdEmail;

    public long getRevision() {
        return revision;
    }

    public void setRevision(long revision) {
        this.revision = revision;
    }

    public boolean isFriendJoinedPush() {
        return friendJoinedPush;
    }

    public void setFriendJoinedPush(boolean friendJoinedPush) {
        this.friendJoinedPush = friendJoinedPush;
    }

    public boolean isNewFollowerPush() {
        return newFollowerPush;
    }

    public void setNewFollowerPush(boolean newFollowerPush) {
        this.newFollowerPush = newFollowerPush;
    }

    public boolean isStoryLikedPush() {
        return storyLikedPush;
    }

    public void setStoryLikedPush(boolean storyLikedPush) {
        this.storyLikedPush = storyLikedPush;
    }

    public boolean isStoryRepublishedPush() {
        return storyRepublishedPush;
    }

    public void setStoryRepublishedPush(boolean storyRepublishedPush) {
        this.storyRepublishedPush = storyRepublishedPush;
    }

    public boolean isStoryCommentPush() {
        return storyCommentPush;
    }

    public void setStoryCommentPush(boolean storyCommentPush) {
        this.storyCommentPush = storyCommentPush;
    }

    public boolean isMentionPush() {
        return mentionPush;
    }

    public void setMentionPush(boolean mentionPush) {
        this.mentionPush = mentionPush;
    }

    public boolean isNewsPush() {
        return newsPush;
    }

    public void setNewsPush(boolean newsPush) {
        this.newsPush = newsPush;
    }

    /**
     * Under the JavaBeans is-prefix rule this getter exposes a property named email.
     */
    public boolean isEmail() {
        return email;
    }

    public void setEmail(boolean email) {
        this.email = email;
    }

    public boolean isNewFollowerEmail() {
        return newFollowerEmail;
    }

    public void setNewFollowerEmail(boolean newFollowerEmail) {
        this.newFollowerEmail = newFollowerEmail;
    }

    public boolean isStoryPublishedEmail() {
        return storyPublishedEmail;
    }

    public void setStoryPublishedEmail(boolean storyPublishedEmail) {
        this.storyPublishedEmail = storyPublishedEmail;
    }

    public boolean isNewsletterEmail() {
        return newsletterEmail;
    }

    public void setNewsletterEmail(boolean newsletterEmail) {
        this.newsletterEmail = newsletterEmail;
    }

    public boolean isSuggestionsEmail() {
        return suggestionsEmail;
    }

    public void setSuggestionsEmail(boolean suggestionsEmail) {
        this.suggestionsEmail = suggestionsEmail;
    }

    public boolean isSotdEmail() {
        return sotdEmail;
    }

    public void setSotdEmail(boolean sotdEmail) {
        this.sotdEmail = sotdEmail;
    }
}
