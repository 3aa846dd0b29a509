/*
 * Topic model that serves as a database row (via Identifiable's id) and as a Parcelable so it can
 * be passed inside an Android Parcel. The mutable fields are filled either through the setters, as
 * TopicProjections.FULL does from a cursor row, or by the Parcel constructor. Writing and reading
 * a Parcel depend on one fixed field order: writeToParcel writes the two longs, then the four
 * strings, then the five flags, and the Parcel constructor reads them back in that same sequence.
 */
package com.zenmelio.steller.data.db.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmelio.common.data.db.Identifiable;

public class Topic implements Identifiable, Parcelable {

    /**
     * Row key; TopicRepository uses it to decide between insert and update.
     */
    private long id;
    private long revision;
    private String name;
    private String headerImageUrl;
    private String headerImageBg;
    private String hashtag;
    private boolean hasStories;
    private boolean hasCollections;
    private boolean hasAuthors;
    private boolean followable;
    private boolean followed;

    /**
     * Leaves every string null and every flag false; callers set fields afterwards.
     */
    public Topic() {}

    /**
     * Reads must follow writeToParcel's order exactly; a Parcel has no field names, so swapping
     * two reads silently gives fields each other's values. Each flag comes back as a byte, where
     * any non-zero value means true.
     */
    protected Topic(Parcel in) {
        id = in.readLong();
        revision = in.readLong();
        name = in.readString();
        headerImageUrl = in.readString();
        headerImageBg = in.readString();
        hashtag = in.readString();
        hasStories = in.readByte() != 0;
        hasCollections = in.readByte() != 0;
        hasAuthors = in.readByte() != 0;
        followable = in.readByte() != 0;
        followed = in.readByte() != 0;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getHashtag() {
        return hashtag;
    }

    public void setHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    public boolean isHasStories() {
        return hasStories;
    }

    public void setHasStories(boolean hasStories) {
        this.hasStories = hasStories;
    }

    public boolean isHasCollections() {
        return hasCollections;
    }

    public void setHasCollections(boolean hasCollections) {
        this.hasCollections = hasCollections;
    }

    public boolean isHasAuthors() {
        return hasAuthors;
    }

    public void setHasAuthors(boolean hasAuthors) {
        this.hasAuthors = hasAuthors;
    }

    public boolean isFollowable() {
        return followable;
    }

    public void setFollowable(boolean followable) {
        this.followable = followable;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    /**
     * Android uses this to rebuild Topics from a Parcel; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel in) {
            return new Topic(in);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(revision);
        dest.writeString(name);
        dest.writeString(headerImageUrl);
        dest.writeString(headerImageBg);
        dest.writeString(hashtag);
        dest.writeByte((byte) (hasStories ? 1 : 0));
        dest.writeByte((byte) (hasCollections ? 1 : 0));
        dest.writeByte((byte) (hasAuthors ? 1 : 0));
        dest.writeByte((byte) (followable ? 1 : 0));
        dest.writeByte((byte) (followed ? 1 : 0));
    }
}
