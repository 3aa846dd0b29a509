/*
 * Lists the positions a text block can take relative to media and converts them to and from
 * lowercase JSON strings through an immutable lookup. Jackson writes with getJsonValue and reads
 * with forJsonValue.
 */
package com.zenmelio.steller.data.common.model.element.item;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public enum TextPosition {
    ABOVE("above"),
    BELOW("below"),
    TOP("top"),
    CENTER("center"),
    BOTTOM("bottom");

    private static final Map<String, TextPosition> JSON_LOOKUP =
            ImmutableMap.<String, TextPosition>builder()
                    .put(ABOVE.getJsonValue(), ABOVE)
                    .put(BELOW.getJsonValue(), BELOW)
                    .put(TOP.getJsonValue(), TOP)
                    .put(CENTER.getJsonValue(), CENTER)
                    .put(BOTTOM.getJsonValue(), BOTTOM)
                    .build();

    private final String jsonValue;

    TextPosition(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    @JsonValue
    public String getJsonValue() {
        return jsonValue;
    }

    /**
     * A missing value (null) defaults to BELOW. A non-null string not in the lookup, such as
     * "left", yields null.
     */
    @JsonCreator
    public static TextPosition forJsonValue(String jsonValue) {
        if (jsonValue == null) {
            return BELOW;
        }
        return JSON_LOOKUP.get(jsonValue);
    }
}
