/*
 * Callback that a KeywordSearchItemView invokes when its row is tapped.
 */
package com.zenmelio.steller.ui.feed.search.hashtag;

public interface KeywordSearchItemListener {

    void onKeywordClick();

}
