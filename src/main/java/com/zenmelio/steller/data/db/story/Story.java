/*
 * Holds one story's metadata, page and element content, editor state and social counts as a plain
 * model. It is filled through setters or through Gson, and it can be flattened into an Android
 * Parcel and rebuilt from one. The Parcel constructor and writeToParcel must visit the same fields
 * in the same order with matching read and write calls, because a Parcel carries no field names.
 * CREATOR ties that pair together for Android. Pages handed to setPages get their list index
 * stamped as their page position. is2_3 treats an absent or empty aspect ratio as the default
 * shape.
 */
package com.zenmelio.steller.data.db.story;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zenmelio.common.data.db.Identifiable;
import com.zenmelio.steller.data.common.model.Pin;
import com.zenmelio.steller.data.common.model.Snippet;
import com.zenmelio.steller.data.common.model.element.Element;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.common.model.page.PageContainer;
import com.zenmelio.steller.data.db.collection.StoryCollection;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.data.db.topic.Topic;
import com.zenmelio.steller.data.db.user.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Identifiable is met through getId, PageContainer through getId-free getPageCount and getPages,
 * and Parcelable through describeContents, writeToParcel and CREATOR.
 */
public class Story
        implements Identifiable, PageContainer, Parcelable {

    /*
     * Meta-data
     */
    @SuppressWarnings("unused")
    private long id;

    @SuppressWarnings("unused")
    private long revision;

    @SuppressWarnings("unused")
    private long userId;

    @SuppressWarnings("unused")
    private User user;

    @SuppressWarnings("unused")
    private StoryCollection attributionCollection;

    /**
     * Boxed so that a story with no attribution can be told apart from one attributed to id zero;
     * the other Long and Boolean fields follow the same rule, with null meaning absent.
     */
    @SuppressWarnings("unused")
    private Long attributionCollectionId;

    @SuppressWarnings("unused")
    private Topic attributionTopic;

    @SuppressWarnings("unused")
    private Long attributionTopicId;

    @SuppressWarnings("unused")
    private String coverSrc;

    @SuppressWarnings("unused")
    private String coverSrc320x480;

    @SuppressWarnings("unused")
    private String coverBg;

    @SuppressWarnings("unused")
    private String soundtrackSrc;

    /*
     * Content
     */
    private List<Page> pages;

    private List<Element> elements;

    /*
     * Editor state
     */
    @SuppressWarnings("unused")
    private int version;

    @SuppressWarnings("unused")
    private Long themeId;

    @SuppressWarnings("unused")
    private Long styleId;

    @SuppressWarnings("unused")
    private Style style;

    /*
     * Counts
     */
    @SuppressWarnings("unused")
    private int pageCount;

    @SuppressWarnings("unused")
    private boolean liked;

    @SuppressWarnings("unused")
    private long likeCount;

    @SuppressWarnings("unused")
    private long commentCount;

    @SuppressWarnings("unused")
    private long collectionCount;

    @SuppressWarnings("unused")
    private String shareUrl;

    @SuppressWarnings("unused")
    private String landscapeShareImage;

    @SuppressWarnings("unused")
    private String feedPreviewVideo;

    @SuppressWarnings("unused")
    private Boolean commentingEnabled;

    @SuppressWarnings("unused")
    private String title;

    private Snippet snippet;

    /**
     * Gson maps this field from the aspect_ratio key. The "2:3" initial value only survives when
     * nothing assigns the field: the Parcel constructor and setAspectRatio both overwrite it,
     * possibly with null.
     */
    @SerializedName("aspect_ratio")
    private String aspectRatio = "2:3"; // default

    private Pin canonicalPin;

    public Story() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Adding, removing or moving a
     * field on one side without the other shifts every later read onto the wrong data. Nullable
     * Long and Boolean fields go through readValue so that a written null comes back as null,
     * while primitives come back as plain values.
     */
    protected Story(Parcel in) {
        id = in.readLong();
        revision = in.readLong();
        userId = in.readLong();
        user = in.readParcelable(User.class.getClassLoader());
        attributionCollectionId = (Long) in.readValue(Long.class.getClassLoader());
        attributionCollection = in.readParcelable(StoryCollection.class.getClassLoader());
        attributionTopicId = (Long) in.readValue(Long.class.getClassLoader());
        attributionTopic = in.readParcelable(Topic.class.getClassLoader());
        coverSrc = in.readString();
        coverSrc320x480 = in.readString();
        coverBg = in.readString();
        soundtrackSrc = in.readString();
        pages = in.createTypedArrayList(Page.CREATOR);
        version = in.readInt();
        themeId = (Long) in.readValue(Long.class.getClassLoader());
        pageCount = in.readInt();
        // liked travels as a single byte, so any non-zero byte reads back as true and zero as
        // false.
        liked = in.readByte() != 0;
        likeCount = in.readLong();
        collectionCount = in.readLong();
        commentCount = in.readLong();
        shareUrl = in.readString();
        commentingEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The list is created here and filled by readList rather than assigned from the Parcel, so
        // elements holds a new ArrayList after unparcelling.
        elements = new ArrayList<>();
        in.readList(elements, Element.class.getClassLoader());
        styleId = (Long) in.readValue(Long.class.getClassLoader());
        style = in.readParcelable(Style.class.getClassLoader());
        landscapeShareImage = in.readString();
        feedPreviewVideo = in.readString();
        title = in.readString();
        snippet = in.readParcelable(Snippet.class.getClassLoader());
        aspectRatio = in.readString();
        canonicalPin = in.readParcelable(Pin.class.getClassLoader());
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns the count stored on its own field, not pages.size(). The two are set separately and
     * can differ, for example when pages is null but pageCount holds a number loaded from a
     * database row.
     */
    @Override
    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public List<Page> getPages() {
        return pages;
    }

    /**
     * Before keeping the list, stamps each page with its index, so a list of three pages ends with
     * positions 0, 1 and 2. The pages passed in are changed in place. A null list only clears the
     * field.
     */
    public void setPages(List<Page> pages) {
        if (pages == null) {
            this.pages = null;
        } else {
            for (int i = 0; i < pages.size(); i++) {  // Populate the pagePosition
                pages.get(i).setPagePosition(i);
            }
            this.pages = pages;
        }
    }

    public List<Element> getElements() {
        return elements;
    }

    public void setElements(List<Element> elements) {
        this.elements = elements;
    }

    public long getRevision() {
        return revision;
    }

    public void setRevision(long revision) {
        this.revision = revision;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public long getCommentCount() {
        return this.commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public long getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(long collectionCount) {
        this.collectionCount = collectionCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getLandscapeShareImage() {
        return landscapeShareImage;
    }

    public void setLandscapeShareImage(String landscapeShareImage) {
        this.landscapeShareImage = landscapeShareImage;
    }

    public String getFeedPreviewVideo() {
        return feedPreviewVideo;
    }

    public void setFeedPreviewVideo(String feedPreviewVideo) {
        this.feedPreviewVideo = feedPreviewVideo;
    }

    public String getSoundtrackSrc() {
        return soundtrackSrc;
    }

    public void setSoundtrackSrc(String soundtrackSrc) {
        this.soundtrackSrc = soundtrackSrc;
    }

    public String getCoverSrc320x480() {
        return coverSrc320x480;
    }

    public void setCoverSrc320x480(String coverSrc320x480) {
        this.coverSrc320x480 = coverSrc320x480;
    }

    public String getCoverSrc() {
        return coverSrc;
    }

    public void setCoverSrc(String coverSrc) {
        this.coverSrc = coverSrc;
    }

    public String getCoverBg() {
        return this.coverBg;
    }

    public void setCoverBg(String coverBg) {
        this.coverBg = coverBg;
    }

    public Long getThemeId() {
        return themeId;
    }

    public void setThemeId(Long themeId) {
        this.themeId = themeId;
    }

    public Long getStyleId() {
        return styleId;
    }

    public void setStyleId(Long styleId) {
        this.styleId = styleId;
    }

    public Style getStyle() {
        return style;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public StoryCollection getAttributionCollection() {
        return attributionCollection;
    }

    public void setAttributionCollection(StoryCollection attributionCollection) {
        this.attributionCollection = attributionCollection;
    }

    public Long getAttributionCollectionId() {
        return attributionCollectionId;
    }

    public void setAttributionCollectionId(Long attributionCollectionId) {
        this.attributionCollectionId = attributionCollectionId;
    }

    public Topic getAttributionTopic() {
        return attributionTopic;
    }

    public void setAttributionTopic(Topic attributionTopic) {
        this.attributionTopic = attributionTopic;
    }

    public Long getAttributionTopicId() {
        return attributionTopicId;
    }

    public void setAttributionTopicId(Long attributionTopicId) {
        this.attributionTopicId = attributionTopicId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public Boolean getCommentingEnabled() {
        return commentingEnabled;
    }

    public void setCommentingEnabled(Boolean commentingEnabled) {
        this.commentingEnabled = commentingEnabled;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSnippet(Snippet snippet) {
        this.snippet = snippet;
    }

    public Snippet getSnippet() {
        return snippet;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public Pin getCanonicalPin() {
        return canonicalPin;
    }

    public void setCanonicalPin(Pin pin) {
        canonicalPin = pin;
    }

    /**
     * Returns true for a null ratio, an empty ratio, or the exact text "2:3". Any other text, such
     * as "9:16" or "2:3 " with a trailing space, gives false.
     */
    public boolean is2_3() {
        return aspectRatio == null || aspectRatio.isEmpty() || aspectRatio.equals("2:3");
    }

    /**
     * Zero tells Android that the flattened story holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract the Parcel constructor reads back. Nested models go
     * through writeParcelable with the caller's flags, pages through writeTypedList, and elements
     * through the generic writeList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(revision);
        dest.writeLong(userId);
        dest.writeParcelable(user, flags);
        // writeValue is used for the boxed ids so that null is recorded and restored as null
        // rather than as zero.
        dest.writeValue(attributionCollectionId);
        dest.writeParcelable(attributionCollection, flags);
        dest.writeValue(attributionTopicId);
        dest.writeParcelable(attributionTopic, flags);
        dest.writeString(coverSrc);
        dest.writeString(coverSrc320x480);
        dest.writeString(coverBg);
        dest.writeString(soundtrackSrc);
        dest.writeTypedList(pages);
        dest.writeInt(version);
        dest.writeValue(themeId);
        dest.writeInt(pageCount);
        // Booleans have no direct Parcel slot here, so liked is written as 1 or 0.
        dest.writeByte((byte) (liked ? 1 : 0));
        dest.writeLong(likeCount);
        dest.writeLong(collectionCount);
        dest.writeLong(commentCount);
        dest.writeString(shareUrl);
        dest.writeValue(commentingEnabled);
        dest.writeList(elements);
        dest.writeValue(styleId);
        dest.writeParcelable(style, flags);
        dest.writeString(landscapeShareImage);
        dest.writeString(feedPreviewVideo);
        dest.writeString(title);
        dest.writeParcelable(snippet, flags);
        dest.writeString(aspectRatio);
        dest.writeParcelable(canonicalPin, flags);
    }

    /**
     * Android looks up this static field to rebuild Story instances from a Parcel, through the
     * protected constructor, and to make arrays of a requested size.
     */
    public static final Creator<Story> CREATOR = new Creator<Story>() {
        @Override
        public Story createFromParcel(Parcel in) {
            return new Story(in);
        }

        @Override
        public Story[] newArray(int size) {
            return new Story[size];
        }
    };
}
