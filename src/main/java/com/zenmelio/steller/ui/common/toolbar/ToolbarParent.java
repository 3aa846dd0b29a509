/*
 * Header actions that both toolbar coordinators call to expand, collapse, overlay, hide or scroll
 * the header as feed scrolling changes state.
 */
package com.zenmelio.steller.ui.common.toolbar;

public interface ToolbarParent {

    void cancelOverlayAnimation();
    void scrollHeaderTo(int offset);
    void expandHeader();
    void collapseHeader();
    void showOverlayHeader();
    void hideOverlayHeader();
}
