/*
 * Wraps a primary heading as a text element with view type 4, the same type the secondary heading
 * holder returns, and takes its text style from the primary heading entry.
 */
package com.zenmelio.steller.ui.player.v5.element;

import com.zenmelio.steller.data.common.model.element.PrimaryHeadingElement;
import com.zenmelio.steller.data.db.style.ElementStyle;
import com.zenmelio.steller.data.db.style.TextStyle;

public class PrimaryHeadingElementHolder extends TextElementHolder {
    public PrimaryHeadingElementHolder(PrimaryHeadingElement element) {
        super(element);
    }

    @Override
    public int getViewType() {
        return 4;
    }

    @Override
    public TextStyle getTextStyle(ElementStyle style) {
        return style.getPrimaryHeading();
    }
}
