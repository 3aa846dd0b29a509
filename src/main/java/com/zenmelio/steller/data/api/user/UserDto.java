/*
 * Carries one user's profile as plain mutable fields with matching getters and setters, and holds
 * no logic beyond storage. Jackson reads and writes it through those accessors. Two fields carry
 * an explicit JSON key, one of them because private is a Java keyword. Fields missing from the
 * JSON keep Java defaults: null for strings, zero for counts and false for flags.
 */
package com.zenmelio.steller.data.api.user;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UserDto {
    /**
     * Stays 0 when the JSON omits the key, and that cannot be told apart from an explicit zero.
     */
    private long id;
    private long revision;
    private String displayName;
    private String username;
    /**
     * Image fields hold the strings as sent and are null when absent; nothing here checks that
     * they form valid URLs.
     */
    private String headerImageUrl;
    private String landscapeShareImage;

    /**
     * The explicit key pins the JSON name exactly, digits and separator included, so it does not
     * depend on how the mapper would derive a name from the field.
     */
    @JsonProperty("header_image_url_1280x640")
    private String headerImageUrl1280x640;
    /**
     * The Bg fields are plain strings and no format is enforced on them here.
     */
    private String headerImageBg;
    private String avatarImageUrl;
    private String avatarImageBg;
    private String bio;
    private String url;
    private String twitterUsername;
    /**
     * Counts are long and default to 0, so a missing count reads the same as a count of zero.
     */
    private long stories;
    private long followers;
    private long following;
    /**
     * These relationship flags are independent booleans; nothing in this class keeps them
     * consistent with each other or with the counts above.
     */
    private boolean explicitlyFollowed;
    private boolean implicitlyFollowed;
    private boolean followsYou;
    private boolean blocked;
    private boolean defaultHeader;
    private boolean defaultAvatar;
    /**
     * A Java field cannot be named private, so it takes another name and this annotation maps it
     * to the JSON key private. The getter and setter below share the field's logical name, so they
     * read and write under the same key.
     */
    @JsonProperty("private")
    private boolean privateAccount;
    private boolean followRequestSent;
    private boolean followRequestReceived;

    public String getUsername() {
        return username;
    }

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

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeaderImageUrl() {
        return headerImageUrl;
    }

    public void setHeaderImageUrl(String headerImageUrl) {
        this.headerImageUrl = headerImageUrl;
    }

    public String getLandscapeShareImage() {
        return landscapeShareImage;
    }

    public void setLandscapeShareImage(String landscapeShareImage) {
        this.landscapeShareImage = landscapeShareImage;
    }

    public String getHeaderImageUrl1280x640() {
        return headerImageUrl1280x640;
    }

    public void setHeaderImageUrl1280x640(String headerImageUrl1280x640) {
        this.headerImageUrl1280x640 = headerImageUrl1280x640;
    }

    public String getHeaderImageBg() {
        return headerImageBg;
    }

    public void setHeaderImageBg(String headerImageBg) {
        this.headerImageBg = headerImageBg;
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

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTwitterUsername() {
        return twitterUsername;
    }

    public void setTwitterUsername(String twitterUsername) {
        this.twitterUsername = twitterUsername;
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

    public boolean isDefaultHeader() {
        return defaultHeader;
    }

    public void setDefaultHeader(boolean defaultHeader) {
        this.defaultHeader = defaultHeader;
    }

    public boolean isDefaultAvatar() {
        return defaultAvatar;
    }

    public void setDefaultAvatar(boolean defaultAvatar) {
        this.defaultAvatar = defaultAvatar;
    }

    /**
     * The is prefix is the JavaBeans form Jackson accepts for boolean getters, so isPrivateAccount
     * pairs with the annotated field rather than adding a second property.
     */
    public boolean isPrivateAccount() {
        return privateAccount;
    }

    public void setPrivateAccount(boolean privateAccount) {
        this.privateAccount = privateAccount;
    }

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
