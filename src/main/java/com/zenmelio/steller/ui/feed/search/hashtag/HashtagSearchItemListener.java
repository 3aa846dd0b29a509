/*
 * Callback for taps on a hashtag row; it receives the tapped view.
 */
package com.zenmelio.steller.ui.feed.search.hashtag;

public interface HashtagSearchItemListener {
    void onHashtagClick(HashtagSearchItemView view);
}
