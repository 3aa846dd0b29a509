/*
 * Summarises one user for a list or feed. It holds identity, avatar, three counts and the follow
 * and block state as seen by the signed-in user. All numbers are primitive longs and all flags
 * primitive booleans. A missing key therefore reads as 0 or false, never null. Only the private
 * flag needs an explicit JSON name.
 */
package com.zenmelio.steller.data.api.user;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A user as listed in feeds, without the profile's header, bio and links.
 */
public class CompactUserDto {
    private long id;
    private long revision;
    private String displayName;
    private String username;
    private String avatarImageUrl;
    private String avatarImageBg;
    /**
     * Counts are longs, so large follower totals do not overflow an int.
     */
    private long stories;
    private long followers;
    private long following;
    /**
     * Explicit and implicit following are separate flags; both can be read independently, so
     * neither implies the other in this class.
     */
    private boolean explicitlyFollowed;
    private boolean implicitlyFollowed;
    private boolean followsYou;
    private boolean blocked;
    /**
     * "private" is a Java keyword, so the field takes another name.
     */
    @JsonProperty("private")
    private boolean privateAccount;
    private boolean followRequestSent;
    private boolean followRequestReceived;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRevision() {
        return revision;
    }

    public void setRevision(long revision) {
        this.revision = revision;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatarImageUrl() {
        return avatarImageUrl;
    }

    public void setAvatarImageUrl(String avatarImageUrl) {
        this.avatarImageUrl = avatarImageUrl;
    }

    public String getAvatarImageBg() {
        return avatarImageBg;
    }

    public void setAvatarImageBg(String avatarImageBg) {
        this.avatarImageBg = avatarImageBg;
    }

    public long getStories() {
        return stories;
    }

    public void setStories(long stories) {
        this.stories = stories;
    }

    public long getFollowers() {
        return followers;
    }

    public void setFollowers(long followers) {
        this.followers = followers;
    }

    public long getFollowing() {
        return following;
    }

    public void setFollowing(long following) {
        this.following = following;
    }

    public boolean isExplicitlyFollowed() {
        return explicitlyFollowed;
    }

    public void setExplicitlyFollowed(boolean explicitlyFollowed) {
        this.explicitlyFollowed = explicitlyFollowed;
    }

    public boolean isImplicitlyFollowed() {
        return implicitlyFollowed;
    }

    public void setImplicitlyFollowed(boolean implicitlyFollowed) {
        this.implicitlyFollowed = implicitlyFollowed;
    }

    public boolean isFollowsYou() {
        return followsYou;
    }

    public void setFollowsYou(boolean followsYou) {
        this.followsYou = followsYou;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    /**
     * The getter and setter use the field's name privateAccount, and the mapper links them to the
     * field's explicit JSON name private.
     */
    public boolean isPrivateAccount() {
        return privateAccount;
    }

    public void setPrivateAccount(boolean privateAccount) {
        this.privateAccount = privateAccount;
    }

    /**
     * Sent and received requests are separate flags, one per direction.
     */
    public boolean isFollowRequestSent() {
        return followRequestSent;
    }

    public void setFollowRequestSent(boolean followRequestSent) {
        this.followRequestSent = followRequestSent;
    }

    public boolean isFollowRequestReceived() {
        return followRequestReceived;
    }

    public void setFollowRequestReceived(boolean followRequestReceived) {
        this.followRequestReceived = followRequestReceived;
    }
}
