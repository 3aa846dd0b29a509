/*
 * Holds one user's notification preferences as plain flags: seven push flags, a general email
 * flag, five specific email flags and a revision number. It does no validation and no linking
 * between flags, and every setter just stores its argument. A new instance has every flag false
 * and revision 0 until something sets them.
 */
package com.zenmelio.steller.data.service.user;

public class UserSettings {
    /**
     * Stored and returned unchanged. This class never increments or compares it, so any versioning
     * is done by callers.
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
     * This general flag is independent of the five specific email flags here. Turning it off does
     * not clear them, and their getters still return their own values.
     */
    private boolean email;
    private boolean newFollowerEmail;
    private boolean storyPublishedEmail;
    private boolean newsletterEmail;
    private boolean suggestionsEmail;
    /**
     * Like every flag, this starts false.
     */
    private boolean sotdEmail;

    /**
     * Reports 0 until setRevision runs.
     */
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
     * Reads only the general flag; it does not look at the specific email flags.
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
