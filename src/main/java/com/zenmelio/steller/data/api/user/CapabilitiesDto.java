/*
 * Holds a user's capability limits as a mutable bean: two sets of strings, several numeric
 * maximums, an account type and a flag for editable animated GIFs. Nothing here checks a value
 * against any limit. Each getter returns what was last set, or else the field's initial value.
 */
package com.zenmelio.steller.data.api.user;

import java.util.Set;

public class CapabilitiesDto {
    /**
     * The sets stay null until set, so callers must check for null before calling contains.
     */
    private Set<String> create;
    private Set<String> performance;
    /**
     * Limits without an initializer read 0 when they are never set.
     */
    private long maxCollections;
    private long maxStoryWeight;
    private long maxSoundtrackWeight;
    private long maxParagraphText;
    private long maxParagraphLineBreaks;
    /**
     * These two limits start at 50 and 75, so an instance whose setters are never called for them
     * still reports those values instead of 0; for example, new
     * CapabilitiesDto().getMaxPagesPerStory() returns 75.
     */
    private long maxMediaItems = 50;
    private long maxPagesPerStory = 75;
    /**
     * A plain string; no set of allowed values is enforced here.
     */
    private String accountType;
    /**
     * A primitive, so it reads false unless set.
     */
    private boolean allowEditableAnimatedGifs;

    public Set<String> getCreate() {
        return create;
    }

    public void setCreate(Set<String> create) {
        this.create = create;
    }

    public Set<String> getPerformance() {
        return performance;
    }

    public void setPerformance(Set<String> performance) {
        this.performance = performance;
    }

    public long getMaxCollections() {
        return maxCollections;
    }

    public void setMaxCollections(long maxCollections) {
        this.maxCollections = maxCollections;
    }

    public long getMaxStoryWeight() {
        return maxStoryWeight;
    }

    public void setMaxStoryWeight(long maxStoryWeight) {
        this.maxStoryWeight = maxStoryWeight;
    }

    public long getMaxSoundtrackWeight() {
        return maxSoundtrackWeight;
    }

    public void setMaxSoundtrackWeight(long maxSoundtrackWeight) {
        this.maxSoundtrackWeight = maxSoundtrackWeight;
    }

    public long getMaxParagraphText() {
        return maxParagraphText;
    }

    public void setMaxParagraphText(long maxParagraphText) {
        this.maxParagraphText = maxParagraphText;
    }

    public long getMaxParagraphLineBreaks() {
        return maxParagraphLineBreaks;
    }

    public void setMaxParagraphLineBreaks(long maxParagraphLineBreaks) {
        this.maxParagraphLineBreaks = maxParagraphLineBreaks;
    }

    public long getMaxMediaItems() {
        return maxMediaItems;
    }

    public void setMaxMediaItems(long maxMediaItems) {
        this.maxMediaItems = maxMediaItems;
    }

    public long getMaxPagesPerStory() {
        return maxPagesPerStory;
    }

    public void setMaxPagesPerStory(long maxPagesPerStory) {
        this.maxPagesPerStory = maxPagesPerStory;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public boolean isAllowEditableAnimatedGifs() {
        return allowEditableAnimatedGifs;
    }

    public void setAllowEditableAnimatedGifs(boolean allowEditableAnimatedGifs) {
        this.allowEditableAnimatedGifs = allowEditableAnimatedGifs;
    }
}
