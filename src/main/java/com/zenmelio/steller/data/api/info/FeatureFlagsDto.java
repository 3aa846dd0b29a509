/*
 * Plain bean of flags and tuning values sent by the server inside InfoDto. When the JSON lacks a
 * key, Jackson leaves the field at its Java default: null for the String fields, false for the
 * booleans and 0 for the numbers. No range or format is checked here, so any validation falls to
 * code that reads these values.
 */
package com.zenmelio.steller.data.api.info;

public class FeatureFlagsDto {

    private String newUserFeed;
    /**
     * Reads 0 when absent; nothing here stops a zero or negative page size from reaching callers.
     */
    private int feedPageSize;
    /**
     * Null when absent; callers that build requests from it need to handle that case.
     */
    private String pinterestClientId;
    private String videoOutputQuality;
    private boolean deduplicateAssets;
    private boolean insertTextPage;
    private boolean followUsersOnboarding;
    /**
     * An int count with no upper or lower bound enforced; a missing key gives 0.
     */
    private int maxMediaImport;
    private boolean useInAppBrowser;
    /**
     * Stored as a float exactly as sent; no clamping happens in this class.
     */
    private float jpegQuality;
    /**
     * Both scale values are plain ints with no validation, and they default to 0 when absent.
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
