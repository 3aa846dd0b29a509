package com.zenmelio.steller.data.db.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmelio.common.data.db.Identifiable;

/**
 * Row model for the user table and a Parcelable. The COMPACT projection fills only id, revision,
 * display name, username, avatar fields, counts and the follow, block and private flags. A User
 * loaded through it keeps null header fields, bio, url, Twitter username and landscape share
 * image, and false defaultHeader and defaultAvatar.
 */
public class User implements Identifiable, Parcelable {
    /**
     * The database id.
     */
    private long id;

    /**
     * The revision of the object.
     */
    private long revision;

    /**
     * The user's full proper name.
     * NULLABLE
     */
    private String displayName;

    /**
     * The user's username.
     */
    private String username;

    /**
     * Public URL to the user's avatar image.
     * NULLABLE
     */
    private String avatarImageUrl;

    /**
     * Background color of the avatar image.
     * NULLABLE
     */
    private String avatarImageBg;

    /**
     * Public URL to the user's profile header image.
     */
    private String headerImageUrl;

    /**
     * Public URL to the user's profile header image (scaled to 1280x640).
     */
    private String headerImageUrl1280x640;

    /**
     * Background color of the header image.
     */
    private String headerImageBg;

    /**
     * Short description written by the user.
     * NULLABLE
     */
    private String bio;

    /**
     * User url
     */
    private String url;

    /**
     * Username on Twitter.
     * NULLABLE
     */
    private String twitterUsername;

    /**
     * Number of stories this user has published
     */
    private long stories;

    /**
     * Number of users following this user
     */
    private long followers;

    /**
     * Number of users this user is following
     */
    private long following;

    /**
     * is the user being followed by the requesting user?
     */
    private boolean explicitlyFollowed;

    /**
     * is the user being followed indirectly by the requesting user?
     */
    private boolean implicitlyFollowed;

    /**
     * is the user following the requesting user?
     */
    private boolean followsYou;

    /**
     * Blocked by the requesting user
     */
    private boolean blocked;

    /**
     * Is the user using the default profile header?
     */
    private boolean defaultHeader;

    /**
     * Is the user using the default profile avatar?
     */
    private boolean defaultAvatar;

    /**
     * Is this a private account
     */
    private boolean privateAccount;

    /**
     * Has this user been sent a follow request by the requesting user?
     */
    private boolean followRequestSent;

    /**
     * Has this user sent a follow request to the requesting user?
     */
    private boolean followRequestReceived;

    /**
     * Image for landscape share previews.
     */
    private String landscapeShareImage;

    /**
     * Database id, also the key UserQueries uses for the user table and the value stored in a
     * feed's id list.
     */
    @Override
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

    /**
     * The user's full proper name.
     * NULLABLE
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * The user's full proper name.
     * NULLABLE
     */
    public void setDisplayName(final String displayName) {
        this.displayName = displayName;
    }

    /**
     * The user's username.
     */
    public String getUsername() {
        return username;
    }

    /**
     * The user's username.
     */
    public void setUsername(final String username) {
        this.username = username;
    }

    /**
     * Public URL to the user's avatar image.
     * NULLABLE
     */
    public String getAvatarImageUrl() {
        return avatarImageUrl;
    }

    /**
     * Public URL to the user's avatar image.
     * NULLABLE
     */
    public void setAvatarImageUrl(final String avatarImageUrl) {
        this.avatarImageUrl = avatarImageUrl;
    }

    /**
     * Background color of the avatar image.
     * NULLABLE
     */
    public String getAvatarImageBg() {
        return avatarImageBg;
    }

    /**
     * Background color of the avatar image.
     * NULLABLE
     */
    public void setAvatarImageBg(final String avatarImageBg) {
        this.avatarImageBg = avatarImageBg;
    }

    /**
     * Public URL to the user's profile header image.
     */
    public String getHeaderImageUrl() {
        return headerImageUrl;
    }

    /**
     * Public URL to the user's profile header image.
     */
    public void setHeaderImageUrl(final String headerImageUrl) {
        this.headerImageUrl = headerImageUrl;
    }

    /**
     * Only the FULL projection reads or writes this column. A User loaded through COMPACT leaves
     * it null.
     */
    public String getHeaderImageUrl1280x640() {
        return headerImageUrl1280x640;
    }

    public void setHeaderImageUrl1280x640(final String headerImageUrl1280x640) {
        this.headerImageUrl1280x640 = headerImageUrl1280x640;
    }

    /**
     * Background color of the header image.
     */
    public String getHeaderImageBg() {
        return headerImageBg;
    }

    /**
     * Background color of the header image.
     */
    public void setHeaderImageBg(final String headerImageBg) {
        this.headerImageBg = headerImageBg;
    }

    /**
     * Short description written by the user.
     * NULLABLE
     */
    public String getBio() {
        return bio;
    }

    /**
     * Short description written by the user.
     * NULLABLE
     */
    public void setBio(final String bio) {
        this.bio = bio;
    }

    /**
     * User url
     */
    public String getUrl() {
        return url;
    }

    /**
     * User url
     */
    public void setUrl(final String url) {
        this.url = url;
    }

    /**
     * Username on Twitter.
     * NULLABLE
     */
    public String getTwitterUsername() {
        return twitterUsername;
    }

    /**
     * Username on Twitter.
     * NULLABLE
     */
    public void setTwitterUsername(final String twitterUsername) {
        this.twitterUsername = twitterUsername;
    }

    /**
     * Number of stories this user has published
     */
    public long getStories() {
        return stories;
    }

    /**
     * Number of stories this user has published
     */
    public void setStories(final long stories) {
        this.stories = stories;
    }

    /**
     * Number of users following this user
     */
    public long getFollowers() {
        return followers;
    }

    /**
     * Number of users following this user
     */
    public void setFollowers(final long followers) {
        this.followers = followers;
    }

    /**
     * Number of users this user is following
     */
    public long getFollowing() {
        return following;
    }

    /**
     * Number of users this user is following
     */
    public void setFollowing(final long following) {
        this.following = following;
    }

    /**
     * is the user being followed by the requesting user?
     */
    public boolean isExplicitlyFollowed() {
        return explicitlyFollowed;
    }

    /**
     * is the user being followed by the requesting user?
     */
    public void setExplicitlyFollowed(final boolean explicitlyFollowed) {
        this.explicitlyFollowed = explicitlyFollowed;
    }

    /**
     * is the user being followed indirectly by the requesting user?
     */
    public boolean isImplicitlyFollowed() {
        return implicitlyFollowed;
    }

    /**
     * is the user being followed indirectly by the requesting user?
     */
    public void setImplicitlyFollowed(final boolean implicitlyFollowed) {
        this.implicitlyFollowed = implicitlyFollowed;
    }

    /**
     * is the user following the requesting user?
     */
    public boolean isFollowsYou() {
        return followsYou;
    }

    /**
     * is the user following the requesting user?
     */
    public void setFollowsYou(final boolean followsYou) {
        this.followsYou = followsYou;
    }

    /**
     * Blocked by the requesting user
     */
    public boolean isBlocked() {
        return blocked;
    }

    /**
     * Blocked by the requesting user
     */
    public void setBlocked(final boolean blocked) {
        this.blocked = blocked;
    }

    /**
     * Is the user using the default profile header?
     */
    public boolean isDefaultHeader() {
        return defaultHeader;
    }

    /**
     * Is the user using the default profile header?
     */
    public void setDefaultHeader(final boolean defaultHeader) {
        this.defaultHeader = defaultHeader;
    }

    /**
     * Is the user using the default profile avatar?
     */
    public boolean isDefaultAvatar() {
        return defaultAvatar;
    }

    /**
     * Is the user using the default profile avatar?
     */
    public void setDefaultAvatar(final boolean defaultAvatar) {
        this.defaultAvatar = defaultAvatar;
    }

    /**
     * Is this a private account
     */
    public boolean isPrivateAccount() {
        return privateAccount;
    }

    /**
     * Is this a private account
     */
    public void setPrivateAccount(final boolean privateAccount) {
        this.privateAccount = privateAccount;
    }

    /**
     * Has this user been sent a follow request by the requesting user?
     */
    public boolean isFollowRequestSent() {
        return followRequestSent;
    }

    /**
     * Has this user been sent a follow request by the requesting user?
     */
    public void setFollowRequestSent(final boolean followRequestSent) {
        this.followRequestSent = followRequestSent;
    }

    /**
     * Has this user sent a follow request to the requesting user?
     */
    public boolean isFollowRequestReceived() {
        return followRequestReceived;
    }

    /**
     * Has this user sent a follow request to the requesting user?
     */
    public void setFollowRequestReceived(final boolean followRequestReceived) {
        this.followRequestReceived = followRequestReceived;
    }

    /**
     * Image for landscape share previews.
     */
    public String getLandscapeShareImage() {
        return landscapeShareImage;
    }

    /**
     * Image for landscape share previews.
     */
    public void setLandscapeShareImage(final String landscapeShareImage) {
        this.landscapeShareImage = landscapeShareImage;
    }

    /**
     * No file descriptors are written by writeToParcel, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order in User(Parcel). A field added, removed or moved must
     * change at the same position in both. Otherwise every later field is read from the wrong
     * bytes, with no error raised.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.revision);
        // Parcel.writeString accepts null and readString returns it as null, so the nullable
        // strings round-trip without extra markers.
        dest.writeString(this.displayName);
        dest.writeString(this.username);
        dest.writeString(this.avatarImageUrl);
        dest.writeString(this.avatarImageBg);
        dest.writeString(this.headerImageUrl);
        dest.writeString(this.headerImageUrl1280x640);
        dest.writeString(this.headerImageBg);
        dest.writeString(this.bio);
        dest.writeString(this.url);
        dest.writeString(this.twitterUsername);
        // Counts go out as 64-bit longs, matching the readLong calls on the other side.
        dest.writeLong(this.stories);
        dest.writeLong(this.followers);
        dest.writeLong(this.following);
        // Each flag takes one byte, 1 for true and 0 for false. Reading treats any nonzero byte as
        // true.
        dest.writeByte(this.explicitlyFollowed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.implicitlyFollowed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.followsYou ? (byte) 1 : (byte) 0);
        dest.writeByte(this.blocked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.defaultHeader ? (byte) 1 : (byte) 0);
        dest.writeByte(this.defaultAvatar ? (byte) 1 : (byte) 0);
        dest.writeByte(this.privateAccount ? (byte) 1 : (byte) 0);
        dest.writeByte(this.followRequestSent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.followRequestReceived ? (byte) 1 : (byte) 0);
        // Written after all the flags, so it must stay the last read in User(Parcel).
        dest.writeString(this.landscapeShareImage);
    }

    /**
     * Every field starts at 0, false or null. The projections' toModel relies on that for columns
     * they skip or find null.
     */
    public User() {}

    /**
     * Rebuilds a User in exactly the order writeToParcel wrote it. See the note there before
     * changing either one.
     */
    protected User(Parcel in) {
        this.id = in.readLong();
        this.revision = in.readLong();
        this.displayName = in.readString();
        this.username = in.readString();
        this.avatarImageUrl = in.readString();
        this.avatarImageBg = in.readString();
        this.headerImageUrl = in.readString();
        this.headerImageUrl1280x640 = in.readString();
        this.headerImageBg = in.readString();
        this.bio = in.readString();
        this.url = in.readString();
        this.twitterUsername = in.readString();
        this.stories = in.readLong();
        this.followers = in.readLong();
        this.following = in.readLong();
        this.explicitlyFollowed = in.readByte() != 0;
        this.implicitlyFollowed = in.readByte() != 0;
        this.followsYou = in.readByte() != 0;
        this.blocked = in.readByte() != 0;
        this.defaultHeader = in.readByte() != 0;
        this.defaultAvatar = in.readByte() != 0;
        this.privateAccount = in.readByte() != 0;
        this.followRequestSent = in.readByte() != 0;
        this.followRequestReceived = in.readByte() != 0;
        this.landscapeShareImage = in.readString();
    }

    /**
     * Android finds this Parcelable factory by the static field name CREATOR, so the name and
     * modifiers must stay as they are.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            // Returns an array of the requested size holding only nulls.
            return new User[size];
        }
    };
}
