/*
 * Describes a partial settings update sent by updateSettings: a revision plus push and email
 * flags. Every flag is a Boolean wrapper that starts as null, and NON_NULL makes Jackson leave
 * null properties out, so only the flags a caller has set appear in the body. For example, setting
 * only newsPush to false sends revision and newsPush and nothing else.
 */
package com.zenmelio.steller.data.api.user;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class PartialUserSettingsDto {
    /**
     * Revision is a primitive long and can never be null, so NON_NULL always writes it, as 0 if it
     * was never set.
     */
    private long revision;

    /**
     * A null flag is not sent; a primitive boolean here could not be null and would always be
     * written, as false when unset.
     */
    private Boolean friendJoinedPush;
    private Boolean newFollowerPush;
    private Boolean storyLikedPush;
    private Boolean storyRepublishedPush;
    private Boolean storyCommentPush;
    private Boolean mentionPush;
    private Boolean newsPush;

    /**
     * The email flags follow the same rule as the push flags above.
     */
    private Boolean email;
    private Boolean newFollowerEmail;
    private Boolean storyPublishedEmail;
    private Boolean newsletterEmail;
    private Boolean suggestionsEmail;
    /**
     * No JsonProperty renames any field here, so each flag, sotdEmail included, is written under
     * its own field name.
     */
    private Boolean sotdEmail;

    public long getRevision() {
        return revision;
    }

    public void setRevision(long revision) {
        this.revision = revision;
    }

    /**
     * Getters return the wrapper, so a caller that unboxes an unset flag into a boolean gets a
     * NullPointerException.
     */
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
}
