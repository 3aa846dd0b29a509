/*
 * Names one linked social account by type and gives a free-text description of it.
 */
package com.zenmelio.steller.data.api.user;

public class LinkedAccountDto {
    /**
     * "facebook", "twitter" or "instagram".
     */
    private String type;
    private String description;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
