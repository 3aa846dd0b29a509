/*
 * Request body for creating a collection. With the mapper from DataModule, all four fields are
 * written as name, description, url and header_image_url, and Jackson's default inclusion sends
 * the unset ones as null.
 */
package com.zenmelio.steller.data.api.collection;

/**
 * Payload that creates a collection.
 */
public class NewCollectionDto {
    private String name;
    private String description;
    private String url;
    /**
     * The header image is referenced by URL; no image data travels in this body.
     */
    private String headerImageUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHeaderImageUrl() {
        return headerImageUrl;
    }

    public void setHeaderImageUrl(String headerImageUrl) {
        this.headerImageUrl = headerImageUrl;
    }
}
