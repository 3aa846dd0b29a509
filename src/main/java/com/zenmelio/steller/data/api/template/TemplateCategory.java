/*
 * Converts the three template categories to and from lowercase JSON strings for Jackson.
 * getJsonValue writes the string, and forJsonValue reads it back through a fixed lookup map.
 */
package com.zenmelio.steller.data.api.template;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public enum TemplateCategory {
    IMAGE("image"),
    VIDEO("video"),
    TEXT("text");

    private final String jsonValue;

    TemplateCategory(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    @JsonValue
    public String getJsonValue() {
        return jsonValue;
    }

    @JsonCreator
    public static TemplateCategory forJsonValue(String jsonValue) {
        // The lookup is exact and case-sensitive. "image" yields IMAGE, but "Image" or any unknown
        // string yields null rather than an exception.
        return JSON_LOOKUP.get(jsonValue);
    }

    /**
     * This map is declared after the constants, so it is filled only once IMAGE, VIDEO and TEXT
     * already exist.
     */
    private static final Map<String, TemplateCategory> JSON_LOOKUP = ImmutableMap.<String, TemplateCategory>builder()
            .put(IMAGE.getJsonValue(), IMAGE)
            .put(VIDEO.getJsonValue(), VIDEO)
            .put(TEXT.getJsonValue(), TEXT)
            .build();

}
