/*
 * Wraps a story reference element for the player with view type 12. Unlike the text holders, it
 * supplies no text style.
 */
package com.zenmelio.steller.ui.player.v5.element;

import com.zenmelio.steller.data.common.model.element.StoryReferenceElement;

public class StoryReferenceElementHolder extends ElementHolder<StoryReferenceElement> {

    public StoryReferenceElementHolder(StoryReferenceElement element) {
        super(element);
    }

    @Override
    public int getViewType() {
        return 12;
    }
}
