/*
 * Supplies body-text specifics to the shared single-text holder: the body text style section and
 * the icon for the text size control. It also supplies a new secondary heading element as the next
 * step when the text size is changed.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.model.element.BodyTextElement;
import com.zenmelio.steller.data.common.model.element.SecondaryHeadingElement;
import com.zenmelio.steller.data.common.model.element.TextElement;
import com.zenmelio.steller.data.db.style.ElementStyle;
import com.zenmelio.steller.data.db.style.TextStyle;

public class EditableBodyTextElementHolder extends EditableSingleTextElementHolder {

    public EditableBodyTextElementHolder(BodyTextElement element) {
        super(element);
    }

    @Override
    public TextElement createNextTextSizeElement() {
        return new SecondaryHeadingElement();
    }

    @Override
    public TextStyle getTextStyle(ElementStyle styles) {
        return styles.getBodyText();
    }

    @Override
    public int getTextSizeIcon() {
        return R.drawable.ic_text_style_body_18dp;
    }
}
