/*
 * Holder that maps an EndPageElement to END_PAGE_VIEW_TYPE, the value 99.
 */
package com.zenmelio.steller.ui.player.v5.element;

public class EndPageHolder extends ElementHolder<EndPageElement> {

    public EndPageHolder(EndPageElement element) {
        super(element);
    }

    @Override
    public int getViewType() {
        return END_PAGE_VIEW_TYPE;
    }
}
