/*
 * Abstract root of the story element DTOs, letting Jackson choose the concrete subclass from the
 * JSON "type" property. Each name listed in the annotation maps to one subclass, and the numeric
 * id is the only state shared by all of them.
 */
package com.zenmelio.steller.data.api.element;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * With defaultImpl set to Void.class, Jackson yields null for an element whose type name is
 * unknown or missing instead of failing the whole payload, so lists of elements may contain nulls.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = Void.class)
@JsonSubTypes({
        // A JSON object such as {"type":"pull_quote"} becomes a PullQuoteElementDto; a new
        // subclass needs an entry here, or its name falls through to defaultImpl.
        @JsonSubTypes.Type(value = HeaderElementDto.class, name = "header"),
        @JsonSubTypes.Type(value = PrimaryHeadingElementDto.class, name = "primary_heading"),
        @JsonSubTypes.Type(value = SecondaryHeadingElementDto.class, name = "secondary_heading"),
        @JsonSubTypes.Type(value = BodyTextElementDto.class, name = "body_text"),
        @JsonSubTypes.Type(value = BlockQuoteElementDto.class, name = "block_quote"),
        @JsonSubTypes.Type(value = PullQuoteElementDto.class, name = "pull_quote"),
        @JsonSubTypes.Type(value = OrderedListElementDto.class, name = "ordered_list"),
        @JsonSubTypes.Type(value = UnorderedListElementDto.class, name = "unordered_list"),
        @JsonSubTypes.Type(value = ImageElementDto.class, name = "image"),
        @JsonSubTypes.Type(value = VideoElementDto.class, name = "video"),
        @JsonSubTypes.Type(value = MapElementDto.class, name = "map"),
        @JsonSubTypes.Type(value = StoryReferenceElementDto.class, name = "story_reference")
})
public abstract class ElementDto {

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

}
