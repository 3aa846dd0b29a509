package com.zenmelio.steller.data.api.collection;

/**
 * Availability of a collection name, as the API words it, e.g. "available".
 */
public class CollectionAvailabilityDto {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
