/*
 * Converts the five pane types to and from their lowercase JSON strings for Jackson. getJsonValue
 * gives the serialized form, and forJsonValue resolves incoming strings through an immutable map
 * keyed by those same strings.
 */
package com.zenmelio.steller.data.common.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public enum NotificationPaneType {

    FOLLOW("follow"),
    ICON("icon"),
    STORY("story"),
    TOPIC("topic"),
    USER("user");

    private final String jsonValue;

    private NotificationPaneType(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    @JsonValue
    public String getJsonValue() {
        return jsonValue;
    }

    /**
     * A new constant must also be added here, or its string deserializes to null; ImmutableMap's
     * builder throws during class initialization if two constants share a string.
     */
    private static final Map<String, NotificationPaneType> JSON_LOOKUP =
            ImmutableMap.<String, NotificationPaneType>builder()
                    .put(FOLLOW.getJsonValue(), FOLLOW)
                    .put(ICON.getJsonValue(), ICON)
                    .put(STORY.getJsonValue(), STORY)
                    .put(TOPIC.getJsonValue(), TOPIC)
                    .put(USER.getJsonValue(), USER)
                    .build();

    @JsonCreator
    public static NotificationPaneType forJsonValue(String jsonValue) {
        if(jsonValue == null) {
            return null;
        }
        // Matching is exact and case-sensitive, so "Story" yields null rather than STORY.
        return JSON_LOOKUP.get(jsonValue);
    }
}
