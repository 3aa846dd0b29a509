/*
 * Carries one topic as a mutable bean: id, revision, name, header image data, a hashtag, three
 * content flags and two follow flags. TopicApiService returns it from get and inside its featured
 * and onboarding lists. Its follow and unfollow calls return a raw body rather than a TopicDto, so
 * a held instance keeps the followed value it was fetched with until setFollowed is called or the
 * topic is fetched again.
 */
package com.zenmelio.steller.data.api.topic;

public class TopicDto {
    private long id;
    private long revision;
    private String name;
    private String headerImageUrl;
    private String headerImageBg;
    private String hashtag;
    /**
     * The flags are primitives with is-getters such as isHasStories; each reads false when unset.
     */
    private boolean hasStories;
    private boolean hasCollections;
    private boolean hasAuthors;
    /**
     * Nothing ties followed to followable; each is stored exactly as given.
     */
    private boolean followable;
    private boolean followed;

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
}
