/*
 * Summarises one story for a feed or list. It is a plain bean that a JSON mapper fills through its
 * setters and reads through its getters. The author, likes, snippet and attribution sit in nested
 * DTOs, and counts arrive as numbers. Only two fields need explicit JSON names. An absent numeric
 * field stays 0, except the boxed id, which stays null. An absent aspectRatio keeps its initial
 * value.
 */
package com.zenmelio.steller.data.api.story;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.zenmelio.steller.data.api.user.CompactUserDto;

/**
 * A story as listed in feeds, without its pages or elements.
 */
public class CompactStoryDto {
    /**
     * Boxed, unlike the other numbers, so a story without an id reads as null rather than 0.
     */
    private Long id;
    private long revision;
    private CompactUserDto user;
    private int version;
    private String title;
    private String coverSrc;
    /**
     * Named explicitly: a name derived from the field would not put an underscore before 320x480.
     */
    @JsonProperty("cover_src_320x480")
    private String coverSrc320x480;
    private String coverBg;
    /**
     * Sent on its own because this compact form carries no pages to count.
     */
    private int pageCount;
    private String shareUrl;
    private String landscapeShareImage;
    private String feedPreviewVideo;
    private LikesDto likes;
    private long collectionCount;
    private long commentCount;
    private SnippetDto snippet;
    private AttributionDto attribution;
    /**
     * Keeps 2:3 when the field is absent.
     */
    @JsonProperty("aspect_ratio")
    private String aspectRatio = "2:3";

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getRevision() {
        return revision;
    }

    public void setRevision(long revision) {
        this.revision = revision;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverSrc() {
        return coverSrc;
    }

    public void setCoverSrc(String coverSrc) {
        this.coverSrc = coverSrc;
    }

    /**
     * The getter and setter share the field's logical name, so the mapper applies the field's
     * explicit JSON name to them too.
     */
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

    public SnippetDto getSnippet() {
        return snippet;
    }

    public void setSnippet(SnippetDto snippet) {
        this.snippet = snippet;
    }

    public AttributionDto getAttribution() {
        return attribution;
    }

    public void setAttribution(AttributionDto attribution) {
        this.attribution = attribution;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    /**
     * A JSON null for aspect_ratio reaches this setter as null and replaces the 2:3 default; only
     * a missing key keeps it.
     */
    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }
}
