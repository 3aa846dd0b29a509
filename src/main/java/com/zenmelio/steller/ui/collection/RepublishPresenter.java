/*
 * Works out which collections a story should be added to or removed from. onAttach stores the
 * story id, setView stores the fragment, and onUserComponent takes the two services and the
 * signed-in user id. load then fetches the collections that already hold the story, keeps them in
 * collectionIds and tells the view to show the feed. onClickDone compares the user's selection
 * with collectionIds and calls republish and unrepublish for the difference, with both streams
 * observed on the main thread before the view is touched.
 */
package com.zenmelio.steller.ui.collection;

import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.service.collection.CollectionService;
import com.zenmelio.steller.data.service.story.StoryService;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;

public class RepublishPresenter extends UserScopedPresenter {

    private static final Logger logger = LoggerFactory.getLogger(RepublishPresenter.class);

    private StoryService storyService;
    private CollectionService collectionService;

    private long storyId;
    private long authUserId;
    /**
     * Null until the fetch in load emits, and onClickDone returns early while it is null.
     */
    private HashSet<Long> collectionIds;

    private RepublishFragment view;

    @Inject
    public RepublishPresenter() {
    }

    public void onAttach(long storyId) {
        this.storyId = storyId;
    }

    public void setView(RepublishFragment view) {
        this.view = view;
    }

    @Override
    protected void onUserComponent(UserComponent component) {
        storyService = component.storyService();
        collectionService = component.collectionService();

        authUserId = component.getAuthUserId();
    }

    @Override
    protected void load() {
        // Dereferences view, so load depends on setView having run first.
        view.setLoading(true);

        // Get the story's collection ids once
        register(collectionService.findByStoryAndUser(storyId, authUserId, FetchStrategy.API_WITH_FALLBACK)
                .observeOn(schedulers.forMainThread())
                .lift(this.<Set<Long>>pauseWhileNotResumed())
                .subscribe(new Subscriber<Set<Long>>() {
                    @Override
                    public void onCompleted() {
                        view.show(authUserId, collectionIds);
                        view.setLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        logger.info("Error loading collections for story", e);
                        view.showGenericError();
                        view.setLoading(false);
                    }

                    @Override
                    public void onNext(Set<Long> ids) {
                        // A copy, so the later diff in onClickDone works on a set this presenter
                        // owns.
                        collectionIds = new HashSet<>(ids);
                    }
                }));
    }

    public void onClickDone(Set<Long> selectedIds) {
        if (collectionIds == null) {
            // Existing memberships are unknown, so no change can be worked out.
            return;
        }
        // Determine if there are additions / removals
        List<Long> addedCollections = new ArrayList<>();
        // For example, with collectionIds {1, 2} and selection {2, 3}, addedCollections becomes
        // [3] and removedCollections becomes [1], so both requests are sent.
        for (Long id : selectedIds) {
            if (!collectionIds.contains(id)) {
                addedCollections.add(id);
            }
        }
        List<Long> removedCollections = new ArrayList<>();
        for (Long id : collectionIds) {
            if (!selectedIds.contains(id)) {
                removedCollections.add(id);
            }
        }

        // Do respective API calls
        List<Observable<Void>> observables = new ArrayList<>();
        if (addedCollections.size() > 0) {
            observables.add(storyService.republish(storyId, addedCollections));
        }
        if (removedCollections.size() > 0) {
            observables.add(storyService.unrepublish(storyId, removedCollections));
        }

        // When the selection equals collectionIds, both lists are empty and the screen closes
        // without any request.
        if (observables.size() == 0) {
            // Nothing to do.
            view.finish();
            return;
        }

        view.setLoading(true);
        // merge runs both requests together. onCompleted fires only after both finish; an error
        // from either goes to onError, which ends loading and leaves the screen open with done
        // enabled again.
        register(Observable.merge(observables)
                .observeOn(schedulers.forMainThread())
                .lift(this.<Void>pauseWhileNotResumed())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        view.setLoading(false);
                        view.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        logger.info("Error during republish / unrepublish", e);
                        view.showGenericError();
                        view.setLoading(false);
                    }

                    // The requests carry no values, so only completion or error matters.
                    @Override
                    public void onNext(Void aVoid) {
                    }
                }));
    }

}
