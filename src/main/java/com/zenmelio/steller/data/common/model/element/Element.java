/*
 * Abstract root of every story element. Jackson picks the concrete subclass from the "type"
 * property using the names listed below, and each subclass supplies one holder for editing and one
 * for playback. Subclasses parcel their fields by calling super first in both the Parcel
 * constructor and writeToParcel, so each level's fields are read in the order they were written.
 * Elements are persistable unless a subclass overrides that.
 */
package com.zenmelio.steller.data.common.model.element;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.zenmelio.steller.ui.authoring.v2.element.EditableElementHolder;
import com.zenmelio.steller.ui.player.v5.element.ElementHolder;

/**
 * Base class for story elements
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
        property = "type", defaultImpl = Void.class)
@JsonSubTypes({
        // A missing or unlisted "type" falls back to defaultImpl Void.class, which Jackson
        // deserializes as null instead of failing; subclasses not listed here, such as
        // GutterElement, never come from JSON.
        @JsonSubTypes.Type(value = HeaderElement.class, name = "header"),
        @JsonSubTypes.Type(value = PrimaryHeadingElement.class, name = "primary_heading"),
        @JsonSubTypes.Type(value = SecondaryHeadingElement.class, name = "secondary_heading"),
        @JsonSubTypes.Type(value = BodyTextElement.class, name = "body_text"),
        @JsonSubTypes.Type(value = BlockQuoteElement.class, name = "block_quote"),
        @JsonSubTypes.Type(value = PullQuoteElement.class, name = "pull_quote"),
        @JsonSubTypes.Type(value = OrderedListElement.class, name = "ordered_list"),
        @JsonSubTypes.Type(value = UnorderedListElement.class, name = "unordered_list"),
        @JsonSubTypes.Type(value = ImageElement.class, name = "image"),
        @JsonSubTypes.Type(value = VideoElement.class, name = "video"),
        @JsonSubTypes.Type(value = MapElement.class, name = "map"),
        @JsonSubTypes.Type(value = StoryReferenceElement.class, name = "story_reference")
})
public abstract class Element implements Parcelable {

    /** Default constructor */
    public Element() {}

    // Reads nothing, so a subclass calling super(in) starts reading at the same position where its
    // writeToParcel began writing.
    protected Element(Parcel in) {
        // NOOP
    }

    /**
     * @return Whether the element is persistable
     */
    public boolean isPersistable() {
        return true;
    }

    /**
     * @return Creates a new editable element holder for the element
     */
    public abstract EditableElementHolder createEditableHolder();

    /**
     * @return Creates a new element holder for the element
     */
    public abstract ElementHolder createHolder();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // NOOP
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
