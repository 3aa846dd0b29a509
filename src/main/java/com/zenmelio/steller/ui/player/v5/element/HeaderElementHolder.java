/*
 * Holder that maps a HeaderElement to HEADER_VIEW_TYPE, with no behavior beyond ElementHolder.
 */
package com.zenmelio.steller.ui.player.v5.element;

import com.zenmelio.steller.data.common.model.element.HeaderElement;

public class HeaderElementHolder extends ElementHolder<HeaderElement> {

    public HeaderElementHolder(HeaderElement element) {
        super(element);
    }

    @Override
    public int getViewType() {
        return HEADER_VIEW_TYPE;
    }
}
