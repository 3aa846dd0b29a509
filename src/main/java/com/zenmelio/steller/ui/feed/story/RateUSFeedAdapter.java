/*
 * Lists stories with an optional rate-us banner, inserted as a RateUsViewModel at index 4 of the
 * feed. getItemViewType tells the banner (type 1) apart from stories (type 0), and
 * viewForViewHolder inflates the matching layout. onBindViewHolder passes the same listener to
 * both kinds of row. getFeed strips the banner back out, and removeRateUsBanner drops it and stops
 * later set calls from adding it.
 */
package com.zenmelio.steller.ui.feed.story;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.common.feed.IdentifiableFeedAdapter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.RateUsViewModel;
import com.zenmelio.steller.data.db.story.Story;

import java.util.Iterator;
import java.util.List;

public class RateUSFeedAdapter extends IdentifiableFeedAdapter<Story> {

    private final StoryFeedItemListener listener;
    /**
     * Decides whether set inserts the banner. The constructor argument replaces this initial
     * value.
     */
    private boolean showBanner = true;


    public RateUSFeedAdapter(FeedAdapter.FeedItemViewBinder<Story> binder, int itemLayout, boolean showBanner, StoryFeedItemListener listener) {
        super(binder, null, itemLayout);
        setHasStableIds(true);
        this.listener = listener;
        this.showBanner = showBanner;
    }


    @Override
    protected View viewForViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case 0:
                view = (StoryFeedItemView) inflater.inflate(itemLayout, parent, false);
                break;
            case 1:
                view = (RateUsView) inflater.inflate(R.layout.feed_item_rate_us, parent, false);
                break;
            default:
                view = super.viewForViewHolder(parent, viewType);
                break;
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= feed.size()) {
            return 0;
        }
        Story story = feed.get(position);
        if (story instanceof RateUsViewModel) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Banner rows get only the listener, while story rows are also bound through the binder.
        // The base binding is not called here.
        if (getItemViewType(position) == 0) {
            ((StoryFeedItemView) viewHolder.itemView).setFeedItemListener(listener);
            binder.bind(viewHolder.itemView, feed.get(position));
        } else {
            ((RateUsView) viewHolder.itemView).setListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        return feed.size();
    }

    @Override
    public long getItemId(int position) {
        return feed.get(position).getId();
    }

    public void removeRateUsBanner() {
        showBanner = false;
        // Assumes the banner sits at index 4, where set puts it.
        feed.remove(4);
        notifyItemRemoved(4);
    }

    @Override
    public void set(List<Story> list) {
        if (showBanner && list.size() >= 4){
            // Changes the caller's list. A list of fewer than four stories gets no banner.
            list.add(4, new RateUsViewModel());
        }
        super.set(list);
    }

    @Override
    public List<Story> getFeed(){
        // Removes every banner entry so callers see stories only. For six stories with the banner
        // at index 4, six stories come back.
        List<Story> list = super.getFeed();
        Iterator<Story> iter = list.iterator();
        while(iter.hasNext()) {
            if (iter.next() instanceof RateUsViewModel)
                iter.remove();
        }
        return list;
    }
}
