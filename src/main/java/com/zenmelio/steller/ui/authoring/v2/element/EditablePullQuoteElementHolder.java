/*
 * Holder for a pull quote made of a text item and an attribution item. Joining and splitting both
 * act on the attribution: getJoinText joins the quote and attribution, joinText appends incoming
 * text to the attribution and places the cursor at the seam, and getSplitItem hands out the
 * attribution. The inAttribute flag is only stored and returned here for callers.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import android.content.Context;

import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.model.element.PullQuoteElement;
import com.zenmelio.steller.data.common.model.element.item.TextItem;
import com.zenmelio.steller.data.db.style.ElementStyle;
import com.zenmelio.steller.data.db.style.TextStyle;

public class EditablePullQuoteElementHolder extends EditableTextElementHolder<PullQuoteElement> {

    private boolean inAttribute;

    public EditablePullQuoteElementHolder(PullQuoteElement element) {
        super(element);
    }

    @Override
    public TextStyle getTextStyle(ElementStyle style) {
        return style.getPullQuote();
    }

    @Override
    public EditableElementView createTextView(Context context) {
        return new EditablePullQuoteElementView(context);
    }

    @Override
    public Class<?> getTextViewClass() {
        return EditablePullQuoteElementView.class;
    }

    public boolean isInAttribute() {
        return inAttribute;
    }

    public void setInAttribute(boolean inAttribute) {
        this.inAttribute = inAttribute;
    }

    @Override
    public String getJoinText() {
        // With no attribution, or a null value, only the quote text is returned. Example: "Quote"
        // and " Author" give "Quote Author".
        if (element.getAttribution() == null || element.getAttribution().getValue() == null) {
            return element.getText().getValue();
        } else {
            return element.getText().getValue() + element.getAttribution().getValue();
        }
    }

    @Override
    public void joinText(String text) {
        // Creates the attribution, and a "" value, on demand so the append below has a string to
        // extend.
        if (element.getAttribution() == null) {
            element.setAttribution(new TextItem());
        }
        TextItem textItem = element.getAttribution();
        if (textItem.getValue() == null) {
            textItem.setValue("");
        }
        // The cursor is recorded before the append so it lands where the joined text begins.
        // Example: "Ab" joined with "cd" sets the cursor to 2 and the value to "Abcd".
        setCursor(textItem.getValue().length());
        textItem.setValue(textItem.getValue() + text);
    }

    @Override
    public TextItem getSplitItem() {
        // Creates an empty attribution when absent, so the split target is not null.
        if (element.getAttribution() == null) {
            element.setAttribution(new TextItem());
        }
        return element.getAttribution();
    }

    @Override
    public int getQuoteIcon() {
        return R.drawable.ic_text_style_quote_green_pull_18dp;
    }
}
