/*
 * Hosts the comment list for one story, optionally focused on one comment, and wires a presenter,
 * an adapter and the item views together. newInstance stores the story and comment ids in the
 * arguments. onAttach injects the presenter, finds the parent listener, builds the adapter and
 * hands the ids to the presenter. Each item view reports taps back to this fragment, which
 * resolves the comment or its user and forwards them to the parent listener. A scroll listener
 * tells the layout manager whether the list rests at its last row.
 */
package com.zenmelio.steller.ui.feed.comment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.ScrollAwareGridLayoutManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmelio.common.data.model.Entities;
import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.service.comment.Comment;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.feed.FeedFragment;

import javax.inject.Inject;

public class CommentFeedFragment extends FeedFragment<Comment> implements
        CommentFeedItemListener {
    
    private static final String STORY_ID_PARAM = "STORY_ID";
    private static final String COMMENT_ID_PARAM = "COMMENT_ID";

    @Inject
    CommentFeedPresenter presenter;

    private Listener listener;

    private CommentFeedAdapter adapter;

    /**
     * Pass 0 as commentId to open the story's comments without a target comment; the presenter
     * then loads from the start.
     */
    public static CommentFeedFragment newInstance(long storyId, long commentId) {
        Bundle args = new Bundle();
        args.putLong(STORY_ID_PARAM, storyId);
        args.putLong(COMMENT_ID_PARAM, commentId);

        CommentFeedFragment fragment = new CommentFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public Listener getListener() {
        return listener;
    }

    @Override
    public CommentFeedPresenter getPresenter() {
        return presenter;
    }

    @Override
    public CommentFeedAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected GridLayoutManager getLayout() {
        // A single-column grid, so the comments stack as one list.
        return new ScrollAwareGridLayoutManager(getContext(), 1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come first, because presenter is null until it runs and it is used at the
        // end of this method.
        StellerApp.component(context).commentFeed(new FragmentModule(this)).inject(this);
        listener = Fragments.getParent(this, Listener.class);
        adapter = new CommentFeedAdapter(getBinder(), context.getString(R.string.no_comments));

        Bundle args = getArguments();
        // getLong returns 0 for a missing key, which the presenter treats as no target comment.
        presenter.onAttach(
                args.getLong(STORY_ID_PARAM),
                args.getLong(COMMENT_ID_PARAM));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getRecycler().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                ScrollAwareGridLayoutManager lm = (ScrollAwareGridLayoutManager) recyclerView.getLayoutManager();
                if (lm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1) {
                    lm.setScrollToEnd(true);
                } else {
                    lm.setScrollToEnd(false);
                }
            }
        });
    }

    /**
     * initialize sets this fragment as the view's listener, which show needs before it links
     * entities; bind only redraws the view with a comment.
     */
    private FeedAdapter.FeedItemViewBinder<Comment> getBinder() {
        return new FeedAdapter.FeedItemViewBinder<Comment>() {
            @Override
            public void initialize(View view, int position) {
                CommentFeedItemView itemView = (CommentFeedItemView) view;
                itemView.setListener(CommentFeedFragment.this);
            }

            @Override
            public void bind(View view, Comment feedItem) {
                CommentFeedItemView itemView = (CommentFeedItemView) view;
                itemView.show(feedItem);
            }
        };
    }

    @Override
    public void onErrorClick(CommentFeedItemView view) {
        // Each callback reads the comment stored by the view's most recent show call.
        listener.onErrorClick(view.getComment());
    }

    @Override
    public void onUserClick(CommentFeedItemView view) {
        listener.onUserClick(view.getComment().getUser());
    }

    @Override
    public void onToggleSelect(CommentFeedItemView view) {
        listener.onToggleSelect(view.getComment());
    }

    @Override
    public void onEntityClick(Entities.Entity entity) {
        listener.onEntityClick(entity);
    }

    /**
     * Implemented by the parent that receives this list's events; the presenter calls onRefreshed
     * after each refresh.
     */
    public interface Listener {
        void onRefreshed();
        void onErrorClick(Comment comment);
        void onUserClick(User user);
        void onToggleSelect(Comment comment);
        void onEntityClick(Entities.Entity entity);
    }
}
