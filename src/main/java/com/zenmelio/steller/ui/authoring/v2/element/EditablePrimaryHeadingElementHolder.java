/*
 * Fits a primary heading element into the single-text editing holder by supplying the primary
 * heading style from an ElementStyle and the h1 drawable as its text-size icon.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.model.element.PrimaryHeadingElement;
import com.zenmelio.steller.data.db.style.ElementStyle;
import com.zenmelio.steller.data.db.style.TextStyle;

public class EditablePrimaryHeadingElementHolder extends EditableSingleTextElementHolder {

    public EditablePrimaryHeadingElementHolder(PrimaryHeadingElement element) {
        super(element);
    }

    @Override
    public TextStyle getTextStyle(ElementStyle style) {
        return style.getPrimaryHeading();
    }

    @Override
    public int getTextSizeIcon() {
        return R.drawable.ic_text_style_h1_18dp;
    }

}
