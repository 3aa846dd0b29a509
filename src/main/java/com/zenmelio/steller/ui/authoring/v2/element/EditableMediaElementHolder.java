/*
 * Holds the authoring state of a media element: which part is being edited, the text cursor, the
 * object-menu flag and a frame string. It also shows the title caption's size, alignment and
 * position as drawable icons and steps each through a fixed cycle. Entering the TITLE or
 * DESCRIPTION edit state creates any missing caption and caption text with defaults. The icon and
 * cycle methods read the title without null checks, so they expect a title to exist first.
 * Deselecting clears the menu flag and resets the edit state to NONE.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.model.element.MediaElement;
import com.zenmelio.steller.data.common.model.element.item.CaptionItem;
import com.zenmelio.steller.data.common.model.element.item.TextCaptionItem;
import com.zenmelio.steller.data.common.model.element.item.TextItem;

/**
 * An authoring version of a media element holder.
 */
public abstract class EditableMediaElementHolder<T extends MediaElement> extends EditableElementHolder<T> {

    /**
     * The edit type of the element
     */
    private EditState editState = EditState.NONE;

    /**
     * The cursor position when the text is being edited.
     */
    private int cursor = -1;

    /**
     * Whether to show the object menu or not.
     */
    protected boolean showOnObjectMenu;

    /**
     * The frame of the element.
     */
    private String frame;

    public EditableMediaElementHolder(T element) {
        super(element);
    }

    public EditState getEditState() {
        return editState;
    }

    /**
     * Stores the state first. For TITLE or DESCRIPTION it then fills in only what is missing, so
     * existing caption text and styles are kept. NONE and MEDIA change nothing on the element, and
     * repeated calls with the same state leave an existing caption untouched.
     */
    public void setEditState(EditState editState) {
        this.editState = editState;

        // Make sure the caption text being edited exists
        switch (editState) {
            case TITLE: {
                if (element.getCaption() == null) {
                    element.setCaption(new CaptionItem());
                }
                if (element.getCaption().getTitle() == null) {
                    // A new title starts as empty text, large, centred and placed at the centre of
                    // the media.
                    TextCaptionItem textCaption = new TextCaptionItem();
                    TextItem text = new TextItem();
                    text.setValue("");
                    textCaption.setText(text);
                    textCaption.setSize(TextCaptionItem.Size.LARGE);
                    textCaption.setTextAlign(TextCaptionItem.Align.CENTER);
                    textCaption.setPosition(TextCaptionItem.Position.CENTER);

                    element.getCaption().setTitle(textCaption);
                }
                break;
            }
            case DESCRIPTION: {
                if (element.getCaption() == null) {
                    element.setCaption(new CaptionItem());
                }
                if (element.getCaption().getDescription() == null) {
                    // A new description starts as empty text, small, left-aligned and placed below
                    // the media.
                    TextCaptionItem textCaption = new TextCaptionItem();
                    TextItem text = new TextItem();
                    text.setValue("");
                    textCaption.setText(text);
                    textCaption.setSize(TextCaptionItem.Size.SMALL);
                    textCaption.setTextAlign(TextCaptionItem.Align.LEFT);
                    textCaption.setPosition(TextCaptionItem.Position.BELOW);

                    element.getCaption().setDescription(textCaption);
                }
                break;
            }
        }
    }

    /**
     * Gets the element.
     * @return the element.
     */
    @Override
    @SuppressWarnings("unchecked")
    public T getElement() {
        // Narrows the superclass result to T. The cast is unchecked beyond the MediaElement bound.
        return (T) super.getElement();
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        // No range check is made here; -1 is the starting value.
        this.cursor = cursor;
    }

    /**
     * Only the title is read, never the description. The caption and its title must be non-null,
     * as a prior setEditState(TITLE) ensures.
     */
    public int getTextSizeIcon() {
        TextCaptionItem.Size size = element.getCaption().getTitle().getSize();
        switch (size) {
            case SMALL: return R.drawable.ic_text_style_caption_title_sm_18dp;
            case MEDIUM: return R.drawable.ic_text_style_body_18dp;
            case LARGE: return R.drawable.ic_text_style_h1_18dp;
            case EXTRA_LARGE: return R.drawable.ic_text_style_h2_18dp;
            // A null size fails in the switch itself with a NullPointerException, before this
            // branch is reached.
            default: throw new IllegalStateException("Unsupported caption text size: " + size);
        }
    }

    public int getTextAlignIcon() {
        TextCaptionItem.Align align = element.getCaption().getTitle().getTextAlign();
        switch (align) {
            case LEFT: return R.drawable.ic_text_alignment_left_18dp;
            case RIGHT: return R.drawable.ic_text_alignment_right_18dp;
            case CENTER: return R.drawable.ic_text_alignment_center_18dp;
            default: throw new IllegalStateException("Unsupported caption alignment: " + align);
        }
    }

    public int getPositionIcon() {
        TextCaptionItem.Position position = element.getCaption().getTitle().getPosition();
        switch (position) {
            case BELOW: return R.drawable.ic_text_position_below_18dp;
            case TOP: return R.drawable.ic_text_position_top_18dp;
            case CENTER: return R.drawable.ic_text_position_middle_18dp;
            case BOTTOM: return R.drawable.ic_text_position_bottom_18dp;
            default: throw new IllegalStateException("Unsupported caption position: " + position);
        }
    }

    /**
     * Cycles SMALL, MEDIUM, LARGE, EXTRA_LARGE, then back to SMALL. It writes the new size to the
     * title and returns it so the caller can refresh, for example with getTextSizeIcon. A new
     * title starts LARGE, so the first call gives EXTRA_LARGE and the second SMALL.
     */
    public TextCaptionItem.Size setNextTextSize() {
        TextCaptionItem.Size size = element.getCaption().getTitle().getSize();
        TextCaptionItem.Size nextSize;
        switch (size) {
            case SMALL: nextSize = TextCaptionItem.Size.MEDIUM; break;
            case MEDIUM: nextSize = TextCaptionItem.Size.LARGE; break;
            case LARGE: nextSize = TextCaptionItem.Size.EXTRA_LARGE; break;
            case EXTRA_LARGE: nextSize = TextCaptionItem.Size.SMALL; break;
            default: throw new IllegalStateException("Unsupported caption text size: " + size);
        }
        element.getCaption().getTitle().setSize(nextSize);
        return nextSize;
    }

    /**
     * Cycles LEFT, CENTER, RIGHT, then back to LEFT, writing the result to the title. A new title
     * starts CENTER, so the first call gives RIGHT and the second LEFT.
     */
    public TextCaptionItem.Align setNextTextAlign() {
        TextCaptionItem.Align align = element.getCaption().getTitle().getTextAlign();
        TextCaptionItem.Align nextAlign;
        switch (align) {
            case LEFT: nextAlign = TextCaptionItem.Align.CENTER; break;
            case RIGHT: nextAlign = TextCaptionItem.Align.LEFT; break;
            case CENTER: nextAlign = TextCaptionItem.Align.RIGHT; break;
            default: throw new IllegalStateException("Unsupported caption alignment: " + align);
        }
        element.getCaption().getTitle().setTextAlign(nextAlign);
        return nextAlign;
    }

    /**
     * Cycles BELOW, TOP, CENTER, BOTTOM, then back to BELOW. A new title starts at CENTER, so the
     * first call gives BOTTOM and the second BELOW.
     */
    public TextCaptionItem.Position setNextTextPosition() {
        TextCaptionItem.Position position = element.getCaption().getTitle().getPosition();
        TextCaptionItem.Position nextPosition;
        switch (position) {
            case BELOW: nextPosition = TextCaptionItem.Position.TOP; break;
            case TOP: nextPosition = TextCaptionItem.Position.CENTER; break;
            case CENTER: nextPosition = TextCaptionItem.Position.BOTTOM; break;
            case BOTTOM: nextPosition = TextCaptionItem.Position.BELOW; break;
            default: throw new IllegalStateException("Unsupported caption position: " + position);
        }
        element.getCaption().getTitle().setPosition(nextPosition);
        return nextPosition;
    }

    public boolean isShowOnObjectMenu() {
        return showOnObjectMenu;
    }

    public void setShowOnObjectMenu(boolean showOnObjectMenu) {
        this.showOnObjectMenu = showOnObjectMenu;
    }

    @Override
    public void setSelected(boolean selected) {
        // The superclass is updated first. On deselection the menu flag and edit state are reset,
        // and because NONE touches no caption data, any title or description created while editing
        // stays on the element.
        super.setSelected(selected);
        if (!selected) {
            showOnObjectMenu = false;
            setEditState(EditState.NONE);
        }
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        // Stored and returned as given; nothing in this class reads it.
        this.frame = frame;
    }

    @Override
    public boolean isMedia() {
        // Reports true for every media element holder, whatever its subclass.
        return true;
    }

    /**
     * The text flag is true only for TITLE and DESCRIPTION, the two states for which setEditState
     * prepares caption text.
     */
    public enum EditState {
        NONE(false),
        MEDIA(false),
        TITLE(true),
        DESCRIPTION(true);

        private final boolean text;

        private EditState(boolean text) {
            this.text = text;
        }

        public boolean isText() {
            return text;
        }
    }
}
