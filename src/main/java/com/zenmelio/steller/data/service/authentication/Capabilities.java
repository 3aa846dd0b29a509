/*
 * Mutable holder of account limits and permissions: two sets of ResourceType, seven numeric
 * maximums, an account type string and a flag for editable animated GIFs. Each field has a plain
 * getter and setter that do no checks. A fresh instance has null sets and a null account type,
 * zero for every maximum and false for the flag, until the setters fill it in.
 */
package com.zenmelio.steller.data.service.authentication;

import java.util.EnumSet;
import java.util.Set;

public class Capabilities {
    /**
     * Setters require an EnumSet, but getters expose it only as a Set.
     */
    private EnumSet<ResourceType> create;
    private EnumSet<ResourceType> performance;
    /**
     * Limit fields default to 0 and are stored exactly as given; no range or sign check is made
     * anywhere in this class.
     */
    private long maxCollections;
    private long maxStoryWeight;
    private long maxSoundtrackWeight;
    private long maxParagraphText;
    private long maxParagraphLineBreaks;
    private long maxMediaItems;
    private long maxPagesPerStory;
    /**
     * Free-form string with no validation; null until set.
     */
    private String accountType;
    private boolean allowEditableAnimatedGifs;

    /**
     * Returns the stored set itself, not a copy, so changes made through the returned Set alter
     * this object; it returns null if the field was never set.
     */
    public Set<ResourceType> getCreate() {
        return create;
    }

    public void setCreate(EnumSet<ResourceType> create) {
        this.create = create;
    }

    /**
     * Same sharing as getCreate: the field's own EnumSet is returned, or null if it was never set.
     */
    public Set<ResourceType> getPerformance() {
        return performance;
    }

    public void setPerformance(EnumSet<ResourceType> performance) {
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
