/*
 * Adapter for the hashtag search list that switches between two modes on the keyword. With an
 * empty keyword it shows the featured hashtags; otherwise it shows a keyword row at position 0
 * followed by the searched feed items. Item ids are stable: each hashtag value gets one from a
 * 64-entry LRU cache backed by a growing counter. setKeyword and setFeaturedHashtags send matching
 * remove and insert notifications so RecyclerView can animate the mode change.
 */
package com.zenmelio.steller.ui.feed.search.hashtag;

import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.service.story.Hashtag;

import java.util.Collections;
import java.util.List;

public class HashtagSearchFeedAdapter extends FeedAdapter<Hashtag> {
    /**
     * Negative, so it cannot match the positive counter ids that getHashtagId hands out.
     */
    private static final int KEYWORD_VIEW_ID = -1002;

    private static final int KEYWORD_VIEW_TYPE = 1002;
    private static final int FEATURED_VIEW_TYPE = 1003;

    private final KeywordSearchItemListener keywordListener;

    /**
     * Maps a hashtag value to its assigned id and holds at most 64 entries, so a value that is
     * evicted and seen again gets a new id.
     */
    private final LruCache<String, Long> cache;

    private List<Hashtag> featuredHashtags;
    private String keyword;
    private boolean showKeyword = true;
    /**
     * The last id handed out; it only grows, so ids are not reused.
     */
    private long maxId;

    public HashtagSearchFeedAdapter(FeedItemViewBinder<Hashtag> binder,
                                    KeywordSearchItemListener keywordListener) {
        super(binder, null, R.layout.feed_item_hashtag);
        this.keywordListener = keywordListener;

        setHasStableIds(true);

        cache = new LruCache<>(64);

        featuredHashtags = Collections.emptyList();

        keyword = "";

        maxId = 0;
    }

    @Override
    protected View viewForViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case KEYWORD_VIEW_TYPE:
                KeywordSearchItemView keywordItemView = (KeywordSearchItemView)
                        inflater.inflate(R.layout.feed_item_keyword, parent, false);
                keywordItemView.setFeedItemListener(keywordListener);

                return keywordItemView;

            case FEATURED_VIEW_TYPE:
                HashtagSearchItemView featuredItemView = (HashtagSearchItemView)
                        inflater.inflate(R.layout.feed_item_featured_hashtag, parent, false);

                binder.initialize(featuredItemView, viewType);

                return featuredItemView;

            default:
                return super.viewForViewHolder(parent, viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Featured mode uses one view type for every position.
        if (keyword.isEmpty()) {
            return FEATURED_VIEW_TYPE;
        } else {
            return (position == 0) && showKeyword ? KEYWORD_VIEW_TYPE :
                    super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (keyword.isEmpty()) {
            ((HashtagSearchItemView) holder.itemView).show(featuredHashtags.get(position));
        } else {
            if (position == 0 && showKeyword) {
                ((KeywordSearchItemView) holder.itemView).setKeyword(keyword);
            } else {
                super.onBindViewHolder(holder, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (keyword.isEmpty()) {
            return featuredHashtags.size();
        } else {
            return super.getItemCount() + (showKeyword ? 1 : 0);
        }
    }

    @Override
    public long getItemId(int position) {
        if (keyword.isEmpty()) {
            Hashtag hashtag = featuredHashtags.get(position);
            return getHashtagId(hashtag);
        } else {
            if ((position == 0) && showKeyword) {
                return KEYWORD_VIEW_ID;
            }

            // The base adapter's id is used when it has one; otherwise the hashtag at the position
            // shifted past the keyword row gets an id from the cache.
            long id = super.getItemId(position);

            if (id != RecyclerView.NO_ID) {
                return id;
            }

            Hashtag hashtag = feed.get(position - getFeedOffset());
            return getHashtagId(hashtag);
        }
    }

    private long getHashtagId(Hashtag hashtag) {
        long id;

        // Synchronized so that concurrent lookups cannot assign two ids to the same value.
        synchronized (cache) {
            Long cachedId = cache.get(hashtag.getValue());

            if (cachedId == null) {
                // Example: on a fresh adapter the first value gets 1, a new value then gets 2, and
                // a repeat of the first value gets 1 again.
                id = ++maxId;
                cache.put(hashtag.getValue(), id);
            } else {
                id = cachedId;
            }
        }

        return id;
    }

    @Override
    public int getFeedOffset() {
        return showKeyword ? 1 : 0;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        String oldKeyword = this.keyword;
        this.keyword = keyword;

        // Going from empty to non-empty removes every featured row and inserts the keyword row at
        // 0.
        if (oldKeyword.isEmpty() && !keyword.isEmpty()) {
            showKeyword = true;
            notifyItemRangeRemoved(0, featuredHashtags.size());
            notifyItemInserted(0);
        } else if (!oldKeyword.isEmpty() && keyword.isEmpty()) {
            // Going back to empty drops the keyword row and clears the feed before the featured
            // rows are reinserted, so getItemCount matches what was notified.
            showKeyword = false;
            notifyItemRemoved(0);
            set(Collections.emptyList());
            notifyItemRangeInserted(0, featuredHashtags.size());
        } else if (!keyword.isEmpty()) {
            notifyItemChanged(0);
        }
    }

    public void setFeaturedHashtags(List<Hashtag> hashtags) {
        // The old size is read first because the removal must report how many rows were there; in
        // search mode nothing is notified because featured rows are not on screen.
        int size = featuredHashtags.size();
        featuredHashtags = hashtags;

        if (keyword.isEmpty()) {
            notifyItemRangeRemoved(0, size);
            notifyItemRangeInserted(0, hashtags.size());
        }
    }
}
