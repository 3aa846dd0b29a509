/*
 * Base holder for text elements; each subclass chooses which TextStyle from an ElementStyle
 * applies, and TextElementView reads it through getTextStyle.
 */
package com.zenmelio.steller.ui.player.v5.element;

import com.zenmelio.steller.data.common.model.element.TextElement;
import com.zenmelio.steller.data.db.style.ElementStyle;
import com.zenmelio.steller.data.db.style.TextStyle;

public abstract class TextElementHolder extends ElementHolder<TextElement> {
    public TextElementHolder(TextElement element) {
        super(element);
    }

    public abstract TextStyle getTextStyle(ElementStyle style);
}
