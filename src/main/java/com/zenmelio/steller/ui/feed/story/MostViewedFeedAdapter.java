/*
 * Shows stories as a ranked list, adding a rank number to each story row after the base binding.
 */
package com.zenmelio.steller.ui.feed.story;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.common.feed.IdentifiableFeedAdapter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.ui.feed.DefaultEmptyPlaceholder;

public class MostViewedFeedAdapter  extends IdentifiableFeedAdapter<Story> {

    public MostViewedFeedAdapter(FeedAdapter.FeedItemViewBinder<Story> binder, String msg) {
        super(binder, new DefaultEmptyPlaceholder(msg), R.layout.feed_item_ranked_story);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        // Only view type 0 rows get a rank. The rank is the position minus getFeedOffset() plus
        // one, so with an offset of 1, position 1 shows rank 1.
        if (getItemViewType(position) == 0) {
            ((StoryFeedItemView) viewHolder.itemView).setRank(position - getFeedOffset() + 1);
        }
    }
}
