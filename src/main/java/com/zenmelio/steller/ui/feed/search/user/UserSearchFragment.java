/*
 * Lists user search results on top of the shared SearchFragment, using a UserSearchFeedAdapter.
 * Dagger fills the presenter in onAttach. onActivityCreated then creates the adapter and hands the
 * fragment to the presenter before the superclass step runs. User rows, follow buttons and the
 * find-friends row report clicks to the fragment as their listener, and it forwards each one to
 * the presenter. Query changes go to both the superclass and the adapter, so the adapter can
 * switch between find-friends and results.
 */
package com.zenmelio.steller.ui.feed.search.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.feed.UserScopedFeedItemView;
import com.zenmelio.steller.ui.feed.search.SearchFragment;
import com.zenmelio.steller.ui.feed.search.SearchPresenter;
import com.zenmelio.steller.ui.feed.user.UserFeedItemListener;
import com.zenmelio.steller.ui.feed.user.UserFeedItemView;
import com.zenmelio.steller.ui.friends.FindFriendsItemView;

import javax.inject.Inject;

public class UserSearchFragment extends SearchFragment<User> implements
    UserFeedItemListener, FindFriendsItemView.Listener {

    @Inject
    UserSearchPresenter presenter;

    private UserSearchFeedAdapter adapter;

    public static UserSearchFragment newInstance() {
        Bundle args = new Bundle();
        // Puts a span count of 1 and a feed spacing of 2 dp into the fragment arguments.
        args.putInt("SPAN_COUNT", 1);
        args.putInt("FEED_SPACING_DP", 2);

        UserSearchFragment fragment = new UserSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SearchPresenter<User> getPresenter() {
        return presenter;
    }

    @Override
    public UserSearchFeedAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here so that presenter is set before onActivityCreated uses it.
        StellerApp.component(context).userSearch(new FragmentModule(this)).inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Adapter and presenter are set up before super.onActivityCreated, so getAdapter() and
        // getPresenter() already return them during that call.
        adapter = new UserSearchFeedAdapter(
                getBinder(), this,
                new SimpleEmptyPlaceholder(R.layout.feed_item_no_users_found),
                new SimpleEmptyPlaceholder(R.layout.feed_item_searching)
        );
        presenter.onCreate(this);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        presenter.onActivityResult(requestCode, resultCode, intent);
    }

    public void onAuthUserChanged(boolean loggedIn, long userId) {
        RecyclerView recycler = getRecycler();
        // Only positions with a bound holder in the recycler receive the change;
        // findViewHolderForAdapterPosition returns null for rows that are off-screen, and those
        // are skipped.
        for(int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(i);
            if(holder != null && holder.itemView instanceof UserScopedFeedItemView) {
                ((UserScopedFeedItemView)holder.itemView).onAuthUserChanged(loggedIn, userId);
            }
        }
    }

    @Override
    public void onUserClick(UserFeedItemView view) {
        presenter.onUserClick(view.getUser());
    }

    @Override
    public void onFollowClick(UserFeedItemView view) {
        presenter.onFollowClick(view.getFollowButton());
    }

    @Override
    public void onClickFindFriends(FindFriendsItemView view) {
        presenter.onFindFriendsClick();
    }

    @Override
    public void setQuery(String query) {
        super.setQuery(query);
        this.adapter.setQuery(query);
    }

    private FeedAdapter.FeedItemViewBinder<User> getBinder() {
        // initialize makes the fragment the listener of each user row view, and bind shows the
        // user for that position.
        return new FeedAdapter.FeedItemViewBinder<User>() {
            @Override
            public void initialize(View view, int feedPosition) {
                ((UserFeedItemView)view).setFeedItemListener(UserSearchFragment.this);
            }

            @Override
            public void bind(View view, User item) {
                ((UserFeedItemView)view).show(item);
            }
        };
    }
}
