package com.zenmelio.steller.data.common.model.element;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.zenmelio.steller.data.common.model.element.item.TextItem;
import com.zenmelio.steller.ui.authoring.v2.element.EditableBodyTextElementHolder;
import com.zenmelio.steller.ui.player.v5.element.BodyTextElementHolder;

/**
 * Text element that can also hold an optional placeholder TextItem.
 */
public class BodyTextElement extends TextElement {
    /**
     * The placeholder text for the story element
     */
    private TextItem placeholder;

    /** Default constructor */
    public BodyTextElement() {}

    /**
     * Reads what TextElement wrote, then the placeholder. Any field added to writeToParcel must be
     * read here in the same order.
     */
    protected BodyTextElement(Parcel in) {
        super(in);
        placeholder = in.readParcelable(TextItem.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(placeholder, flags);
    }

    public static final Creator<BodyTextElement> CREATOR = new Creator<BodyTextElement>() {
        @Override
        public BodyTextElement createFromParcel(Parcel source) {
            return new BodyTextElement(source);
        }

        @Override
        public BodyTextElement[] newArray(int size) {
            return new BodyTextElement[size];
        }
    };

    /**
     * @return The placeholder for the text element
     */
    @Nullable
    public TextItem getPlaceholder() {
        return placeholder;
    }

    /**
     * @param placeholder Sets the placeholder for the text element if one exists
     */
    public void setPlaceholder(@Nullable TextItem placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public EditableBodyTextElementHolder createEditableHolder() {
        return new EditableBodyTextElementHolder(this);
    }

    @Override
    public BodyTextElementHolder createHolder() {
        return new BodyTextElementHolder(this);
    }
}
