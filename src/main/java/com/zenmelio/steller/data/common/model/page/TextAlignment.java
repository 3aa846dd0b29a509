/*
 * Maps horizontal text alignment to and from JSON strings, and accepts "middle" as an alias for
 * CENTER when reading.
 */
package com.zenmelio.steller.data.common.model.page;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public enum TextAlignment {
    LEFT("left"),
    CENTER("center"),
    RIGHT("right"),
    JUSTIFIED("justified");

    private static final Map<String, TextAlignment> JSON_LOOKUP =
            ImmutableMap.<String, TextAlignment>builder()
                    .put(LEFT.getJsonValue(), LEFT)
                    .put(CENTER.getJsonValue(), CENTER)
                    .put("middle", CENTER)
                    .put(RIGHT.getJsonValue(), RIGHT)
                    .put(JUSTIFIED.getJsonValue(), JUSTIFIED)
                    .build();

    private final String jsonValue;

    TextAlignment(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    @JsonValue
    public String getJsonValue() {
        return jsonValue;
    }

    /**
     * Null and unknown strings both fall back to LEFT, so reading never yields null. An input of
     * "middle" reads as CENTER and is written back as "center", since getJsonValue returns the
     * constant's own string.
     */
    @JsonCreator
    public static TextAlignment forJsonValue(String jsonValue) {
        if (jsonValue == null) {
            return LEFT;
        }
        TextAlignment alignment = JSON_LOOKUP.get(jsonValue);
        return alignment == null ? LEFT : alignment;
    }
}
