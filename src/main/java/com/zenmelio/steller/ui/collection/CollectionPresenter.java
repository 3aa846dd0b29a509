/*
 * Loads one story collection for CollectionFragment and keeps it current. onAttach records the id,
 * onUserComponent supplies the service and change bus, and load streams the cached copy and then
 * the API result into onCollectionLoaded, which shows each one and resubscribes to changes for
 * that collection. Both streams sit in SerialSubscriptions passed to register, and the follow
 * button presenter is added as a delegate.
 */
package com.zenmelio.steller.ui.collection;

import android.content.Intent;

import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.db.Change;
import com.zenmelio.steller.data.db.ChangeBus;
import com.zenmelio.steller.data.db.collection.StoryCollection;
import com.zenmelio.steller.data.db.collection.StoryCollectionProjections;
import com.zenmelio.steller.data.service.collection.CollectionService;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;
import com.zenmelio.steller.ui.common.view.follow.FollowCollectionButton;
import com.zenmelio.steller.ui.common.view.follow.FollowCollectionButtonPresenter;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.SerialSubscription;

public class CollectionPresenter extends UserScopedPresenter {

    private static final Logger logger = LoggerFactory.getLogger(CollectionPresenter.class);
    /**
     * Serves as the edit screen's request code and, in onActivityResult, as the result code that
     * finishes this screen.
     */
    private static final int EDIT_COLLECTION_REQUEST = 100;

    /**
     * SerialSubscription.set unsubscribes the previous subscription, so a repeated load never
     * leaves two collection streams running.
     */
    private final SerialSubscription collectionSubscription = new SerialSubscription();
    private final SerialSubscription collectionChangedSubscription = new SerialSubscription();

    private final FollowCollectionButtonPresenter followButtonPresenter;

    private CollectionFragment view;

    private Long collectionId;
    private StoryCollection collection;

    private CollectionService service;
    private ChangeBus changeBus;

    @Inject
    public CollectionPresenter(FollowCollectionButtonPresenter followButtonPresenter) {
        this.followButtonPresenter = followButtonPresenter;
        addDelegate(this.followButtonPresenter);

        register(collectionSubscription);
        register(collectionChangedSubscription);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        followButtonPresenter.onActivityResult(requestCode, resultCode, data);

        // The screen closes only when both codes equal 100; every result first goes to the follow
        // button presenter.
        if (requestCode == EDIT_COLLECTION_REQUEST && resultCode == EDIT_COLLECTION_REQUEST) {
            view.finish();
        }
    }

    public void onAttributionClicked() {
        // Does nothing until a collection has loaded.
        if (collection != null) {
            navigator().navigateToProfile(collection.getUserId());
        }
    }

    public void onUpClick() {
        view.up();
    }

    public void onFollowClick(FollowCollectionButton followButton) {
        followButtonPresenter.onClick(followButton);
    }

    public void onEditCollection() {
        activityNavigator.navigateToEditCollection(EDIT_COLLECTION_REQUEST, collection);
    }

    public void setView(CollectionFragment view) {
        this.view = view;
    }

    public void onAttach(long collectionId) {
        this.collectionId = collectionId;
    }

    @Override
    protected void onUserComponent(UserComponent userComponent) {
        service = userComponent.collectionService();
        changeBus = userComponent.changes();
    }

    @Override
    protected void load() {
        logger.info("Starting load of collection (collectionId = {})", collectionId);

        // concatWith subscribes to the API fetch only after the cache-only stream completes, so a
        // cached copy can show first and the API result then replaces it.
        collectionSubscription.set(service.get(collectionId, FetchStrategy.CACHED_ONLY)
                .concatWith(service.get(collectionId, FetchStrategy.API_WITH_FALLBACK))
                .observeOn(AndroidSchedulers.mainThread())
                .lift(this.<StoryCollection>pauseWhileNotResumed())
                .subscribe(this::onCollectionLoaded, throwable -> {
                    // Errors are only logged, and the stream ends; a copy already shown stays on
                    // screen.
                    logger.info("Failed loading collection (collectionId = {})", collectionId, throwable);
                })
        );
    }

    final void onCollectionLoaded(StoryCollection collection) {
        logger.info("Collection loaded (collectionId = {})", collectionId);

        this.collection = collection;
        view.showCollection(collection);

        // Each loaded collection rebinds the change stream to its own id, replacing the earlier
        // change subscription.
        collectionChangedSubscription.set(changeBus
                .observeStoryCollection(collection.getId())
                .observeOn(schedulers.forMainThread())
                .lift(this.<Change<StoryCollection>>pauseWhileNotResumed())
                .subscribe(this::onCollectionChanged, Observables::onErrorLog));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shows the last loaded collection again on resume; before the first load nothing happens.
        if (collection != null) {
            view.showCollection(collection);
        }
    }

    final void onCollectionChanged(Change<StoryCollection> change) {
        // Re-renders only when apply returns true for this change under the FULL projection.
        if (changeBus.apply(collection, StoryCollectionProjections.FULL, change)) {
            view.showCollection(collection);
        }
    }
}
