/*
 * Receives clicks on the end page's collections, following, followers and author controls.
 */
package com.zenmelio.steller.ui.player.pager;

public interface StoryPagerAdapterListener {
    void onEndPageCollectionsClick();
    void onEndPageFollowingClick();
    void onEndPageFollowersClick();
    void onEndPageAuthorClick();
}
