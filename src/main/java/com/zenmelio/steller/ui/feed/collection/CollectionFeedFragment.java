/*
 * Shows story collections for a user, a story or a topic, or as a picker for republishing a story,
 * chosen by the TYPE argument. The static factories write the type, an id and grid settings into
 * the Bundle. onAttach then injects the presenter and builds the adapter with a layout for the
 * type. It also turns on the create row for the signed-in user's own list, seeds the selection for
 * REPUBLISH and passes the type and id to the presenter. onActivityCreated binds views and sets up
 * the toolbar before the grid setup in the superclass runs. Item clicks toggle the selection for
 * REPUBLISH and go to the presenter for every other type.
 */
package com.zenmelio.steller.ui.feed.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.data.db.collection.StoryCollection;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.feed.GridFeedFragment;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class CollectionFeedFragment extends GridFeedFragment<StoryCollection>
        implements CollectionFeedItemListener {

    /**
     * The type picks the item layout, whether a create row and a selection are used, and how a
     * click is handled.
     */
    public enum Type {
        REPUBLISH, STORY, TOPIC, USER
    }

    private static final String TYPE_PARAM = "TYPE";
    private static final String ID_PARAM = "ID";
    private static final String SHOW_TOOLBAR_PARAM = "SHOW_TOOLBAR";
    private static final String COLLECTION_IDS_PARAM = "COLLECTION_IDS";

    /*

        Bundle Short Hand

        Types
            USER
            STORY
            TOPIC
            REPUBLISH

        Properties(ID, SHOW_TOOLBAR, COLLECTION_IDS)

        USER            {ID=long}
        STORY           {ID=long, SHOW_TOOLBAR=boolean}
        TOPIC           {ID=long}
        REPUBLISH       {ID=long, COLLECTION_IDS{HashSet<Long>}}

     */

    @BindView(R.id.toolbar) Toolbar toolbar;
    /**
     * Used only as the toolbar title for STORY.
     */
    @BindString(R.string.collections) String collectionsTitle;

    /**
     * Set during injection in onAttach, before presenter.onAttach is called.
     */
    @Inject CollectionFeedPresenter presenter;

    /**
     * Set in onActivityCreated and released in onDestroyView.
     */
    private Unbinder unbinder;

    private CollectionFeedAdapter feedAdapter;
    private Type type;

    /**
     * Every factory sets one column with 2 dp spacing. Only this one turns the toolbar on, which
     * getTitle depends on, since it throws for every type but STORY.
     */
    public static CollectionFeedFragment newStoryCollectionsInstance(long storyId) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE_PARAM, Type.STORY);
        args.putLong(ID_PARAM, storyId);
        args.putInt(SPAN_COUNT_PARAM, 1);
        args.putInt(FEED_SPACING_DP_PARAM, 2);
        args.putBoolean(SHOW_TOOLBAR_PARAM, true);

        CollectionFeedFragment fragment = new CollectionFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * SHOW_TOOLBAR is left out, so getBoolean reads false and no toolbar is shown.
     */
    public static CollectionFeedFragment newTopicCollectionsInstance(long topicId) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE_PARAM, Type.TOPIC);
        args.putLong(ID_PARAM, topicId);
        args.putInt(SPAN_COUNT_PARAM, 1);
        args.putInt(FEED_SPACING_DP_PARAM, 2);

        CollectionFeedFragment fragment = new CollectionFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The create row appears only when userId equals the signed-in user's id.
     */
    public static CollectionFeedFragment newUserCollectionsInstance(long userId) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE_PARAM, Type.USER);
        args.putLong(ID_PARAM, userId);
        args.putInt(SPAN_COUNT_PARAM, 1);
        args.putInt(FEED_SPACING_DP_PARAM, 2);

        CollectionFeedFragment fragment = new CollectionFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wraps the ids in a new HashSet, which a Bundle can hold and onSaveInstanceState later casts
     * back to. Later select and deselect calls then leave the caller's set unchanged.
     */
    public static CollectionFeedFragment newRepublishStoryInstance(long storyId,
                                                                   Set<Long> collectionIds) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE_PARAM, Type.REPUBLISH);
        args.putLong(ID_PARAM, storyId);
        args.putInt(SPAN_COUNT_PARAM, 1);
        args.putInt(FEED_SPACING_DP_PARAM, 2);
        args.putSerializable(COLLECTION_IDS_PARAM, new HashSet<>(collectionIds));

        CollectionFeedFragment fragment = new CollectionFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected CollectionFeedPresenter getPresenter() {
        return presenter;
    }

    @Override
    public CollectionFeedAdapter getAdapter() {
        return feedAdapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection must come before the presenter is used at the end of this method.
        StellerApp.component(context)
                .collectionFeed(new FragmentModule(this))
                .inject(this);

        Bundle args = getArguments();
        final long id = args.getLong(ID_PARAM);
        // Requires arguments from one of the factories. A missing TYPE leaves type null, and the
        // switch in getItemLayout then throws NullPointerException.
        this.type = (Type) args.getSerializable(TYPE_PARAM);
        this.feedAdapter = new CollectionFeedAdapter(getBinder(),
                context.getString(R.string.no_collections), getItemLayout(type));

        // Example: USER with id 42 shows the create row only if a session exists and user 42 is
        // signed in. STORY and TOPIC never show it.
        final boolean isAuthUser = type == Type.USER || type == Type.REPUBLISH;
        final boolean shouldShowCreateButton = isAuthUser && Session.isAuthenticated()
                && id == Session.getAuthUserId();

        if (shouldShowCreateButton) {
            feedAdapter.setCreateButton(true);
        }

        // Only REPUBLISH calls setSelection, so every other type keeps a null selection in the
        // adapter.
        if (type == Type.REPUBLISH) {
            //noinspection unchecked
            HashSet<Long> storyIds = (HashSet<Long>) args.getSerializable(COLLECTION_IDS_PARAM);
            if (storyIds != null) {
                feedAdapter.setSelection(storyIds);
            }
        }

        presenter.onAttach(type, id);
    }

    /**
     * initialize registers this fragment as the view's listener, and bind shows the collection.
     * Both casts require each layout from getItemLayout to inflate a CollectionFeedItemView.
     */
    private FeedAdapter.FeedItemViewBinder<StoryCollection> getBinder() {
        return new FeedAdapter.FeedItemViewBinder<StoryCollection>() {
            @Override
            public void initialize(View view, int position) {
                ((CollectionFeedItemView)view).setFeedItemListener(CollectionFeedFragment.this);
            }

            @Override
            public void bind(View view, StoryCollection collection) {
                ((CollectionFeedItemView)view).show(collection);
            }
        };
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Views are bound and the toolbar set up before super.onActivityCreated, which is where
        // GridFeedFragment may move the recycler out of the refresh layout.
        unbinder = ButterKnife.bind(this, getView());

        // Only newStoryCollectionsInstance sets this flag, and getTitle throws for any other type.
        final boolean showToolbar = getArguments().getBoolean(SHOW_TOOLBAR_PARAM);

        if (showToolbar) {
            toolbar.setVisibility(View.VISIBLE);

            final AppCompatActivity activity = ((AppCompatActivity) getActivity());
            activity.setSupportActionBar(toolbar);

            final ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(getTitle(type));
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the toolbar field. A second unbind throws IllegalStateException in the
        // view binding.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The cast expects a HashSet, which the REPUBLISH path supplies. A null selection is
        // stored as null.
        super.onSaveInstanceState(outState);
        //noinspection unchecked
        outState.putSerializable(COLLECTION_IDS_PARAM,
                (HashSet<Long>) feedAdapter.getSelection());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The superclass handles the result first, then the presenter gets it.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean containsStory(CollectionFeedItemView view) {
        // Looks the view's collection id up in the selection, so it requires a selection, as set
        // for REPUBLISH.
        long collectionId = view.getCollection().getId();
        return feedAdapter.getSelection().contains(collectionId);
    }

    @Override
    public void onCollectionClick(CollectionFeedItemView view) {
        // A view without a collection starts collection creation. For REPUBLISH, a click flips the
        // republish button's selected state and mirrors it in the selection: unselected becomes
        // selected and the id is added, and the reverse removes it. Every other type passes the
        // collection id to the presenter.
        StoryCollection collection = view.getCollection();

        if (collection != null) {
            if (type == Type.REPUBLISH) {
                ImageButton republishButton = view.getRepublishButton();
                // Item layouts without a republish button ignore REPUBLISH clicks.
                if (republishButton != null) {
                    boolean selected = !republishButton.isSelected();
                    republishButton.setSelected(selected);
                    if (selected) {
                        feedAdapter.select(collection.getId());
                    } else {
                        feedAdapter.deselect(collection.getId());
                    }
                }
            } else {
                presenter.onCollectionClick(view.getCollection().getId());
            }
        } else {
            presenter.onCreateCollection();
        }
    }

    @Override
    public void onFollowClick(CollectionFeedItemView view) {
        presenter.onFollowClick(view.getFollowButton());
    }

    /**
     * Does nothing unless the type is REPUBLISH, the only type with a selection.
     */
    public void select(long storyId) {
        if (type == Type.REPUBLISH) {
            feedAdapter.select(storyId);
        }
    }

    /**
     * STORY and TOPIC share the attribution layout, and any unmatched value throws.
     */
    private int getItemLayout(Type type) {
        switch (type) {
            case USER:      return R.layout.feed_item_collection;
            case STORY:     return R.layout.feed_item_collection_attribution;
            case TOPIC:     return R.layout.feed_item_collection_attribution;
            case REPUBLISH: return R.layout.feed_item_collection_republish;
            default: throw new IllegalArgumentException("No layout case for your Type.");
        }
    }

    /**
     * Only STORY has a title. This is called only when SHOW_TOOLBAR is true.
     */
    private String getTitle(Type type) {
        switch (type) {
            case STORY:  return collectionsTitle;
            default: throw new IllegalArgumentException("No toolbar expected for type: " + type);
        }
    }
}
