/*
 * Presents a paged feed of story collections and keeps the adapter in step with collection changes
 * published on the ChangeBus. onAttach must supply the feed type and id before load(), because
 * getFeed() switches on the type. onUserComponent supplies the service that the feed lambdas call.
 * Follow clicks, and activity results other than collection creation, are handed to the
 * FollowCollectionButtonPresenter. A successful create-collection result makes the fragment select
 * the new collection.
 */
package com.zenmelio.steller.ui.feed.collection;

import android.app.Activity;
import android.content.Intent;

import com.zenmelio.common.feed.FeedLoader;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.db.Change;
import com.zenmelio.steller.data.db.ChangeBus;
import com.zenmelio.steller.data.db.collection.StoryCollection;
import com.zenmelio.steller.data.db.collection.StoryCollectionProjections;
import com.zenmelio.steller.data.service.collection.CollectionService;
import com.zenmelio.steller.ui.common.view.follow.FollowCollectionButtonPresenter;
import com.zenmelio.steller.ui.common.view.follow.FollowCollectionImageButton;
import com.zenmelio.steller.ui.feed.FeedPresenter;

import javax.inject.Inject;

import rx.subscriptions.SerialSubscription;

public class CollectionFeedPresenter extends FeedPresenter<StoryCollection> {
    /**
     * This sentinel marks a result Intent that carries no "collection" extra.
     */
    private static final long NO_NEW_COLLECTION_ID = -1L;
    /**
     * This request code separates the create-collection result from the results forwarded to the
     * follow presenter.
     */
    private static final int POST_CREATE_COLLECTION = 300;

    /**
     * SerialSubscription unsubscribes the previous change stream whenever a new one is set, so
     * calling onUserComponent again never leaves two streams running.
     */
    private final SerialSubscription changeSubscription = new SerialSubscription();
    private final FollowCollectionButtonPresenter followButtonPresenter;

    private CollectionFeedFragment.Type type;
    private long id;
    private CollectionService service;
    private ChangeBus changeBus;

    @Inject
    public CollectionFeedPresenter(FollowCollectionButtonPresenter followButtonPresenter) {
        super(false);

        this.followButtonPresenter = followButtonPresenter;
        addDelegate(this.followButtonPresenter);

        register(changeSubscription);
    }

    public void onAttach(CollectionFeedFragment.Type type, long id) {
        this.type = type;
        this.id = id;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == POST_CREATE_COLLECTION) {
            // A cancelled or failed creation is ignored.
            if (resultCode != Activity.RESULT_OK) return;
            // For example, an extra of 57 selects collection 57. A missing extra yields -1, and
            // nothing is selected.
            long newCollection = data.getLongExtra("collection", NO_NEW_COLLECTION_ID);
            if (newCollection != NO_NEW_COLLECTION_ID) {
                ((CollectionFeedFragment) view).select(newCollection);
            }
        } else {
            followButtonPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onCollectionClick(long collectionId) {
        navigator().navigateToCollection(collectionId);
    }

    public void onCreateCollection() {
        activityNavigator.navigateToCreateCollection(POST_CREATE_COLLECTION);
    }

    public void onFollowClick(FollowCollectionImageButton view) {
        followButtonPresenter.onClick(view);
    }

    @Override
    protected void onUserComponent(final UserComponent userComponent) {
        service = userComponent.collectionService();
        changeBus = userComponent.changes();

        // Only changes to collections currently held by the adapter pass the filter. They are
        // handled on the main thread after the pauseWhileNotResumed operator, and errors are only
        // logged.
        changeSubscription.set(
                changeBus.observeStoryCollections()
                        .filter(change -> getAdapter().contains(change.getId()))
                        .observeOn(schedulers.forMainThread())
                        .lift(pauseWhileNotResumed())
                        .subscribe(
                                change -> onCollectionChanged(change),
                                Observables::onErrorLog));
    }

    @Override
    protected void load() {
        // Each load builds a fresh loader around the feed chosen for the current type.
        setLoader(new FeedLoader<>(getFeed()));
    }

    private FeedLoader.Feed<StoryCollection> getFeed() {
        // USER and REPUBLISH share the same by-user query. The lambdas read service and id when
        // they run, not when they are created.
        switch (type) {
            case STORY:
                return (skip, sort) -> service.findByStory(id, skip, sort);
            case TOPIC:
                return (skip, sort) -> service.findByTopic(id, skip, sort);
            case USER:
            case REPUBLISH:
                return (skip, sort) -> service.findByUser(id, skip, sort);
            default:
                throw new IllegalArgumentException("Invalid feed type: " + type);
        }
    }

    /**
     * A deletion removes the item. Any other change is merged into the stored item through
     * changeBus.apply using the COMPACT projection.
     */
    final void onCollectionChanged(Change<StoryCollection> change) {
        CollectionFeedAdapter adapter = getAdapter();
        if (change.isDeleted()) {
            adapter.remove(change.getId());
        } else {
            adapter.update(change.getId(), s -> changeBus.apply(
                    s, StoryCollectionProjections.COMPACT, change));
        }
    }

    /**
     * This requires the attached view to be a CollectionFeedFragment, and the cast fails
     * otherwise.
     */
    private CollectionFeedAdapter getAdapter() {
        return ((CollectionFeedFragment) view).getAdapter();
    }
}
