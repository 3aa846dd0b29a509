/*
 * Base holder for text elements being edited. It keeps a pending cursor offset that the views in
 * this package read and reset when they bind, and reports view type 4. Joining, splitting, style
 * lookup and view creation are left to subclasses. The default next-element factories and their
 * icons give body text, block quote and unordered list, and subclasses can override them, as the
 * unordered-list holder does for lists.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import android.content.Context;

import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.model.element.BlockQuoteElement;
import com.zenmelio.steller.data.common.model.element.BodyTextElement;
import com.zenmelio.steller.data.common.model.element.Element;
import com.zenmelio.steller.data.common.model.element.ListElement;
import com.zenmelio.steller.data.common.model.element.TextElement;
import com.zenmelio.steller.data.common.model.element.UnorderedListElement;
import com.zenmelio.steller.data.common.model.element.item.TextItem;
import com.zenmelio.steller.data.db.style.ElementStyle;
import com.zenmelio.steller.data.db.style.TextStyle;

public abstract class EditableTextElementHolder<T extends Element> extends EditableElementHolder<T> {

    /**
     * Pending cursor offset, where -1 means none. Views apply a non-negative value once after
     * binding, then set it back to -1 so a later rebind does not move the selection again.
     */
    private int cursor = -1;

    public EditableTextElementHolder(T element) {
        super(element);
    }

    @Override
    public int getViewType() {
        // Every subclass that does not override this reports view type 4.
        return 4;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public abstract String getJoinText();

    public abstract TextItem getSplitItem();

    public abstract TextStyle getTextStyle(ElementStyle elementStyle);

    public abstract void joinText(String text);

    /**
     * Default element for the text-size action, shown with the matching body-style icon below.
     */
    public TextElement createNextTextSizeElement() {
        return new BodyTextElement();
    }

    public int getTextSizeIcon() {
        return R.drawable.ic_text_style_body_18dp;
    }

    public TextElement createNextQuoteElement() {
        return new BlockQuoteElement();
    }

    public int getQuoteIcon() {
        return R.drawable.ic_text_style_quote_18dp;
    }

    public ListElement createNextListElement() {
        return new UnorderedListElement();
    }

    public int getListIcon() {
        return R.drawable.ic_text_style_list_bullets_18dp;
    }

    public abstract EditableElementView createTextView(Context context);

    public abstract Class<?> getTextViewClass();
}
