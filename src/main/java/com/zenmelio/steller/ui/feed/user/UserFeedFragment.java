/*
 * A one-column list of users in one of four modes: users who liked a story, a user's followers,
 * the users a user follows, or friends found through a linked social account. Static factories
 * store the mode, an id and an optional social type in the arguments Bundle. onAttach injects the
 * presenter, builds the adapter with a mode-specific empty message and passes the arguments to the
 * presenter. onBind sets up the toolbar for every mode except friends, and looks up a parent
 * listener for social feeds. Row clicks arrive through UserFeedItemListener and go straight to the
 * presenter.
 */
package com.zenmelio.steller.ui.feed.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.common.feed.IdentifiableFeedAdapter;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.service.user.LinkedAccount;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.feed.DefaultEmptyPlaceholder;
import com.zenmelio.steller.ui.feed.GridFeedFragment;

import javax.inject.Inject;

public class UserFeedFragment extends GridFeedFragment<User> implements UserFeedItemListener {

    /**
     * Bundle keys shared by instanceArguments, onAttach and onBind; a change here must stay
     * consistent across all three.
     */
    private static final String TYPE_PARAM = "TYPE";
    private static final String ID_PARAM = "ID";
    private static final String SOCIAL_PARAM = "SOCIAL";

    @Inject UserFeedPresenter presenter;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindString(R.string.likes) String likesTitle;
    @BindString(R.string.followers) String followersTitle;
    @BindString(R.string.following) String followingTitle;

    private IdentifiableFeedAdapter<User> adapter;
    private UserFeedListener listener;

    /**
     * The same pattern is used by each factory below: the mode and id go into the arguments, and
     * social stays null, so no parent listener is looked up.
     */
    public static UserFeedFragment newStoryLikesInstance(long storyId) {
        Bundle args = instanceArguments(Type.STORY_LIKES, storyId, null);

        UserFeedFragment fragment = new UserFeedFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public static UserFeedFragment newUserFollowersInstance(long userId) {
        Bundle args = instanceArguments(Type.USER_FOLLOWERS, userId, null);

        UserFeedFragment fragment = new UserFeedFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public static UserFeedFragment newUserFollowingInstance(long userId) {
        Bundle args = instanceArguments(Type.USER_FOLLOWING, userId, null);

        UserFeedFragment fragment = new UserFeedFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The id is fixed at 0 because friend lookup goes by social type. A non-null social type makes
     * onBind look up a UserFeedListener; passing null skips that lookup.
     */
    public static UserFeedFragment newFriendsInstance(LinkedAccount.Type social) {
        Bundle args = instanceArguments(Type.FIND_FRIENDS, 0, social);

        UserFeedFragment fragment = new UserFeedFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Example: newUserFollowersInstance(42) yields TYPE=USER_FOLLOWERS, ID=42, SOCIAL=null,
     * SPAN_COUNT=1, FEED_SPACING_DP=2. The last two use literal keys not declared in this class,
     * and fix a single column with 2dp spacing.
     */
    static Bundle instanceArguments(Type type, long id, LinkedAccount.Type social) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE_PARAM, type);
        args.putLong(ID_PARAM, id);
        args.putSerializable(SOCIAL_PARAM, social);
        args.putInt("SPAN_COUNT", 1);
        args.putInt("FEED_SPACING_DP", 2);

        return args;
    }

    /**
     * Null unless the feed was created with a social type and onBind has run.
     */
    public UserFeedListener getListener() {
        return listener;
    }

    @Override
    public UserFeedPresenter getPresenter() {
        return presenter;
    }

    @Override
    public IdentifiableFeedAdapter<User> getAdapter() {
        // Null until onAttach has built the adapter.
        return adapter;
    }

    /**
     * The casts require the root of feed_item_user to be a UserFeedItemView. initialize wires the
     * row's clicks to this fragment, and bind passes it the User to show.
     */
    private FeedAdapter.FeedItemViewBinder<User> getBinder() {
        return new FeedAdapter.FeedItemViewBinder<User>() {
            @Override
            public void initialize(View view, int viewType) {
                ((UserFeedItemView) view).setFeedItemListener(UserFeedFragment.this);
            }

            @Override
            public void bind(View view, User item) {
                ((UserFeedItemView) view).show(item);
            }
        };
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        StellerApp.component(context)
            .userFeed(new FragmentModule(this))
            .inject(this);

        // Arguments must have been set by one of the factories; a fragment built directly has no
        // Bundle here.
        Bundle arguments = getArguments();
        Type type = (Type) arguments.getSerializable(TYPE_PARAM);
        adapter = new IdentifiableFeedAdapter<>(
            getBinder(),
            new DefaultEmptyPlaceholder(getPlaceholder(type)),
            R.layout.feed_item_user
        );

        long id = arguments.getLong(ID_PARAM);
        LinkedAccount.Type social = (LinkedAccount.Type) arguments.getSerializable(SOCIAL_PARAM);
        // The presenter receives the mode, id and social type together with this fragment as its
        // view.
        presenter.onAttach(type, id, social, this);
    }

    @Override
    public Unbinder onBind(View view) {
        // Binding comes first so the toolbar and the title strings are filled before the code
        // below reads them.
        Unbinder unbinder = ButterKnife.bind(this, view);

        Bundle arguments = getArguments();
        Type type = (Type) arguments.getSerializable(TYPE_PARAM);
        if (type != Type.FIND_FRIENDS) {
            // Only show toolbar when not a social friends feed
            toolbar.setVisibility(View.VISIBLE);
            // Requires the host activity to be an AppCompatActivity.
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                // getTitle is safe here because FIND_FRIENDS, its only throwing mode, was excluded
                // above.
                actionBar.setTitle(getTitle(type));
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        // Only social feeds look up a parent listener
        LinkedAccount.Type social = (LinkedAccount.Type) arguments.getSerializable(SOCIAL_PARAM);
        if (social != null)
            listener = Fragments.getParent(this, UserFeedListener.class);

        return unbinder;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the superclass handles the result, so the presenter sees every result
        // this fragment receives.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public RecyclerView getTrackingRecyclerView() {
        return getRecycler();
    }

    /**
     * FIND_FRIENDS throws because onBind never shows a toolbar for that mode.
     */
    private String getTitle(Type type) {
        switch (type) {
            case STORY_LIKES:
                return likesTitle;
            case USER_FOLLOWERS:
                return followersTitle;
            case USER_FOLLOWING:
                return followingTitle;
            case FIND_FRIENDS:
                throw new IllegalArgumentException("No toolbar expected in Find Friends.");
            default:
                throw new IllegalArgumentException("Unknown type.");
        }
    }

    /**
     * Unlike getTitle, every mode here has an empty-list message, including friends.
     */
    private String getPlaceholder(Type type) {
        switch (type) {
            case STORY_LIKES:
                return getString(R.string.no_likes);
            case USER_FOLLOWERS:
                return getString(R.string.no_followers);
            case USER_FOLLOWING:
                return getString(R.string.no_followings);
            case FIND_FRIENDS:
                return getString(R.string.no_friends);
            default:
                throw new IllegalArgumentException("Unknown type.");
        }
    }

    @Override
    public void onUserClick(UserFeedItemView view) {
        // Only the user's id is passed, taken from the User the row last showed.
        presenter.onUserClick(view.getUser().getId());
    }

    @Override
    public void onFollowClick(UserFeedItemView view) {
        // getFollowButton is nullable, so the presenter receives null when the row layout has no
        // follow button.
        presenter.onFollowClick(view.getFollowButton());
    }

    /**
     * The mode selects the toolbar title, the empty message and whether the toolbar appears at
     * all.
     */
    public enum Type {
        STORY_LIKES,
        USER_FOLLOWERS,
        USER_FOLLOWING,
        FIND_FRIENDS
    }
}
