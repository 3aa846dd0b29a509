/*
 * Maps the single icon name FRIENDS to and from its JSON string for Jackson. getJsonValue supplies
 * the written form, and forJsonValue reads it back through a fixed lookup map, returning null for
 * null or any unknown string.
 */
package com.zenmelio.steller.data.common.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public enum  NotificationIconName {
    FRIENDS("FRIENDS");

    private final String jsonValue;

    private NotificationIconName(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    @JsonValue
    public String getJsonValue() {
        return jsonValue;
    }

    /**
     * Static fields of an enum are set up after its constants, so the constants are ready here; a
     * constant left out of this map deserializes as null.
     */
    private static final Map<String, NotificationIconName> JSON_LOOKUP =
            ImmutableMap.<String, NotificationIconName>builder()
            .put(FRIENDS.getJsonValue(), FRIENDS)
            .build();

    @JsonCreator
    public static NotificationIconName forJsonValue(String jsonValue) {
        if(jsonValue == null) {
            return null;
        }
        return JSON_LOOKUP.get(jsonValue);
    }
}
