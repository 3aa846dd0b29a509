/*
 * Holds the client feature flags that arrive inside server info; InfoService passes each Info's
 * flags to MediaSettings.set whenever a new Info is emitted. It is a plain bean: every field has a
 * getter and a setter, and none of them checks or changes the value. Unset fields keep Java
 * defaults: null strings, zero numbers and false booleans.
 */
package com.zenmelio.steller.data.service.info;

/**
 * This stores client feature flags.
 */
public class FeatureFlags {
    /**
     * Kept as a String rather than a boolean, and stored exactly as received without parsing.
     */
    private String newUserFeed;
    /**
     * Stays 0 if never set, so code that reads it should not assume a positive page size.
     */
    private int feedPageSize;
    private String pinterestClientId;
    /**
     * Stored as a raw string; no value is checked against any set of allowed qualities.
     */
    private String videoOutputQuality;
    private boolean deduplicateAssets;
    private boolean insertTextPage;
    private boolean followUsersOnboarding;
    /**
     * The setter takes any int, including zero or negatives, without clamping.
     */
    private int maxMediaImport;
    private boolean useInAppBrowser;
    /**
     * Stored as a float with no range check; an unset value reads as 0.0.
     */
    private float jpegQuality;
    /**
     * This field and displayVideoScale are plain ints with no bounds enforced here.
     */
    private int displayImageScale;
    private int displayVideoScale;

    public String getNewUserFeed() {
        return newUserFeed;
    }

    public void setNewUserFeed(String newUserFeed) {
        this.newUserFeed = newUserFeed;
    }

    public int getFeedPageSize() {
        return feedPageSize;
    }

    public void setFeedPageSize(int feedPageSize) {
        this.feedPageSize = feedPageSize;
    }

    public String getPinterestClientId() {
        return pinterestClientId;
    }

    public void setPinterestClientId(String pinterestClientId) {
        this.pinterestClientId = pinterestClientId;
    }

    public String getVideoOutputQuality() {
        return videoOutputQuality;
    }

    public void setVideoOutputQuality(String videoOutputQuality) {
        this.videoOutputQuality = videoOutputQuality;
    }

    /**
     * Boolean flags use the "is" getter prefix, while the other types use "get".
     */
    public boolean isDeduplicateAssets() {
        return deduplicateAssets;
    }

    public void setDeduplicateAssets(boolean deduplicateAssets) {
        this.deduplicateAssets = deduplicateAssets;
    }

    public boolean isInsertTextPage() {
        return insertTextPage;
    }

    public void setInsertTextPage(boolean insertTextPage) {
        this.insertTextPage = insertTextPage;
    }

    public boolean isFollowUsersOnboarding() {
        return followUsersOnboarding;
    }

    public void setFollowUsersOnboarding(boolean followUsersOnboarding) {
        this.followUsersOnboarding = followUsersOnboarding;
    }

    public int getMaxMediaImport() {
        return maxMediaImport;
    }

    public void setMaxMediaImport(int maxMediaImport) {
        this.maxMediaImport = maxMediaImport;
    }

    public boolean isUseInAppBrowser() {
        return useInAppBrowser;
    }

    public void setUseInAppBrowser(boolean useInAppBrowser) {
        this.useInAppBrowser = useInAppBrowser;
    }

    public float getJpegQuality() {
        return jpegQuality;
    }

    public void setJpegQuality(float jpegQuality) {
        this.jpegQuality = jpegQuality;
    }

    public int getDisplayImageScale() {
        return displayImageScale;
    }

    public void setDisplayImageScale(int displayImageScale) {
        this.displayImageScale = displayImageScale;
    }

    public int getDisplayVideoScale() {
        return displayVideoScale;
    }

    public void setDisplayVideoScale(int displayVideoScale) {
        this.displayVideoScale = displayVideoScale;
    }
}
