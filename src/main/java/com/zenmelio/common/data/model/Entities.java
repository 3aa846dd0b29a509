/*
 * Holds the hashtags, URLs and user mentions found in a piece of text, each tied to a character
 * Range, and keeps those ranges in step as the text is edited. onTextChanged takes an edit as a
 * start position, a count of replaced characters and a count of new ones. It drops the hashtags
 * and users the edit touches, then removes or shifts the remaining affected entities, using the
 * range queries allInRange and allAfterIndex to pick them. Ranges reach JSON as a two-element
 * indices array through Entity's getter and setter. Every class is Parcelable and writes its
 * fields in the same order its parcel constructor reads them.
 */
package com.zenmelio.common.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.collect.Iterables;
import com.zenmelio.common.utils.Urls;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a set of entities.
 */
public class Entities implements Parcelable {
    /**
     * The insert and remove methods change these three lists in place; the setters replace them
     * outright.
     */
    private List<Hashtag> hashtags = new ArrayList<>();
    private List<Url> urls = new ArrayList<>();
    private List<User> users = new ArrayList<>();

    public Entities() {
    }

    /**
     * Reads the lists in the order writeToParcel wrote them: hashtags, urls, users.
     */
    protected Entities(final Parcel in) {
        hashtags = in.createTypedArrayList(Hashtag.CREATOR);
        urls = in.createTypedArrayList(Url.CREATOR);
        users = in.createTypedArrayList(User.CREATOR);
    }

    public List<Hashtag> getHashtags() {
        return hashtags;
    }

    public void setHashtags(final List<Hashtag> hashtags) {
        this.hashtags = hashtags;
    }

    public List<Url> getUrls() {
        return urls;
    }

    public void setUrls(final List<Url> urls) {
        this.urls = urls;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(final List<User> users) {
        this.users = users;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeTypedList(this.hashtags);
        dest.writeTypedList(this.urls);
        dest.writeTypedList(this.users);
    }

    @JsonIgnore
    public Iterable<Entity> all() {
        // Guava's concat returns a view over the three lists, in the order hashtags, urls, users,
        // rather than a copy; JsonIgnore keeps it out of JSON.
        return Iterables.concat(hashtags, urls, users);
    }

    public List<Url> urlsInRange(final Range range) {
        final List<Url> result = new ArrayList<>();
        for (Url url : getUrls()) {
            if (url.isInRange(range)) {
                result.add(url);
            }
        }
        return result;
    }

    /**
     * Any URL that overlaps the range is removed first, so the new one replaces it; hashtags and
     * users in that range stay in place.
     */
    public void insertUrlAtRange(final String url, final Range range) {
        removeUrlsInRange(range);
        final Url newUrl = new Url();
        newUrl.setRange(range);
        newUrl.setUrl(url);
        newUrl.setCanonicalUrl(Urls.cleanupUrl(url));
        urls.add(newUrl);
    }

    public void removeUrlsInRange(final Range range) {
        // Iterates a list that allInRange builds up front, so removing from urls inside the loop
        // does not disturb the iteration.
        for (Entity entity : allInRange(range)) {
            if (entity instanceof Url) {
                urls.remove(entity);
            }
        }
    }

    public void removeNonUrlsInRange(final Range range) {
        for (Entity entity : allInRange(range)) {
            if (!(entity instanceof Url)) {
                removeEntity(entity);
            }
        }
    }

    public List<Entity> allInRange(final Range range) {
        final List<Entity> result = new ArrayList<>();
        for (Entity entity : all()) {
            if (entity.isInRange(range)) {
                result.add(entity);
            }
        }
        return result;
    }

    /**
     * The comparison is strict, so an entity that starts exactly at index is not included.
     */
    public List<Entity> allAfterIndex(final int index) {
        final List<Entity> result = new ArrayList<>();
        for (Entity entity : all()) {
            if (index < entity.getRange().getStart()) {
                result.add(entity);
            }
        }
        return result;
    }

    /**
     * List.remove matches by equals, which none of these classes override, so only the same
     * instance is removed; any other subtype is ignored.
     */
    public void removeEntity(final Entity entity) {
        if (entity instanceof Hashtag) {
            hashtags.remove(entity);
        } else if (entity instanceof Url) {
            urls.remove(entity);
        } else if (entity instanceof User) {
            users.remove(entity);
        }
    }

    /**
     * Treats the edit as "at start, before characters were replaced by count new ones". If the
     * text length is unchanged it returns at once and leaves every range as it was.
     */
    public void onTextChanged(final int start, final int before, final int count) {
        final int diff = count - before;
        if (diff == 0) {
            return;
        }
        // The replaced span, in old coordinates. When before is 0 the span is empty, yet it still
        // counts as in range of any entity whose range includes start, even at its end. So an
        // insertion at either edge of a hashtag removes that hashtag.
        final Range deleteRange = new Range(start, start + before);
        removeNonUrlsInRange(deleteRange);

        final int deleteEnd = deleteRange.getEnd();
        // Only URLs can still overlap the edited span here; entities starting at or after
        // deleteEnd are added unless already listed, so no entity is shifted twice.
        final List<Entity> affectedEntities = allInRange(deleteRange);
        for (Entity entity : allAfterIndex(deleteEnd - 1)) {
            if (!affectedEntities.contains(entity)) {
                affectedEntities.add(entity);
            }
        }
        for (Entity entity : affectedEntities) {
            final Range range = entity.getRange();
            final int intersectionLength = deleteRange.intersectionLength(range);
            if (intersectionLength == range.length()) {
                // If entity lies completely inside the delete range remove it.
                removeEntity(entity);
            } else {
                // Otherwise adjust the range.
                int newStart = range.getStart();
                int newLength = range.length();
                // Example: deleting 4 characters at 2 gives the delete range [2,6) and a diff of
                // -4. A URL at [4,10) overlaps it by 2, so it moves to start 4-4+2 = 2 with length
                // 6-2 = 4, giving [2,6). An entity at [10,15) with no overlap becomes [6,11).
                if (range.getStart() >= deleteRange.getStart()) {
                    // Change start so that it is after the inserted/deleted text.
                    newStart += diff + intersectionLength;
                    newLength -= intersectionLength;
                } else if (range.getEnd() <= deleteEnd) {
                    // Deleted text is completely after the start of this range so encompass a
                    // subset.
                    newLength -= deleteRange.length() - deleteEnd + range.getEnd();
                } else {
                    // Reached when the edit lies strictly inside the entity, which then grows or
                    // shrinks by diff: replacing 3 characters at 5 with 1 (diff -2) turns a URL at
                    // [0,20) into [0,18). The branch above, for an entity that ends within the
                    // edit, cuts its length to start minus the entity's start and leaves out any
                    // inserted text: deleting [5,10) turns [0,8) into [0,5).
                    newLength += diff;
                }


                // The entity gets a new Range object rather than an altered one, since Range is
                // immutable.
                final Range newRange = new Range(newStart, newStart + newLength);
                entity.setRange(newRange);
            }
        }
    }

    /**
     * Character span with an inclusive start and an exclusive end, as length and
     * intersectionLength treat it. It is immutable, so edits assign a new instance.
     */
    public static class Range implements Parcelable {
        private final int start;
        private final int end;

        public Range(final int start, final int end) {
            this.start = start;
            this.end = end;
        }

        protected Range(final Parcel in) {
            // Reads start and then end, matching writeToParcel.
            this(in.readInt(), in.readInt());
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeInt(this.start);
            dest.writeInt(this.end);
        }

        public int length() {
            return end - start;
        }

        public int intersectionLength(final Range other) {
            // Overlap size, never below 0: [2,6) and [4,10) give min(6,10) - max(2,4) = 2, while
            // [0,5) and [5,8) give 0.
            return Math.max(0, Math.min(end, other.getEnd()) - Math.max(start, other.getStart()));
        }

        public boolean contains(final Range other) {
            return start <= other.getStart() && other.getEnd() <= end;
        }

        public boolean isInRange(final Range other) {
            // Adjacent ranges such as [0,5) and [5,8) are not in range of each other. An empty
            // range such as [5,5) is in range of both, through contains.
            return contains(other) || other.contains(this) || other.intersectionLength(this) > 0;
        }

        public static final Creator<Range> CREATOR = new Creator<Range>() {
            @Override
            public Range createFromParcel(final Parcel source) {
                return new Range(source);
            }

            @Override
            public Range[] newArray(final int size) {
                return new Range[size];
            }
        };
    }

    public abstract static class Entity implements Parcelable {
        /**
         * Null until setRange, setIndices with two or more values, or unparcelling sets it; the
         * range-based methods need it set.
         */
        private Range range;

        protected Entity() {
        }

        protected Entity(final Parcel in) {
            // Uses Range's class loader so the nested Parcelable can be re-created.
            range = in.readParcelable(Range.class.getClassLoader());
        }

        @JsonIgnore
        public void setRange(final Range range) {
            this.range = range;
        }

        @JsonIgnore
        public Range getRange() {
            return range;
        }

        /**
         * Ranges travel in JSON as this two-element indices array, since Jackson ignores the range
         * accessors.
         */
        public int[] getIndices() {
            return new int[]{range.getStart(), range.getEnd()};
        }

        public void setIndices(final int[] indices) {
            // An array shorter than two leaves the current range unchanged; values after the
            // second are ignored.
            if (indices.length >= 2) {
                range = new Range(indices[0], indices[1]);
            }
        }

        boolean isInRange(final Range other) {
            return range.isInRange(other);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeParcelable(range, flags);
        }
    }

    public static class Hashtag extends Entity {
        private String hashtag;

        public Hashtag() {

        }

        /**
         * super reads the range first, matching the order in which writeToParcel writes it.
         */
        protected Hashtag(final Parcel in) {
            super(in);
            hashtag = in.readString();
        }

        public static final Creator<Hashtag> CREATOR = new Creator<Hashtag>() {
            @Override
            public Hashtag createFromParcel(final Parcel source) {
                return new Hashtag(source);
            }

            @Override
            public Hashtag[] newArray(final int size) {
                return new Hashtag[size];
            }
        };

        public String getHashtag() {
            return hashtag;
        }

        public void setHashtag(final String hashtag) {
            this.hashtag = hashtag;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.hashtag);
        }
    }

    public static class Url extends Entity {
        private String url;
        private String canonicalUrl;

        public Url() {

        }

        protected Url(final Parcel in) {
            super(in);
            url = in.readString();
            canonicalUrl = in.readString();
        }

        public static final Creator<Url> CREATOR = new Creator<Url>() {
            @Override
            public Url createFromParcel(final Parcel source) {
                return new Url(source);
            }

            @Override
            public Url[] newArray(final int size) {
                return new Url[size];
            }
        };

        public String getUrl() {
            return url;
        }

        public void setUrl(final String url) {
            this.url = url;
        }

        public String getCanonicalUrl() {
            return canonicalUrl;
        }

        public void setCanonicalUrl(final String canonicalUrl) {
            this.canonicalUrl = canonicalUrl;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.url);
            dest.writeString(this.canonicalUrl);
        }
    }

    public static class User extends Entity {
        private long id;
        private String username;
        private String displayName;

        public User() {

        }

        protected User(final Parcel in) {
            super(in);
            // Reads id, username and displayName in the order writeToParcel writes them.
            id = in.readLong();
            username = in.readString();
            displayName = in.readString();
        }

        public static final Creator<User> CREATOR = new Creator<User>() {
            @Override
            public User createFromParcel(final Parcel source) {
                return new User(source);
            }

            @Override
            public User[] newArray(final int size) {
                return new User[size];
            }
        };

        public long getId() {
            return id;
        }

        public void setId(final long id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(final String username) {
            this.username = username;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(final String displayName) {
            this.displayName = displayName;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            super.writeToParcel(dest, flags);
            dest.writeLong(this.id);
            dest.writeString(this.username);
            dest.writeString(this.displayName);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public static final Creator<Entities> CREATOR = new Creator<Entities>() {
        @Override
        public Entities createFromParcel(final Parcel source) {
            return new Entities(source);
        }

        @Override
        public Entities[] newArray(final int size) {
            return new Entities[size];
        }
    };
}
