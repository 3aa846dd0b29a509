/*
 * Maps vertical text alignment to and from JSON strings, and accepts "center" as an alias for
 * MIDDLE when reading.
 */
package com.zenmelio.steller.data.common.model.page;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public enum VerticalAlignment {
    TOP("top"),
    MIDDLE("middle"),
    BOTTOM("bottom");

    private static final Map<String, VerticalAlignment> JSON_LOOKUP =
            ImmutableMap.<String, VerticalAlignment>builder()
                    .put(TOP.getJsonValue(), TOP)
                    .put(MIDDLE.getJsonValue(), MIDDLE)
                    .put("center", MIDDLE)
                    .put(BOTTOM.getJsonValue(), BOTTOM)
                    .build();

    private final String jsonValue;

    VerticalAlignment(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    @JsonValue
    public String getJsonValue() {
        return jsonValue;
    }

    /**
     * Null and unknown strings both fall back to TOP. "center" reads as MIDDLE and is written back
     * as "middle", so a read followed by a write turns the alias into the standard string, while
     * "top" and "bottom" pass through unchanged.
     */
    @JsonCreator
    public static VerticalAlignment forJsonValue(String jsonValue) {
        if (jsonValue == null) {
            return TOP;
        }
        VerticalAlignment alignment = JSON_LOOKUP.get(jsonValue);
        return alignment == null ? TOP : alignment;
    }
}
