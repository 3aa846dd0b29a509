package com.zenmelio.steller.data.service.authentication;

/**
 * Kinds of resource named in a user's capabilities.
 */
public enum ResourceType {
    STORY,
    COLLECTION,
    SOUNDTRACK,
    VIDEO;

    /**
     * Matches the API's lower-case name; returns null for an unknown or null name.
     */
    public static ResourceType from(String name) {
        for (ResourceType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
