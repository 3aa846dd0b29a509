/*
 * Holds a revision number and a set of optional push and email notification switches from the
 * backend. Each switch is a boxed Boolean, so it can stay null as a state distinct from false.
 * toString omits nulls, so only the fields actually set show up in logs.
 */
package com.zenmelio.steller.data.service.user;

import com.google.common.base.MoreObjects;

/**
 * A subset of user settings that the backend can provide.
 */
public class PartialUserSettings {
    /**
     * Primitive, so it defaults to 0 and is never null; toString always prints it, even when no
     * switch is set.
     */
    private long revision;
    /**
     * Null, true and false are three distinct states for this and every switch below; unboxing a
     * null getter result into boolean throws NullPointerException.
     */
    private Boolean friendJoinedPush;
    private Boolean newFollowerPush;
    private Boolean storyLikedPush;
    private Boolean storyRepublishedPush;
    private Boolean storyCommentPush;
    private Boolean mentionPush;
    private Boolean newsPush;
    /**
     * Stored next to the per-category email switches; nothing in this class ties its value to
     * theirs.
     */
    private Boolean email;
    private Boolean newFollowerEmail;
    private Boolean storyPublishedEmail;
    private Boolean newsletterEmail;
    private Boolean suggestionsEmail;
    /**
     * Last field; toString lists the switches in declaration order, after revision.
     */
    private Boolean sotdEmail;

    public long getRevision() {
        return revision;
    }

    /**
     * No check on the value; any long, negative included, is stored as given.
     */
    public void setRevision(long revision) {
        this.revision = revision;
    }

    public Boolean getFriendJoinedPush() {
        return friendJoinedPush;
    }

    public void setFriendJoinedPush(Boolean friendJoinedPush) {
        this.friendJoinedPush = friendJoinedPush;
    }

    public Boolean getNewFollowerPush() {
        return newFollowerPush;
    }

    public void setNewFollowerPush(Boolean newFollowerPush) {
        this.newFollowerPush = newFollowerPush;
    }

    public Boolean getStoryLikedPush() {
        return storyLikedPush;
    }

    public void setStoryLikedPush(Boolean storyLikedPush) {
        this.storyLikedPush = storyLikedPush;
    }

    public Boolean getStoryRepublishedPush() {
        return storyRepublishedPush;
    }

    public void setStoryRepublishedPush(Boolean storyRepublishedPush) {
        this.storyRepublishedPush = storyRepublishedPush;
    }

    public Boolean getStoryCommentPush() {
        return storyCommentPush;
    }

    public void setStoryCommentPush(Boolean storyCommentPush) {
        this.storyCommentPush = storyCommentPush;
    }

    public Boolean getMentionPush() {
        return mentionPush;
    }

    public void setMentionPush(Boolean mentionPush) {
        this.mentionPush = mentionPush;
    }

    public Boolean getNewsPush() {
        return newsPush;
    }

    public void setNewsPush(Boolean newsPush) {
        this.newsPush = newsPush;
    }

    /**
     * Returns the stored object itself, possibly null, so a caller testing it in a condition needs
     * a null check first.
     */
    public Boolean getEmail() {
        return email;
    }

    public void setEmail(Boolean email) {
        this.email = email;
    }

    public Boolean getNewFollowerEmail() {
        return newFollowerEmail;
    }

    public void setNewFollowerEmail(Boolean newFollowerEmail) {
        this.newFollowerEmail = newFollowerEmail;
    }

    public Boolean getStoryPublishedEmail() {
        return storyPublishedEmail;
    }

    public void setStoryPublishedEmail(Boolean storyPublishedEmail) {
        this.storyPublishedEmail = storyPublishedEmail;
    }

    public Boolean getNewsletterEmail() {
        return newsletterEmail;
    }

    public void setNewsletterEmail(Boolean newsletterEmail) {
        this.newsletterEmail = newsletterEmail;
    }

    public Boolean getSuggestionsEmail() {
        return suggestionsEmail;
    }

    public void setSuggestionsEmail(Boolean suggestionsEmail) {
        this.suggestionsEmail = suggestionsEmail;
    }

    public Boolean getSotdEmail() {
        return sotdEmail;
    }

    public void setSotdEmail(Boolean sotdEmail) {
        this.sotdEmail = sotdEmail;
    }

    @Override
    public String toString() {
        // omitNullValues drops every unset switch, so an object with revision 7 and only newsPush
        // set to true prints as PartialUserSettings{revision=7, newsPush=true}.
        return MoreObjects.toStringHelper(this)
                .omitNullValues()
                .add("revision", revision)
                .add("friendJoinedPush", friendJoinedPush)
                .add("newFollowerPush", newFollowerPush)
                .add("storyLikedPush", storyLikedPush)
                .add("storyRepublishedPush", storyRepublishedPush)
                .add("storyCommentPush", storyCommentPush)
                .add("mentionPush", mentionPush)
                .add("newsPush", newsPush)
                .add("email", email)
                .add("newFollowerEmail", newFollowerEmail)
                .add("storyPublishedEmail", storyPublishedEmail)
                .add("newsletterEmail", newsletterEmail)
                .add("suggestionsEmail", suggestionsEmail)
                .add("sotdEmail", sotdEmail)
                .toString();
    }
}
