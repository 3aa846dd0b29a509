/*
 * Shows one topic as a titled toolbar over a tabbed pager of feeds (stories, then people or
 * collections, then the topic's hashtag), built from flags on the Topic the presenter passes to
 * showTopic. The pages are rebuilt only when those flags or the hashtag change. The fragment
 * tracks each live feed fragment by pager position through the adapter's listener. It forwards a
 * feed's onInitialized to an ancestor listener only when that feed is the selected page. If the
 * views are not bound when that happens, it replays the call in onResume.
 */
package com.zenmelio.steller.ui.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.common.base.Objects;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.db.topic.Topic;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.view.follow.FollowTopicButton;
import com.zenmelio.steller.ui.feed.FeedFragment;
import com.zenmelio.steller.ui.feed.FeedPage;
import com.zenmelio.steller.ui.feed.FeedPagerAdapter;
import com.zenmelio.steller.ui.feed.collection.CollectionFeedFragment;
import com.zenmelio.steller.ui.feed.story.StoryFeedFragment;
import com.zenmelio.steller.ui.feed.user.featured.FeaturedUserFeedFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class TopicFragment extends NavigatingFragment
        implements FeedFragment.LifecycleListener, TopicToolbarView.Listener {

    /**
     * Records which optional pages the adapter holds; the hashtag page is tracked by the hashtag
     * field instead of an enum value.
     */
    private enum Tabs {
        STORIES,
        AUTHORS,
        COLLECTIONS
    }

    /**
     * Argument key under which newInstance stores the topic id and onAttach reads it back.
     */
    private static final String TOPIC_ID_ARG = "topic_id";

    public static TopicFragment newInstance(long topicId) {
        Bundle args = new Bundle();
        args.putLong(TOPIC_ID_ARG, topicId);
        TopicFragment fragment = new TopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    TopicPresenter presenter;

    @BindView(R.id.toolbar)
    TopicToolbarView toolbar;

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.pager)
    ViewPager pager;


    private FeedPagerAdapter adapter;

    /**
     * Set when a feed reports initialization while the views are unbound, so onResume can replay
     * it for the selected tab.
     */
    private boolean fireDelayedOnInitialize;

    private String hashtag;
    /**
     * Together with hashtag, this describes the pages last given to the adapter; tabsChanged
     * compares a new Topic against it.
     */
    private final Set<Tabs> currentTabs = new HashSet<>();

    /**
     * Maps pager position to its live feed fragment; filled and emptied by the adapter listener,
     * so positions whose page is not instantiated have no entry.
     */
    private final Map<Integer, FeedFragment> fragments = new HashMap<>();

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onBackClick() {
        presenter.onUpClick();
    }

    @Override
    public void onFollowClick(FollowTopicButton button) {
        presenter.onFollowClick(button);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come first because the presenter field is used on the next lines.
        StellerApp.component(context)
                .topic(new FragmentModule(this))
                .inject(this);

        // The adapter starts with no pages; showTopic supplies them once a topic arrives.
        adapter = new FeedPagerAdapter(getChildFragmentManager(), Collections.emptyList());

        long topicId = getArguments().getLong(TOPIC_ID_ARG);
        presenter.onAttach(topicId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView();
        return inflater.inflate(R.layout.fragment_topic, container, false);
    }

    @Override
    public Unbinder onBind(View root) {
        Unbinder unbinder = ButterKnife.bind(this, root);
        pager.setAdapter(adapter);
        tabs.setupWithViewPager(pager);
        // The tab strip stays hidden until showTopic knows there is more than one page.
        tabs.setVisibility(View.GONE);
        toolbar.setListener(this);
        // The view is handed to the presenter last, so by the time it can call showTopic, toolbar,
        // tabs and pager are all bound.
        presenter.setView(this);
        return unbinder;
    }

    @OnPageChange(R.id.pager)
    public void onPageChange(int position) {
        // A newly selected page counts as initialized only if its feed is instantiated and already
        // has a recycler; otherwise its own later onInitialized call is awaited.
        FeedFragment fragment = fragments.get(position);
        if (fragment != null && fragment.getRecycler() != null) {
            onInitialized(fragment);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fireDelayedOnInitialize) {
            fireDelayedOnInitialize = false;
            onInitialized(fragments.get(tabs.getSelectedTabPosition()));
        }
    }

    @Override
    public void onUnbind() {
        // Clearing these makes tabsChanged return true on the next showTopic, so freshly bound
        // views get their pages rebuilt.
        currentTabs.clear();
        hashtag = null;
        toolbar.setListener(null);
        super.onUnbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onInitialized(FeedFragment fragment) {
        if(!isBound()) {
            fireDelayedOnInitialize = true;
            return;
        }

        int selected = tabs.getSelectedTabPosition();
        if(selected == -1) {
            // Default to the first position if there is nothing selected
            selected = 0;
        }
        // Only the selected page's initialization is forwarded; other pages are forwarded later by
        // onPageChange when the user switches to them.
        if (fragments.get(selected) == fragment) {
            // Nothing is forwarded if no ancestor implements the listener.
            FeedFragment.LifecycleListener listener = Fragments.getOptionalAncestor(this, FeedFragment.LifecycleListener.class);
            if (listener != null) {
                listener.onInitialized(fragment);
            }
        }
    }

    /**
     * The title and toolbar topic are refreshed on every call, but the pager is reset only when
     * the set of pages would differ.
     */
    public void showTopic(Topic topic) {
        toolbar.setTitle(topic.getName());

        if(tabsChanged(topic)) {
            currentTabs.clear();
            hashtag = null;
            List<FeedPage> pages = new ArrayList<>(3);

            // Example: a topic with stories, authors, collections and hashtag "art" yields
            // Stories, People and #art, with no Collections page because authors take priority;
            // three pages make the tabs visible.
            if (topic.isHasStories()) {
                pages.add(new FeedPage(getString(R.string.stories), () -> StoryFeedFragment.newTopicStoriesInstance(topic.getId())));
                currentTabs.add(Tabs.STORIES);
            }

            if (topic.isHasAuthors()) {
                pages.add(new FeedPage(getString(R.string.people), () -> FeaturedUserFeedFragment.newInstance(topic.getId())));
                currentTabs.add(Tabs.AUTHORS);
            } else if (topic.isHasCollections()) {
                pages.add(new FeedPage(getString(R.string.collections), () -> CollectionFeedFragment.newTopicCollectionsInstance(topic.getId())));
                currentTabs.add(Tabs.COLLECTIONS);
            }

            if (topic.getHashtag() != null) {
                // Each page holds a factory lambda, so its feed fragment is created only when the
                // adapter instantiates that page.
                pages.add(new FeedPage("#" + topic.getHashtag(), () -> StoryFeedFragment.newHashtagInstance(topic.getHashtag(), false)));

                hashtag = topic.getHashtag();
            }

            // The listener is replaced on each rebuild; it keeps the fragments map in sync and
            // subscribes this fragment to each feed's initialization.
            adapter.setListener(new FeedPagerAdapter.Listener() {
                @Override
                public void onFeedInstantiated(int position, FeedFragment fragment) {
                    // Make sure we can get the registered feed fragment
                    fragments.put(position, fragment);
                    // Make sure we get updates from the currently displayed page on initialization
                    fragment.addListener(TopicFragment.this);
                }

                @Override
                public void onFeedDestroyed(int position, FeedFragment fragment) {
                    fragments.remove(position);
                    fragment.removeListener(TopicFragment.this);
                }
            });
            adapter.setPages(pages);
            // A single page, such as a topic with only collections, needs no tab strip.
            tabs.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
        }

        toolbar.setTopic(topic);
    }

    /**
     * Mirrors the page-building rules, including collections counting only without authors.
     * Example: tabs {STORIES, AUTHORS} with hashtag null, and the topic gains hashtag "x", gives
     * true through the hashtag check. An empty set always counts as changed, so a topic with no
     * stories, authors or collections is rebuilt on each call.
     */
    private boolean tabsChanged(Topic topic) {
        return currentTabs.isEmpty() ||
                currentTabs.contains(Tabs.STORIES) != topic.isHasStories() ||
                currentTabs.contains(Tabs.AUTHORS) != topic.isHasAuthors() ||
                currentTabs.contains(Tabs.COLLECTIONS) != (topic.isHasCollections() && !topic.isHasAuthors()) ||
                !Objects.equal(hashtag, topic.getHashtag());
    }
}
