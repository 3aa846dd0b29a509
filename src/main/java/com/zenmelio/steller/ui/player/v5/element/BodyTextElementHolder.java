/*
 * Binds a BodyTextElement to the body-text view type and picks the body-text entry from an element
 * style as its text style.
 */
package com.zenmelio.steller.ui.player.v5.element;

import com.zenmelio.steller.data.common.model.element.BodyTextElement;
import com.zenmelio.steller.data.db.style.ElementStyle;
import com.zenmelio.steller.data.db.style.TextStyle;

public class BodyTextElementHolder extends TextElementHolder {

    public BodyTextElementHolder(BodyTextElement element) {
        super(element);
    }

    @Override
    public TextStyle getTextStyle(ElementStyle elementStyle) {
        return elementStyle.getBodyText();
    }

    @Override
    public int getViewType() {
        return BODY_TEXT_VIEW_TYPE;
    }
}
