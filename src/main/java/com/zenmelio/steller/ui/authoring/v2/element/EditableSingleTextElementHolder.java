/*
 * Shared base for holders whose element has one text item. Every such holder is shown in an
 * EditableTextElementView, and both joining and splitting work on that single item.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import android.content.Context;

import com.zenmelio.steller.data.common.model.element.TextElement;
import com.zenmelio.steller.data.common.model.element.item.TextItem;

public abstract class EditableSingleTextElementHolder extends EditableTextElementHolder<TextElement> {

    public EditableSingleTextElementHolder(TextElement element) {
        super(element);
    }

    @Override
    public EditableElementView createTextView(Context context) {
        return new EditableTextElementView(context);
    }

    /**
     * This must name the class that createTextView returns, because the container reuses its child
     * only while it is an instance of this class.
     */
    @Override
    public Class<?> getTextViewClass() {
        return EditableTextElementView.class;
    }

    @Override
    public String getJoinText() {
        return element.getText().getValue();
    }

    @Override
    public void joinText(String joinText) {
        final String value = element.getText().getValue();
        // The cursor is set to the old length before appending, so it sits at the join point. For
        // "Hi" joined with "there", the text becomes "Hithere" with the cursor at 2.
        setCursor(value.length());
        element.getText().setValue(value + joinText);
    }

    @Override
    public TextItem getSplitItem() {
        return element.getText();
    }
}
