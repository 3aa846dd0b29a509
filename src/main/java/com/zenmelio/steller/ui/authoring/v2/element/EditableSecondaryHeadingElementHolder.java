/*
 * Binds a secondary-heading element to the secondary-heading text style and the H2 icon. Its next
 * text size is a new primary heading element. View creation and text joining come from the
 * single-text base holder.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.model.element.PrimaryHeadingElement;
import com.zenmelio.steller.data.common.model.element.SecondaryHeadingElement;
import com.zenmelio.steller.data.common.model.element.TextElement;
import com.zenmelio.steller.data.db.style.ElementStyle;
import com.zenmelio.steller.data.db.style.TextStyle;

public class EditableSecondaryHeadingElementHolder extends EditableSingleTextElementHolder {
    public EditableSecondaryHeadingElementHolder(SecondaryHeadingElement element) {
        super(element);
    }

    @Override
    public TextStyle getTextStyle(ElementStyle styles) {
        return styles.getSecondaryHeading();
    }

    @Override
    public int getTextSizeIcon() {
        return R.drawable.ic_text_style_h2_18dp;
    }

    @Override
    public TextElement createNextTextSizeElement() {
        return new PrimaryHeadingElement();
    }
}
