/*
 * Wraps a pull quote as a text element with view type 6 and takes its text style from the pull
 * quote entry. The view picks the attribution style separately.
 */
package com.zenmelio.steller.ui.player.v5.element;

import com.zenmelio.steller.data.common.model.element.PullQuoteElement;
import com.zenmelio.steller.data.db.style.ElementStyle;
import com.zenmelio.steller.data.db.style.TextStyle;

public class PullQuoteElementHolder extends TextElementHolder {
    public PullQuoteElementHolder(PullQuoteElement element) {
        super(element);
    }

    @Override
    public int getViewType() {
        return 6;
    }

    @Override
    public TextStyle getTextStyle(ElementStyle style) {
        return style.getPullQuote();
    }
}
