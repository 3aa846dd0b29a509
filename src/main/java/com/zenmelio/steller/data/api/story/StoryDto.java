/*
 * Full story payload mapped by Jackson, covering the story's owner, styling, media, page and
 * element content, engagement counters and revision. Getters and setters read and write fields
 * directly with no checks or copies, so each value is exactly what was last set or deserialized.
 * When a key is absent, primitive fields stay 0 or false and object fields stay null, except
 * aspectRatio, which starts as 2:3.
 */
package com.zenmelio.steller.data.api.story;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenmelio.steller.data.api.element.ElementDto;
import com.zenmelio.steller.data.api.style.StyleDto;
import com.zenmelio.steller.data.api.user.CompactUserDto;
import com.zenmelio.steller.data.common.model.page.Page;

import java.util.List;

public class StoryDto {

    /**
     * Nothing in this class compares version with this constant or sets one from the other.
     */
    public static final int CURRENT_STORY_SCHEMA_VERSION = 4;

    private long id;
    private CompactUserDto user;
    private int version;
    /**
     * themeId is a boxed Long, so a missing theme stays null rather than becoming 0.
     */
    private Long themeId;
    private String styleId;
    private StyleDto style;
    private String coverSrc;
    /**
     * The explicit name fixes the JSON key as cover_src_320x480, whatever naming strategy the
     * mapper uses.
     */
    @JsonProperty("cover_src_320x480")
    private String coverSrc320x480;
    private String coverBg;
    /**
     * pageCount is stored separately from pages; nothing here keeps it equal to pages.size().
     */
    private int pageCount;
    private String shareUrl;
    private String landscapeShareImage;
    private String feedPreviewVideo;
    private SoundtrackDto soundtrack;
    /**
     * The lists are stored by reference as given; a missing key leaves them null rather than
     * empty.
     */
    private List<Page> pages;
    private List<ElementDto> elements;
    private String title;
    /**
     * likes is null when absent, while the counters below default to 0.
     */
    private LikesDto likes;
    private long collectionCount;
    private long commentCount;
    /**
     * commentingEnabled is false unless the payload sets it.
     */
    private boolean commentingEnabled;
    private long revision;
    private SnippetDto snippet;
    /**
     * A response without aspect_ratio keeps 2:3, while an explicit JSON null replaces it with null
     * through the setter.
     */
    @JsonProperty("aspect_ratio")
    private String aspectRatio = "2:3";
    @JsonProperty("canonical_pin")
    private PinDto canonicalPin;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public CompactUserDto getUser() {
        return user;
    }

    public void setUser(CompactUserDto user) {
        this.user = user;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public Long getThemeId() {
        return themeId;
    }

    public void setThemeId(Long themeId) {
        this.themeId = themeId;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public StyleDto getStyle() {
        return style;
    }

    public void setStyle(StyleDto style) {
        this.style = style;
    }

    public String getCoverSrc() {
        return coverSrc;
    }

    public void setCoverSrc(String coverSrc) {
        this.coverSrc = coverSrc;
    }

    public String getCoverSrc320x480() {
        return coverSrc320x480;
    }

    public void setCoverSrc320x480(String coverSrc320x480) {
        this.coverSrc320x480 = coverSrc320x480;
    }

    public String getCoverBg() {
        return coverBg;
    }

    public void setCoverBg(String coverBg) {
        this.coverBg = coverBg;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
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

    public SoundtrackDto getSoundtrack() {
        return soundtrack;
    }

    public void setSoundtrack(SoundtrackDto soundtrack) {
        this.soundtrack = soundtrack;
    }

    public List<Page> getPages() {
        return pages;
    }

    /**
     * The caller's list is stored as is, so later changes to it show through getPages.
     */
    public void setPages(List<Page> pages) {
        this.pages = pages;
    }

    public List<ElementDto> getElements() {
        return elements;
    }

    public void setElements(List<ElementDto> elements) {
        this.elements = elements;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LikesDto getLikes() {
        return likes;
    }

    public void setLikes(LikesDto likes) {
        this.likes = likes;
    }

    public long getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(long collectionCount) {
        this.collectionCount = collectionCount;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isCommentingEnabled() {
        return commentingEnabled;
    }

    public void setCommentingEnabled(boolean commentingEnabled) {
        this.commentingEnabled = commentingEnabled;
    }

    public long getRevision() {
        return revision;
    }

    public void setRevision(long revision) {
        this.revision = revision;
    }

    public SnippetDto getSnippet() {
        return snippet;
    }

    public void setSnippet(SnippetDto snippet) {
        this.snippet = snippet;
    }

    /**
     * Returns 2:3 unless a setter call or the payload replaced it.
     */
    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /**
     * Null when the payload carried no canonical_pin.
     */
    public PinDto getCanonicalPin() {
        return canonicalPin;
    }

    public void setCanonicalPin(PinDto canonicalPin) {
        this.canonicalPin = canonicalPin;
    }
}
