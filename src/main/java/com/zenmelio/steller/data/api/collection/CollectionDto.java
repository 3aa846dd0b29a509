/*
 * Full collection as the API sends it, adding a description, a url and the defaultHeader flag to
 * the compact form. Under the snake_case mapping the flag is read from default_header.
 */
package com.zenmelio.steller.data.api.collection;

/**
 * The full collection: the compact fields plus its description, url and header flag.
 */
public class CollectionDto extends CompactCollectionDto {
    private String description;
    private String url;
    /**
     * A primitive, so a reply without this key leaves it false.
     */
    private boolean defaultHeader;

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

    public boolean isDefaultHeader() {
        return defaultHeader;
    }

    public void setDefaultHeader(boolean defaultHeader) {
        this.defaultHeader = defaultHeader;
    }
}
