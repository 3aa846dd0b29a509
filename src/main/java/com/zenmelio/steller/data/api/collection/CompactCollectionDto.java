/*
 * Data holder for a collection as it appears in feed listings, read and written by Jackson through
 * its getters and setters with snake_case keys such as header_image_url. The numeric and boolean
 * fields are primitives, so a key missing from a reply leaves them at 0 or false rather than null,
 * and callers cannot tell "absent" from "zero".
 */
package com.zenmelio.steller.data.api.collection;

import com.zenmelio.steller.data.api.user.CompactUserDto;

/**
 * A collection as listed in feeds. The user is its owner; stories is the story count.
 */
public class CompactCollectionDto {
    private long id;
    private long revision;
    /**
     * The owner, in compact form; it stays null when the reply omits it.
     */
    private CompactUserDto user;
    private String name;
    private String headerImageUrl;
    /**
     * Kept as the raw string the API sends; no parsing happens here.
     */
    private String headerImageBg;
    private long followers;
    /**
     * explicitlyFollowed and implicitlyFollowed are separate flags taken straight from the reply,
     * and nothing here derives one from the other.
     */
    private boolean explicitlyFollowed;
    private boolean implicitlyFollowed;
    /**
     * A count of stories, not a list of them.
     */
    private long stories;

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

    public CompactUserDto getUser() {
        return user;
    }

    public void setUser(CompactUserDto user) {
        this.user = user;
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
}
