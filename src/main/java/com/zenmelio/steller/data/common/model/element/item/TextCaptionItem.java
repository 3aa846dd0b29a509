/*
 * Models a caption placed relative to a media item. It holds a position, a text alignment, a size
 * and a TextItem, and is carried between Android components as a Parcelable. Each of its three
 * nested enums converts to and from a lowercase JSON string through an immutable lookup keyed by
 * the same strings it writes. Size also picks the title and description TextStyles for the chosen
 * size out of an ElementStyle.
 */
package com.zenmelio.steller.data.common.model.element.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.common.collect.ImmutableMap;
import com.zenmelio.steller.data.db.style.ElementStyle;
import com.zenmelio.steller.data.db.style.TextStyle;

import java.util.Map;

/**
 * A caption item containing positioning information and a {@link TextItem}.
 *
 */
public class TextCaptionItem implements Parcelable {
    private Position position;
    private Align textAlign;
    private Size size;
    private TextItem text;

    public TextCaptionItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The three enums travel as
     * ordinals, so an int of 2 for Position becomes TOP, and both sides of the parcel need the
     * same constant order.
     */
    protected TextCaptionItem(Parcel in) {
        this.position = Position.values()[in.readInt()];
        this.textAlign = Align.values()[in.readInt()];
        this.size = Size.values()[in.readInt()];
        this.text = in.readParcelable(TextItem.class.getClassLoader());
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public Align getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(Align textAlign) {
        this.textAlign = textAlign;
    }

    public Size getSize() {
        return size;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public TextItem getText() {
        return text;
    }

    public void setText(TextItem text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All three enum fields must be non-null before writing, because ordinal() is called on
        // each. The text item goes last, matching the read order.
        dest.writeInt(this.position.ordinal());
        dest.writeInt(this.textAlign.ordinal());
        dest.writeInt(this.size.ordinal());
        dest.writeParcelable(this.text, flags);
    }

    /**
     * The Android framework uses this to rebuild instances from a parcel, through the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<TextCaptionItem> CREATOR =
            new Parcelable.Creator<TextCaptionItem>() {
                @Override
                public TextCaptionItem createFromParcel(Parcel source) {
                    return new TextCaptionItem(source);
                }

                @Override
                public TextCaptionItem[] newArray(int size) {
                    return new TextCaptionItem[size];
                }
            };

    /**
     * The caption position.
     */
    public enum Position {
        /**
         * ABOVE and BELOW place the caption outside the media, so onMedia is false for them. TOP,
         * CENTER and BOTTOM lay it over the media.
         */
        ABOVE("above", false),
        BELOW("below", false),
        TOP("top", true),
        CENTER("center", true),
        BOTTOM("bottom", true);

        /**
         * Maps each JSON string back to its constant. It must list every constant, since from()
         * has no other way to resolve a string.
         */
        private static final Map<String, Position> ENUM_LOOKUP = ImmutableMap.<String, Position>builder()
                .put(ABOVE.jsonValue, ABOVE)
                .put(BELOW.jsonValue, BELOW)
                .put(TOP.jsonValue, TOP)
                .put(CENTER.jsonValue, CENTER)
                .put(BOTTOM.jsonValue, BOTTOM)
                .build();

        private final String jsonValue;
        private final boolean onMedia;

        Position(String jsonValue, boolean onMedia) {
            this.jsonValue = jsonValue;
            this.onMedia = onMedia;
        }

        /**
         * Jackson uses this to read a position. A string not in the lookup, such as "middle",
         * yields null rather than an exception.
         */
        @JsonCreator
        public static Position from(String value) {
            return ENUM_LOOKUP.get(value);
        }

        /**
         * Jackson writes the constant as its lowercase string, so from(getJsonValue()) returns the
         * same constant.
         */
        @JsonValue
        public String getJsonValue() {
            return jsonValue;
        }

        /**
         * @return Whether the caption is placed on the media.
         */
        public boolean isOnMedia() {
            return onMedia;
        }
    }

    /**
     * The text alignment for the caption text.
     */
    public enum Align {
        LEFT("left"),
        RIGHT("right"),
        CENTER("center");

        private static final Map<String, Align> ENUM_LOOKUP =
                ImmutableMap.<String, Align>builder()
                        .put(LEFT.jsonValue, LEFT)
                        .put(RIGHT.jsonValue, RIGHT)
                        .put(CENTER.jsonValue, CENTER)
                        .build();

        private final String jsonValue;

        Align(String jsonValue) {
            this.jsonValue = jsonValue;
        }

        @JsonCreator
        public static Align from(String value) {
            return ENUM_LOOKUP.get(value);
        }

        @JsonValue
        public String getJsonValue() {
            return jsonValue;
        }
    }

    /**
     * The size for the text caption.
     */
    public enum Size {
        SMALL("small"),
        MEDIUM("medium"),
        LARGE("large"),
        /**
         * The JSON form uses a hyphen, so "extra-large" reads as EXTRA_LARGE while "extra_large"
         * reads as null.
         */
        EXTRA_LARGE("extra-large");

        private static final Map<String, Size> ENUM_LOOKUP = ImmutableMap.<String, Size>builder()
                .put(SMALL.jsonValue, SMALL)
                .put(MEDIUM.jsonValue, MEDIUM)
                .put(LARGE.jsonValue, LARGE)
                .put(EXTRA_LARGE.jsonValue, EXTRA_LARGE)
                .build();


        private final String jsonValue;

        Size(String jsonValue) {
            this.jsonValue = jsonValue;
        }

        @JsonCreator
        public static Size from(String value) {
            return ENUM_LOOKUP.get(value);
        }

        @JsonValue
        public String getJsonValue() {
            return jsonValue;
        }

        /**
         * Gets the title text style based on the size of the text caption.
         * @return A title text style.
         */
        public TextStyle getTitleStyle(ElementStyle style) {
            // Each constant picks the matching caption title style from the given ElementStyle.
            // The default branch only runs if a constant is added without a case here.
            switch (this) {
                case SMALL:
                    return style.getCaptionTitleSmall();
                case MEDIUM:
                    return style.getCaptionTitleMedium();
                case LARGE:
                    return style.getCaptionTitleLarge();
                case EXTRA_LARGE:
                    return style.getCaptionTitleExtraLarge();
                default:
                    throw new IllegalStateException("Invalid caption size: " + this);
            }
        }

        /**
         * Gets the description text style based on the size of the text caption.
         * @return A description text style.
         */
        public TextStyle getDescStyle(ElementStyle style) {
            // Mirrors getTitleStyle for descriptions, so a new Size constant needs a case in both
            // switches.
            switch (this) {
                case SMALL:
                    return style.getCaptionDescriptionSmall();
                case MEDIUM:
                    return style.getCaptionDescriptionMedium();
                case LARGE:
                    return style.getCaptionDescriptionLarge();
                case EXTRA_LARGE:
                    return style.getCaptionDescriptionExtraLarge();
                default:
                    throw new IllegalStateException("Invalid caption size: " + this);
            }
        }
    }
}
