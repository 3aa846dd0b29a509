/*
 * One set of callbacks serves the editor's toolbars. The text toolbar uses only the last three,
 * and onUpdate carries the element holder concerned.
 */
package com.zenmelio.steller.ui.authoring.v2.view;

import com.zenmelio.steller.ui.authoring.v2.element.EditableElementHolder;

/**
 * Receives the clicks of the editor's toolbars.
 */
public interface ToolbarListener {
    void onAddMedia();

    void onPickStyle();

    void onPublish();

    void onUpdate(EditableElementHolder holder);

    void onChangeTextSize();

    void onChangeQuote();

    void onChangeList();
}
