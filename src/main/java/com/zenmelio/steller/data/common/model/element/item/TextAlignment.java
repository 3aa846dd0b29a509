/*
 * Text alignment values that are written and read as lowercase JSON strings through an exact-match
 * lookup table.
 */
package com.zenmelio.steller.data.common.model.element.item;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public enum  TextAlignment {
    LEFT("left"), RIGHT("right"), CENTER("center");

    private static final Map<String, TextAlignment> JSON_LOOKUP = ImmutableMap.<String, TextAlignment>builder()
            .put(LEFT.getJsonValue(), LEFT)
            .put(RIGHT.getJsonValue(), RIGHT)
            .put(CENTER.getJsonValue(), CENTER)
            .build();

    private final String jsonValue;

    TextAlignment(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    @JsonValue
    public String getJsonValue() {
        return jsonValue;
    }

    @JsonCreator
    public static TextAlignment forJsonValue(String value) {
        // A missing value defaults to LEFT, but an unrecognised string such as "justify" misses
        // the map and returns null. Callers can therefore still receive a null alignment.
        if (value == null) return LEFT;
        return JSON_LOOKUP.get(value);
    }
}
