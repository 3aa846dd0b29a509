/*
 * Shows topics in a grid feed. The featured factory method packs its arguments into a bundle,
 * onAttach injects the presenter through the topic feed subcomponent and then builds the adapter,
 * and the adapter's binder wires each item view back to this fragment. A tap on an item travels
 * from the view to onTopicClick here, and on to the presenter as a topic id.
 */
package com.zenmelio.steller.ui.feed.topic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.common.feed.IdentifiableFeedAdapter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.db.topic.Topic;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.feed.DefaultEmptyPlaceholder;
import com.zenmelio.steller.ui.feed.GridFeedFragment;

import javax.inject.Inject;

public class TopicFeedFragment extends GridFeedFragment<Topic>
        implements TopicFeedItemListener {
    private static final String TYPE_PARAM = "TYPE";

    public enum Type {
        FEATURED
    }

    @Inject TopicFeedPresenter presenter;
    private IdentifiableFeedAdapter<Topic> adapter;

    /**
     * Stores the FEATURED type and two ints, 2 under SPAN_COUNT and 2 under FEED_SPACING_DP, as
     * the fragment's arguments before it is ever attached.
     */
    public static TopicFeedFragment newFeaturedInstance() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(TYPE_PARAM, Type.FEATURED);
        bundle.putInt("SPAN_COUNT", 2);
        bundle.putInt("FEED_SPACING_DP", 2);

        TopicFeedFragment result = new TopicFeedFragment();
        result.setArguments(bundle);
        return result;
    }

    @Override
    protected TopicFeedPresenter getPresenter() {
        return presenter;
    }

    @Override
    public IdentifiableFeedAdapter<Topic> getAdapter() {
        return adapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs right after super.onAttach and before the adapter is built, so presenter
        // is set once onAttach returns; before attach, both presenter and adapter are null.
        StellerApp.component(context).topicFeed(new FragmentModule(this)).inject(this);
        adapter = new IdentifiableFeedAdapter<>(
                getBinder(),
                new DefaultEmptyPlaceholder(context.getString(R.string.no_topics)),
                R.layout.feed_item_topic);
    }

    @Override
    public void onTopicClick(TopicFeedItemView itemView) {
        presenter.onTopicClick(itemView.getTopic().getId());
    }

    /**
     * initialize attaches this fragment as the item view's click listener, and bind pushes each
     * Topic into the view; both casts assume the topic item layout's root is a TopicFeedItemView
     * and throw ClassCastException otherwise.
     */
    private FeedAdapter.FeedItemViewBinder<Topic> getBinder() {
        return new FeedAdapter.FeedItemViewBinder<Topic>() {
            @Override
            public void initialize(View itemView, int position) {
                TopicFeedItemView topicItemView = (TopicFeedItemView) itemView;
                topicItemView.setFeedItemListener(TopicFeedFragment.this);
            }

            @Override
            public void bind(View itemView, Topic item) {
                TopicFeedItemView topicItemView = (TopicFeedItemView) itemView;
                topicItemView.show(item);
            }
        };
    }
}
