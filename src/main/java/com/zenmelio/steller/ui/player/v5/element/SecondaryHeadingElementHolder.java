/*
 * Wraps a secondary heading as a text element. It reports view type 4, the same as the primary
 * heading holder, and takes its text style from the secondary heading entry of the element styles.
 */
package com.zenmelio.steller.ui.player.v5.element;

import com.zenmelio.steller.data.common.model.element.SecondaryHeadingElement;
import com.zenmelio.steller.data.db.style.ElementStyle;
import com.zenmelio.steller.data.db.style.TextStyle;

public class SecondaryHeadingElementHolder extends TextElementHolder {
    public SecondaryHeadingElementHolder(SecondaryHeadingElement element) {
        super(element);
    }

    @Override
    public int getViewType() {
        return 4;
    }

    @Override
    public TextStyle getTextStyle(ElementStyle style) {
        return style.getSecondaryHeading();
    }
}
