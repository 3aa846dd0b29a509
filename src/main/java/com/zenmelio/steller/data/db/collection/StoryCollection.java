/*
 * Holds one story collection as a mutable bean that can be passed between Android components
 * through the Parcelable contract. writeToParcel and the Parcel constructor are a matched pair:
 * the fourteen fields go out and come back in one fixed sequence, so any field added, removed or
 * reordered must change both together. CREATOR is the hook Android uses to rebuild an instance.
 * The owning User travels as a nested Parcelable, and the three boolean flags travel as single
 * bytes.
 */
package com.zenmelio.steller.data.db.collection;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmelio.common.data.db.Identifiable;
import com.zenmelio.steller.data.db.user.User;

/**
 * A user's named collection of stories. The owner is stored in the user table and joined by
 * userId; url is not stored locally.
 */
public class StoryCollection implements Identifiable, Parcelable {

    /**
     * Returned by getId for the Identifiable contract; a collection that was never given an id
     * reports 0.
     */
    private long id;
    private long revision;
    /**
     * Kept apart from user: setUser leaves userId unchanged and setUserId leaves user unchanged,
     * so the two agree only if callers set both.
     */
    private long userId;
    /**
     * May be null; writeParcelable then writes a null marker and readParcelable returns null on
     * the way back.
     */
    private User user;
    private String name;
    private String description;
    private String url;
    private String headerImageUrl;
    private String headerImageBg;
    private boolean defaultHeader;
    /**
     * Number of followers.
     */
    private long followers;
    private boolean explicitlyFollowed;
    private boolean implicitlyFollowed;
    /**
     * Number of stories in the collection.
     */
    private long stories;

    /**
     * Leaves every field at its Java default (0, false or null) for callers that fill it through
     * setters.
     */
    public StoryCollection() {
    }

    /**
     * Reads in the same order writeToParcel writes.
     */
    protected StoryCollection(Parcel in) {
        id = in.readLong();
        revision = in.readLong();
        userId = in.readLong();
        // User's class loader is passed so the nested object's class can be found when the parcel
        // is unmarshalled in another component.
        user = in.readParcelable(User.class.getClassLoader());
        name = in.readString();
        description = in.readString();
        url = in.readString();
        headerImageUrl = in.readString();
        headerImageBg = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        defaultHeader = in.readByte() != 0;
        followers = in.readLong();
        explicitlyFollowed = in.readByte() != 0;
        implicitlyFollowed = in.readByte() != 0;
        stories = in.readLong();
    }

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

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHeaderImageUrl() {
        return headerImageUrl;
    }

    public void setHeaderImageUrl(String headerImageUrl) {
        this.headerImageUrl = headerImageUrl;
    }

    public String getHeaderImageBg() {
        return headerImageBg;
    }

    public void setHeaderImageBg(String headerImageBg) {
        this.headerImageBg = headerImageBg;
    }

    public boolean isDefaultHeader() {
        return defaultHeader;
    }

    public void setDefaultHeader(boolean defaultHeader) {
        this.defaultHeader = defaultHeader;
    }

    public long getFollowers() {
        return followers;
    }

    public void setFollowers(long followers) {
        this.followers = followers;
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

    public long getStories() {
        return stories;
    }

    public void setStories(long stories) {
        this.stories = stories;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(revision);
        dest.writeLong(userId);
        // flags are passed on so the nested User is written under the same write context as this
        // object.
        dest.writeParcelable(user, flags);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(url);
        dest.writeString(headerImageUrl);
        dest.writeString(headerImageBg);
        // Booleans are written as a byte, 1 for true and 0 for false, because the read side
        // decodes them with readByte.
        dest.writeByte((byte) (defaultHeader ? 1 : 0));
        dest.writeLong(followers);
        dest.writeByte((byte) (explicitlyFollowed ? 1 : 0));
        dest.writeByte((byte) (implicitlyFollowed ? 1 : 0));
        dest.writeLong(stories);
    }

    /**
     * Android looks this field up by the exact name CREATOR; renaming it or making it non-static
     * stops readParcelable from rebuilding this type.
     */
    public static final Creator<StoryCollection> CREATOR = new Creator<StoryCollection>() {
        @Override
        public StoryCollection createFromParcel(Parcel in) {
            return new StoryCollection(in);
        }

        @Override
        public StoryCollection[] newArray(int size) {
            // Used when a Parcel reads an array of collections; returns an array of nulls for the
            // caller to fill.
            return new StoryCollection[size];
        }
    };
}
