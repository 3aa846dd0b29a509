/*
 * Holds what is needed to style one text layer on top of the base Layer box: the text and its
 * placeholder, entities, font and size, alignments, colors, spacing, manual line breaks, auto
 * shrink, and a width and color for each border side. Parceling appends these after the base
 * fields in one fixed order, which the Parcel constructor mirrors field by field. Reference and
 * boxed fields are written so that null comes back as null, while primitives such as the size and
 * border widths come back as numbers.
 */
package com.zenmelio.steller.data.common.model.page.layer;

import android.os.Parcel;

import com.zenmelio.common.data.model.Entities;
import com.zenmelio.steller.data.common.model.page.Layer;
import com.zenmelio.steller.data.common.model.page.TextAlignment;
import com.zenmelio.steller.data.common.model.page.VerticalAlignment;

import java.util.List;

/**
 * A text layer. The default text is the template's placeholder, shown while the text is empty.
 * Sizes and borders are in page units; line height is null when the font's own spacing applies.
 */
public class Paragraph extends Layer {
    /**
     * Both strings start empty rather than null, so a Paragraph built without them reads as having
     * no text instead of as null.
     */
    private String text = "";
    private String defaultText = "";
    private Entities entities;
    private String textFont;
    /**
     * A primitive, so an unset size is 0 rather than null, unlike the spacing values below.
     */
    private float textSize;
    private TextAlignment textAlign = TextAlignment.LEFT;
    private VerticalAlignment verticalAlignment = VerticalAlignment.TOP;
    private LayerColor color;
    /**
     * Boxed Floats, so null can mean unset; letter spacing, line height and the multiplier each
     * survive parceling as null.
     */
    private Float letterSpacing;
    private Float lineHeight;
    private Float lineHeightMultiplier;
    /**
     * Stays null until set, and parceling keeps null apart from an empty list.
     */
    private List<Integer> lineBreaks;
    private boolean autoShrink;
    /**
     * Border widths are whole page units, and each side has its own width here and its own color
     * string below.
     */
    private int borderLeft;
    private int borderTop;
    private int borderRight;
    private int borderBottom;
    private String borderLeftColor;
    private String borderTopColor;
    private String borderRightColor;
    private String borderBottomColor;

    public Paragraph() {
    }

    protected Paragraph(Parcel in) {
        // The base fields must come first, because Layer's writeToParcel writes them before
        // anything this class writes.
        super(in);
        this.text = in.readString();
        this.defaultText = in.readString();
        this.entities = in.readParcelable(Entities.class.getClassLoader());
        this.textFont = in.readString();
        this.textSize = in.readFloat();
        // Enums travel as ordinals: writing TextAlignment.LEFT sends its index in values(), and
        // reading indexes values() again, so both sides need the same constant order.
        this.textAlign = TextAlignment.values()[in.readInt()];
        this.verticalAlignment = VerticalAlignment.values()[in.readInt()];
        this.color = in.readParcelable(LayerColor.class.getClassLoader());
        // readValue returns the boxed Float that writeValue stored, or null if null was written.
        this.letterSpacing = (Float) in.readValue(Float.class.getClassLoader());
        this.lineHeight = (Float) in.readValue(Float.class.getClassLoader());
        this.lineHeightMultiplier = (Float) in.readValue(Float.class.getClassLoader());
        // Returns null when a null list was written, and otherwise a new ArrayList of the stored
        // Integers.
        this.lineBreaks = in.readArrayList(Integer.class.getClassLoader());
        // A single byte, 1 for true, and any nonzero byte reads as true.
        this.autoShrink = in.readByte() != 0;
        this.borderLeft = in.readInt();
        this.borderTop = in.readInt();
        this.borderRight = in.readInt();
        this.borderBottom = in.readInt();
        this.borderLeftColor = in.readString();
        this.borderTopColor = in.readString();
        this.borderRightColor = in.readString();
        this.borderBottomColor = in.readString();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDefaultText() {
        return defaultText;
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public Entities getEntities() {
        return entities;
    }

    public void setEntities(Entities entities) {
        this.entities = entities;
    }

    public String getTextFont() {
        return textFont;
    }

    public void setTextFont(String textFont) {
        this.textFont = textFont;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public TextAlignment getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(TextAlignment textAlign) {
        this.textAlign = textAlign;
    }

    public VerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(VerticalAlignment verticalAlignment) {
        this.verticalAlignment = verticalAlignment;
    }

    public LayerColor getColor() {
        return color;
    }

    public void setColor(LayerColor color) {
        this.color = color;
    }

    public Float getLetterSpacing() {
        return letterSpacing;
    }

    public void setLetterSpacing(Float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public Float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(Float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public Float getLineHeightMultiplier() {
        return lineHeightMultiplier;
    }

    public void setLineHeightMultiplier(Float lineHeightMultiplier) {
        this.lineHeightMultiplier = lineHeightMultiplier;
    }

    public List<Integer> getLineBreaks() {
        return lineBreaks;
    }

    public void setLineBreaks(List<Integer> lineBreaks) {
        this.lineBreaks = lineBreaks;
    }

    public boolean isAutoShrink() {
        return autoShrink;
    }

    public void setAutoShrink(boolean autoShrink) {
        this.autoShrink = autoShrink;
    }

    public int getBorderLeft() {
        return borderLeft;
    }

    public void setBorderLeft(int borderLeft) {
        this.borderLeft = borderLeft;
    }

    public int getBorderTop() {
        return borderTop;
    }

    public void setBorderTop(int borderTop) {
        this.borderTop = borderTop;
    }

    public int getBorderRight() {
        return borderRight;
    }

    public void setBorderRight(int borderRight) {
        this.borderRight = borderRight;
    }

    public int getBorderBottom() {
        return borderBottom;
    }

    public void setBorderBottom(int borderBottom) {
        this.borderBottom = borderBottom;
    }

    public String getBorderLeftColor() {
        return borderLeftColor;
    }

    public void setBorderLeftColor(String borderLeftColor) {
        this.borderLeftColor = borderLeftColor;
    }

    public String getBorderTopColor() {
        return borderTopColor;
    }

    public void setBorderTopColor(String borderTopColor) {
        this.borderTopColor = borderTopColor;
    }

    public String getBorderRightColor() {
        return borderRightColor;
    }

    public void setBorderRightColor(String borderRightColor) {
        this.borderRightColor = borderRightColor;
    }

    public String getBorderBottomColor() {
        return borderBottomColor;
    }

    public void setBorderBottomColor(String borderBottomColor) {
        this.borderBottomColor = borderBottomColor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor line for line, so adding a field means
        // adding it at the same spot in both.
        super.writeToParcel(dest, flags);
        dest.writeString(this.text);
        dest.writeString(this.defaultText);
        dest.writeParcelable(this.entities, flags);
        dest.writeString(this.textFont);
        dest.writeFloat(this.textSize);
        // textAlign and verticalAlignment must be non-null here, because ordinal() is called on
        // each.
        dest.writeInt(this.textAlign.ordinal());
        dest.writeInt(this.verticalAlignment.ordinal());
        dest.writeParcelable(this.color, flags);
        // writeValue tags each value with its type, so the three nullable Floats read back as
        // Float or null.
        dest.writeValue(this.letterSpacing);
        dest.writeValue(this.lineHeight);
        dest.writeValue(this.lineHeightMultiplier);
        dest.writeList(this.lineBreaks);
        dest.writeByte(this.autoShrink ? (byte) 1 : (byte) 0);
        dest.writeInt(this.borderLeft);
        dest.writeInt(this.borderTop);
        dest.writeInt(this.borderRight);
        dest.writeInt(this.borderBottom);
        dest.writeString(this.borderLeftColor);
        dest.writeString(this.borderTopColor);
        dest.writeString(this.borderRightColor);
        dest.writeString(this.borderBottomColor);
    }

    /**
     * Rebuilds a Paragraph through its Parcel constructor, which is also how the layer lists in
     * Page and Group rebuild one.
     */
    public static final Creator<Paragraph> CREATOR = new Creator<Paragraph>() {
        @Override
        public Paragraph createFromParcel(Parcel source) {
            return new Paragraph(source);
        }

        @Override
        public Paragraph[] newArray(int size) {
            return new Paragraph[size];
        }
    };
}
