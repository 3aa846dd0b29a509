/*
 * Holds one theme as a plain mutable bean: identity and revision, display text with attribution
 * entities, default template ids, an example story, a templatesUpdated value, tile and banner
 * image data and a promoted flag. ThemeApiService returns it both alone and inside a
 * CursorableList, and callers read it through the getters. No method checks or derives any value,
 * so each field holds exactly what was last set.
 */
package com.zenmelio.steller.data.api.theme;

import com.zenmelio.common.data.model.Entities;
import com.zenmelio.steller.data.api.story.CompactStoryDto;
import com.zenmelio.steller.data.common.model.theme.DefaultTemplates;

public class CompactThemeDto {
    private long id;
    /**
     * Revision is kept apart from id, so two instances with the same id can carry different
     * revisions; like id, it reads 0 when unset.
     */
    private long revision;
    private String name;
    private String attribution;
    /**
     * The entities are stored beside the attribution string but separately; nothing here keeps the
     * two in step, so calling the setter on one leaves the other as it was.
     */
    private Entities attributionEntities;
    private String description;
    private DefaultTemplates defaultIds;
    /**
     * Nested story summary; it stays null until set, so readers must check it before use.
     */
    private CompactStoryDto exampleStory;
    private long templatesUpdated;
    private String tileImageUrl;
    private String tileImageBg;
    private String bannerImageUrl;
    private String bannerImageBg;
    /**
     * A primitive, so an unset flag reads false rather than null.
     */
    private boolean promoted;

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

    public String getAttribution() {
        return attribution;
    }

    public void setAttribution(String attribution) {
        this.attribution = attribution;
    }

    public Entities getAttributionEntities() {
        return attributionEntities;
    }

    public void setAttributionEntities(Entities attributionEntities) {
        this.attributionEntities = attributionEntities;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public DefaultTemplates getDefaultIds() {
        return defaultIds;
    }

    public void setDefaultIds(DefaultTemplates defaultIds) {
        this.defaultIds = defaultIds;
    }

    public CompactStoryDto getExampleStory() {
        return exampleStory;
    }

    public void setExampleStory(CompactStoryDto exampleStory) {
        this.exampleStory = exampleStory;
    }

    public long getTemplatesUpdated() {
        return templatesUpdated;
    }

    public void setTemplatesUpdated(long templatesUpdated) {
        this.templatesUpdated = templatesUpdated;
    }

    public String getTileImageUrl() {
        return tileImageUrl;
    }

    public void setTileImageUrl(String tileImageUrl) {
        this.tileImageUrl = tileImageUrl;
    }

    public String getTileImageBg() {
        return tileImageBg;
    }

    public void setTileImageBg(String tileImageBg) {
        this.tileImageBg = tileImageBg;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public String getBannerImageBg() {
        return bannerImageBg;
    }

    public void setBannerImageBg(String bannerImageBg) {
        this.bannerImageBg = bannerImageBg;
    }

    public boolean isPromoted() {
        return promoted;
    }

    public void setPromoted(boolean promoted) {
        this.promoted = promoted;
    }
}
