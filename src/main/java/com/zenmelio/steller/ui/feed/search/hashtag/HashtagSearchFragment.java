/*
 * Hashtag search screen: a single-column search grid whose presenter is injected on attach and
 * whose adapter shows either featured hashtags or keyword results. Each query goes to the
 * presenter, which loads results, and to the adapter, which switches mode and updates the keyword
 * row. Taps on hashtag rows and on the keyword row are passed on to the presenter.
 */
package com.zenmelio.steller.ui.feed.search.hashtag;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.service.story.Hashtag;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.feed.search.SearchFragment;
import com.zenmelio.steller.ui.feed.search.SearchItemDecoration;
import com.zenmelio.steller.ui.feed.search.SearchPresenter;

import java.util.List;

import javax.inject.Inject;

public class HashtagSearchFragment extends SearchFragment<Hashtag> implements HashtagSearchItemListener,
        KeywordSearchItemListener {

    @Inject
    HashtagSearchPresenter presenter;

    private HashtagSearchFeedAdapter adapter;

    public static HashtagSearchFragment newInstance() {
        Bundle args = new Bundle();
        // One span, so the grid lays its items out as a plain list.
        args.putInt("SPAN_COUNT", 1);

        HashtagSearchFragment f = new HashtagSearchFragment();
        f.setArguments(args);

        return f;
    }

    @Override
    protected RecyclerView.ItemDecoration getFeedItemDecoration() {
        return new SearchItemDecoration(getActivity());
    }

    @Override
    protected SearchPresenter<Hashtag> getPresenter() {
        return presenter;
    }

    @Override
    public HashtagSearchFeedAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Builds the hashtag search subcomponent with this fragment's module and fills the
        // presenter field.
        StellerApp.component(context).hashtagSearch(new FragmentModule(this)).inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The adapter is created before super runs, so getAdapter is non-null from that call
        // onward.
        adapter = new HashtagSearchFeedAdapter(getBinder(), this);

        super.onActivityCreated(savedInstanceState);
    }

    private FeedAdapter.FeedItemViewBinder<Hashtag> getBinder() {
        // The binder wires click listeners when a view is created and fills hashtag rows on bind;
        // keyword rows get no data from it, because the adapter binds them itself.
        return new FeedAdapter.FeedItemViewBinder<Hashtag>() {
            @Override
            public void initialize(View view, int viewType) {
                if (view instanceof HashtagSearchItemView) {
                    ((HashtagSearchItemView) view).setFeedItemListener(HashtagSearchFragment.this);
                } else if (view instanceof KeywordSearchItemView) {
                    ((KeywordSearchItemView) view).setFeedItemListener(HashtagSearchFragment.this);
                }
            }

            @Override
            public void bind(View view, Hashtag item) {
                if (view instanceof HashtagSearchItemView) {
                    ((HashtagSearchItemView) view).show(item);
                }
            }
        };
    }

    @Override
    public void onHashtagClick(HashtagSearchItemView view) {
        presenter.onHashtagClick(view.getHashtag());
    }

    @Override
    public void onKeywordClick() {
        presenter.onKeywordClick(adapter.getKeyword());
    }

    @Override
    public void setQuery(String query) {
        super.setQuery(query);

        // Before onActivityCreated the adapter is null, so only the presenter receives the query.
        if (adapter != null) {
            adapter.setKeyword(query);
        }
    }

    public void setFeaturedHashtags(List<Hashtag> hashtags) {
        // Needs the adapter, so it must be called after onActivityCreated.
        adapter.setFeaturedHashtags(hashtags);
    }
}
