/*
 * Callbacks a story player uses to advance, go back, or ask for the active story.
 */
package com.zenmelio.steller.ui.player.view_pager;

public interface StoryChangeListener {
    void onStoryEnded();
    void goToPrevious();
    long getActiveStoryID();
}
