/*
 * Holds a HeaderElement for the editor, plus two pieces of view state that the header view reads
 * and writes: whether the on-object menu is open, and whether focus is in the title or subtitle
 * fields.
 */
package com.zenmelio.steller.ui.authoring.v2.element;

import com.zenmelio.steller.data.common.model.element.HeaderElement;

public class EditableHeaderElementHolder extends EditableElementHolder<HeaderElement> {
    private boolean showingOnObjectMenu;
    private boolean focusInTitleOrSubtitle;

    public EditableHeaderElementHolder(HeaderElement element) {
        super(element);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Deselecting always clears the menu flag, so a later show() does not reopen the menu on
        // an unselected header. Selecting leaves the flag as it was.
        if (!selected) showingOnObjectMenu = false;
    }

    public boolean isShowingOnObjectMenu() {
        return showingOnObjectMenu;
    }

    public void setShowingOnObjectMenu(boolean showingOnObjectMenu) {
        this.showingOnObjectMenu = showingOnObjectMenu;
    }

    public boolean isFocusInTitleOrSubtitle() {
        return focusInTitleOrSubtitle;
    }

    public void setFocusInTitleOrSubtitle(boolean focusInTitleOrSubtitle) {
        this.focusInTitleOrSubtitle = focusInTitleOrSubtitle;
    }

    @Override
    public int getViewType() {
        // View type 1 marks header holders; image holders return 9.
        return 1;
    }
}
