/*
 * Shows a grid feed of stories whose source is chosen by a Type stored in the fragment's
 * arguments. The static factories fill a Bundle with the type, an id or query string, a spacing,
 * and flags for the create button and the toolbar. onAttach injects the presenter, reads those
 * arguments back, hands type, id and query to the presenter, and picks one of three adapters for
 * the type. onBind reads the same arguments again to show the create button with its scroll
 * coordinator and to install the toolbar as the action bar. Item and rate-banner clicks go to the
 * presenter, except edits, which go to a parent Listener.
 */
package com.zenmelio.steller.ui.feed.story;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.zenmelio.common.data.model.Entities;
import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.common.feed.HorizontallyBothSpacedFeedItemDecoration;
import com.zenmelio.common.feed.IdentifiableFeedAdapter;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.data.common.model.Pin;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.ui.common.FloatingActionButtonCoordinator;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.feed.DefaultEmptyPlaceholder;
import com.zenmelio.steller.ui.feed.GridFeedFragment;

import javax.inject.Inject;

public class StoryFeedFragment extends GridFeedFragment<Story>
        implements StoryFeedItemListener {

    /**
     * Argument keys shared by the factories, onAttach and onBind; the literal keys
     * FEED_SPACING_DP, ORIENTATION, SPAN_COUNT and PULL_TO_REFRESH are written by the factories
     * but never read in this class.
     */
    private static final String CREATE_PARAM = "CREATE";
    private static final String ID_PARAM = "ID";
    private static final String TYPE_PARAM = "TYPE";
    private static final String QUERY_PARAM = "QUERY";
    private static final String SHOW_TOOLBAR_PARAM = "SHOW_TOOLBAR";

    /**
     * Gap for the horizontal suggested row, in dp; getFeedItemDecoration converts it to pixels,
     * e.g. 15 dp at density 2.0 gives 30 px, and at density 1.5 gives 22.5, which Math.round turns
     * into 23.
     */
    private static final int SUGGESTED_STORY_FEED_SPACING_DP = 15;

    /**
     * Selects the data the presenter loads and, through onAttach, getItemLayout, getBinder,
     * getTitle and getEmptyPlaceholder, which adapter, item layout, listener wiring, toolbar title
     * and empty text are used.
     */
    public enum Type {
        COLLECTION,
        STORYLINE,
        HASHTAG,
        KEYWORD,
        LIKES,
        SUGGESTED,
        TOP,
        TOPIC,
        USER
    }

    /**
     * Looked up among the fragment's parents in onAttach; onEditClick calls it directly, so feeds
     * whose items offer editing must sit under a parent that implements it.
     */
    public interface Listener {
        void onEditStory(Story story);
    }

    /**
     * Storyline feed: CREATE is set so onBind shows the create button, and onAttach gives this
     * type the rate-us adapter.
     */
    public static StoryFeedFragment newStorylineInstance() {
        Bundle args = new Bundle();
        args.putSerializable(TYPE_PARAM, Type.STORYLINE);
        args.putInt("FEED_SPACING_DP", 2);
        args.putBoolean(CREATE_PARAM, true);
        StoryFeedFragment fragment = new StoryFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The collection id travels under ID_PARAM and reaches the presenter as its id, with a null
     * query.
     */
    public static StoryFeedFragment newCollectionStoriesInstance(long collectionId) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE_PARAM, Type.COLLECTION);
        args.putInt("FEED_SPACING_DP", 2);
        args.putLong(ID_PARAM, collectionId);
        StoryFeedFragment fragment = new StoryFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When showToolbar is true, getTitle prefixes the query with '#', so the query travel gives
     * the title #travel.
     */
    public static StoryFeedFragment newHashtagInstance(String query, boolean showToolbar) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE_PARAM, Type.HASHTAG);
        args.putString(QUERY_PARAM, query);
        args.putBoolean(SHOW_TOOLBAR_PARAM, showToolbar);
        args.putInt("FEED_SPACING_DP", 2);
        StoryFeedFragment fragment = new StoryFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keyword search always shows the toolbar, titled with the raw query.
     */
    public static StoryFeedFragment newKeywordInstance(String query) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE_PARAM, Type.KEYWORD);
        args.putString(QUERY_PARAM, query);
        args.putBoolean(SHOW_TOOLBAR_PARAM, true);
        args.putInt("FEED_SPACING_DP", 2);
        StoryFeedFragment fragment = new StoryFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Related stories for one story id, shown as a single horizontal row without pull to refresh;
     * for this type the fragment also picks the suggested item layout, the wider spacing and a
     * null empty text.
     */
    public static StoryFeedFragment newSuggestedInstance(long storyId) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE_PARAM, Type.SUGGESTED);
        args.putLong(ID_PARAM, storyId);
        args.putInt("FEED_SPACING_DP", 2);
        args.putInt("ORIENTATION", LinearLayout.HORIZONTAL);
        args.putInt("SPAN_COUNT", 1);
        args.putBoolean("PULL_TO_REFRESH", false);
        StoryFeedFragment fragment = new StoryFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static StoryFeedFragment newTopicStoriesInstance(long topicId) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE_PARAM, Type.TOPIC);
        args.putInt("FEED_SPACING_DP", 2);
        args.putLong(ID_PARAM, topicId);
        StoryFeedFragment fragment = new StoryFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The user id also reaches each item through setInactivateUserId in getBinder, and the toolbar
     * title is the likes string.
     */
    public static StoryFeedFragment newUserLikesInstance(long userId, boolean showToolbar) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE_PARAM, Type.LIKES);
        args.putLong(ID_PARAM, userId);
        args.putBoolean(SHOW_TOOLBAR_PARAM, showToolbar);
        args.putInt("FEED_SPACING_DP", 2);
        StoryFeedFragment fragment = new StoryFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The create button appears only when the user is the signed-in one, the same check
     * getItemLayout uses to pick the own-story layout.
     */
    public static StoryFeedFragment newUserStoriesInstance(long userId) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE_PARAM, Type.USER);
        args.putLong(ID_PARAM, userId);
        args.putInt("FEED_SPACING_DP", 2);
        // Computed once at creation, so the flag keeps the value the session had when the fragment
        // was built.
        args.putBoolean(CREATE_PARAM, Session.getAuthUserId() == userId);
        StoryFeedFragment fragment = new StoryFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The range travels under QUERY_PARAM, so the presenter receives it as its query.
     */
    public static StoryFeedFragment newTopStoriesInstance(String range) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE_PARAM, Type.TOP);
        args.putInt("FEED_SPACING_DP", 2);
        args.putString(QUERY_PARAM, range);

        StoryFeedFragment fragment = new StoryFeedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Filled by the injector at the start of onAttach; every lifecycle and click callback below
     * uses it.
     */
    @Inject
    StoryFeedPresenter presenter;

    /**
     * Made visible in onBind only when CREATE is set, and cleared when the binding is released.
     */
    @BindView(R.id.create_story_btn)
    ImageButton createStoryButton;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindString(R.string.likes)
    String likesTitle;

    /**
     * Created in onAttach, before any view exists, and returned by getAdapter to the base feed and
     * to the span lookup.
     */
    private IdentifiableFeedAdapter<Story> adapter;
    /**
     * Read from the arguments in onAttach; null until then.
     */
    private Type type;
    private Listener listener;
    /**
     * Exists only while the view is bound and only when CREATE is set; onUnbind drops it, so the
     * toolbar callback checks it for null.
     */
    private FloatingActionButtonCoordinator buttonCoordinator;

    @Override
    protected StoryFeedPresenter getPresenter() { return presenter; }

    @Override
    public IdentifiableFeedAdapter<Story> getAdapter() {
        return adapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getFeedItemDecoration() {
        // Only the suggested row gets spacing on both horizontal sides; every other type keeps the
        // base decoration.
        if (type == Type.SUGGESTED) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int spacing = Math.round(SUGGESTED_STORY_FEED_SPACING_DP * metrics.density);
            return new HorizontallyBothSpacedFeedItemDecoration(spacing);
        }
        return super.getFeedItemDecoration();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs first because the presenter is used a few lines below.
        StellerApp.component(context).storyFeed(new FragmentModule(this)).inject(this);
        this.listener = Fragments.getOptionalParent(this, Listener.class);

        Bundle args = getArguments();
        // getLong returns 0 when ID_PARAM is absent, as for storyline, hashtag, keyword and top
        // feeds, so the presenter then gets id 0.
        long id = args.getLong(ID_PARAM);
        this.type = (Type) args.getSerializable(TYPE_PARAM);
        // Null for the types whose factory stores no query.
        String query = args.getString(QUERY_PARAM);
        presenter.onAttach(type, id, query);

        // The top feed gets its own adapter with the no-stories text; the storyline adapter is
        // passed this fragment for banner clicks and whether the current version is still unrated;
        // every other type gets a plain adapter with a placeholder.
        if (type == Type.TOP) {
            String emptyMessage = context.getString(R.string.no_stories);
            adapter = new MostViewedFeedAdapter(getBinder(id), emptyMessage);
        } else if (type == Type.STORYLINE) {
            adapter = new RateUSFeedAdapter(getBinder(id),
                    getItemLayout(type, id),
                    !presenter.isVersionRated(),
                    StoryFeedFragment.this);
        } else {
            // For SUGGESTED the placeholder text is null, as getEmptyPlaceholder returns.
            adapter = new IdentifiableFeedAdapter<>(getBinder(id),
                    new DefaultEmptyPlaceholder(getEmptyPlaceholder(type)),
                    getItemLayout(type, id));
        }
    }

    @Override
    protected GridLayoutManager getLayout() {
        // Each position asks the adapter for its view type: type 1 spans two columns, and type 0
        // and any other type take one.
        final GridLayoutManager manager = super.getLayout();
        GridLayoutManager.SpanSizeLookup lookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = getAdapter().getItemViewType(position);
                if (viewType == 0) {
                    return 1;
                } else if (viewType == 1) {
                    return 2;
                } else {
                    return 1;
                }
            }
        };
        manager.setSpanSizeLookup(lookup);

        return manager;
    }

    @Override
    public Unbinder onBind(View view) {
        // Binding must come first because the button and toolbar used below are filled by it; the
        // unbinder is returned so the bindings can be released later.
        Unbinder unbinder = ButterKnife.bind(this, view);
        Bundle args = getArguments();

        if (args.getBoolean(CREATE_PARAM)) {
            // The coordinator ties the button to the recycler, and onToolbarStateChanged later
            // uses it to show or hide the button.
            buttonCoordinator = new FloatingActionButtonCoordinator(getRecycler(), createStoryButton);
            createStoryButton.setVisibility(View.VISIBLE);
        }
        if (args.getBoolean(SHOW_TOOLBAR_PARAM)) {
            toolbar.setVisibility(View.VISIBLE);
            // The host must be an AppCompatActivity, or this cast throws.
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                // getTitle throws for types without a title, so SHOW_TOOLBAR must be set only for
                // hashtag, keyword and likes feeds, as the factories do.
                actionBar.setTitle(getTitle(type));
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        return unbinder;
    }

    @Override
    public void onUnbind() {
        // Releases and drops the coordinator before the base class unbinds, so toolbar callbacks
        // that come afterwards do nothing.
        if (buttonCoordinator != null) {
            buttonCoordinator.onUnbind();
            buttonCoordinator = null;
        }
        super.onUnbind();
    }

    @Override
    public RecyclerView getTrackingRecyclerView() {
        return getRecycler();
    }

    @Override
    public void onToolbarStateChanged(boolean shown) {
        // Keeps the create button in step with the toolbar; nothing happens on feeds without the
        // button.
        if (buttonCoordinator != null) {
            if (shown) {
                buttonCoordinator.show();
            } else {
                buttonCoordinator.hide();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results and permission answers go on to the presenter after the base handling.
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onAuthorClick(StoryFeedItemView view) {
        // Item clicks pass only what each presenter call needs: the author id, the story id, or
        // the story together with its cover view for title and cover taps.
        presenter.onAuthorClick(view.getStory().getUserId());
    }

    @Override
    public void onSnippetEntityClick(Entities.Entity entity) {
        presenter.onEntityClick(entity);
    }

    @Override
    public void onTitleClick(StoryFeedItemView view) {
        presenter.onTitleClick(view.getStory(), view.getCover());
    }

    @Override
    public void onCoverClick(StoryFeedItemView view) {
        presenter.onStoryCoverClick(view.getStory(), view.getCover());
    }

    @Override
    public void onLikesClick(StoryFeedItemView view) {
        presenter.onStoryLikesClick(view.getStory().getId());
    }

    /**
     * Tapping like likes or unlikes the story; tapping the likes count lists who liked it.
     */
    @Override
    public void onLikeClick(StoryFeedItemView view) {
        presenter.onStoryLikeClick(view.getStory());
    }

    @Override
    public void onCommentsClick(StoryFeedItemView view) {
        presenter.onStoryCommentsClick(view.getStory().getId());
    }

    @Override
    public void onAttributionTopicClick(StoryFeedItemView view) {
        presenter.onStoryAttributionTopicClick(view.getStory().getAttributionTopicId());
    }

    @Override
    public void onAttributionCollectionClick(StoryFeedItemView view) {
        presenter.onStoryAttributionCollectionClick(view.getStory().getAttributionCollectionId());
    }

    @Override
    public void onLocationClicked(Pin pin) {

    }

    @Override
    public void onEditClick(StoryFeedItemView view) {
        // Edits go to the parent listener found in onAttach rather than to the presenter.
        listener.onEditStory(view.getStory());
    }

    @Override
    public void onRateStellerClick(RateUsView view) {
        // The instanceof check makes banner removal a no-op for adapters other than the storyline
        // one; here the banner is removed before the presenter is told.
        if (getAdapter() instanceof RateUSFeedAdapter) {
            ((RateUSFeedAdapter) getAdapter()).removeRateUsBanner();
        }
        presenter.onRateClicked();
    }

    @Override
    public void onRateDismissClick(RateUsView view) {
        // Dismissal informs the presenter first and then removes the banner the same way.
        presenter.onRateDismissed();
        if (getAdapter() instanceof RateUSFeedAdapter) {
            ((RateUSFeedAdapter) getAdapter()).removeRateUsBanner();
        }
    }

    @OnClick(R.id.create_story_btn)
    public void onCreateStoryClick() {
        presenter.onCreateStory();
    }

    @OnLongClick(R.id.create_story_btn)
    public boolean onCreateStoryLongClick() {
        return false;
    }

    /**
     * initialize sets up an item view for a position and bind shows a story in it; id comes from
     * onAttach so a likes feed can pass the liking user's id to each item.
     */
    private FeedAdapter.FeedItemViewBinder<Story> getBinder(final long id) {
        return new FeedAdapter.FeedItemViewBinder<Story>() {
            @Override
            public void initialize(android.view.View root, int position) {
                StoryFeedItemView item = (StoryFeedItemView) root;
                // Storyline items are never given this fragment as their item listener.
                if (type != Type.STORYLINE) {
                    item.setFeedItemListener(StoryFeedFragment.this);
                }

                if (type == Type.LIKES) {
                    // On a likes feed the id is the user whose likes are listed.
                    item.setInactivateUserId(id);
                } else if (type != Type.STORYLINE && type != Type.USER &&
                        type != Type.SUGGESTED) {
                    // other feed types need no extra setup
                }
            }

            @Override
            public void bind(android.view.View root, Story model) {
                ((StoryFeedItemView) root).show(model);
            }
        };
    }

    /**
     * Example: a USER feed with id 42 while user 42 is signed in gives feed_item_story_own; other
     * users, storyline and all remaining types except SUGGESTED get the profile layout.
     */
    private int getItemLayout(Type type, long id) {
        if (type == Type.SUGGESTED) {
            return R.layout.feed_item_suggested_story;
        } else if (type == Type.USER) {
            if (id == Session.getAuthUserId()) {
                return R.layout.feed_item_story_own;
            } else {
                return R.layout.feed_item_story_profile;
            }
        } else if (type == Type.STORYLINE) {
            return R.layout.feed_item_story_profile;
        }
        return R.layout.feed_item_story_profile;
    }

    /**
     * Only hashtag, keyword and likes have a title; any other type throws, which onBind reaches
     * only when SHOW_TOOLBAR is set.
     */
    private String getTitle(Type type) {
        switch (type) {
            case HASHTAG:
                return "#" + getArguments().getString(QUERY_PARAM);
            case KEYWORD:
                return getArguments().getString(QUERY_PARAM);
            case LIKES:
                return likesTitle;
        }
        throw new IllegalArgumentException("No toolbar expected for type: " + type);
    }

    /**
     * Null for the suggested row, so its adapter gets a placeholder with no text; likes feeds get
     * their own message.
     */
    private String getEmptyPlaceholder(Type type) {
        switch (type) {
            case LIKES:
                return getString(R.string.no_likes);
            case SUGGESTED:
                return null;
            default:
                return getString(R.string.no_stories);
        }
    }
}
