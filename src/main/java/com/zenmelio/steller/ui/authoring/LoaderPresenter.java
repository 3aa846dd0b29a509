/*
 * Drives LoaderFragment. It keeps the story id from onAttach, fetches the story's compact record
 * for its cover and relays load progress published by AuthoringPresenter, delivering both on the
 * main thread. Cover sizing is a round trip: the fragment reports the space available and the
 * presenter sends back a constrained size. Back and cancel both discard the draft through
 * AuthoringPresenter.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.service.story.StoryService;
import com.zenmelio.steller.ui.common.Dimension;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * Shows cover and loading progress in LoaderFragment.
 */
public class LoaderPresenter extends UserScopedPresenter {

    /* Dependencies */
    private final AuthoringPresenter authoringPresenter;

    /* Attached data */
    private long storyId;

    /* Local data */
    private StoryService storyService;

    /* View */
    private LoaderFragment view;

    @Inject
    public LoaderPresenter(AuthoringPresenter authoringPresenter) {
        this.authoringPresenter = authoringPresenter;
    }

    /**
     * Returns true so the fragment reports back as handled; any leaving of the screen is up to
     * onDiscardDraft.
     */
    public boolean onBack() {
        authoringPresenter.onDiscardDraft();
        return true;
    }

    public void onCancel() {
        authoringPresenter.onDiscardDraft();
    }

    /**
     * Only stores the id, which load reads, so it must be set before loading starts.
     */
    public void onAttach(long storyId) {
        this.storyId = storyId;
    }

    public void onLayout(int maxWidth, int maxHeight) {
        Dimension coverSize = Dimension.constrainToStory(
                maxWidth, maxHeight);
        view.setCoverSize(coverSize.width, coverSize.height);
    }

    public void setView(LoaderFragment view) {
        this.view = view;
    }

    @Override
    protected void onUserComponent(UserComponent userComponent) {
        // load reads storyService, so this must have run before it.
        storyService = userComponent.storyService();
    }

    /**
     * If the cache-only request completes with no story, switchIfEmpty subscribes to the API
     * request; a cached story means the API is not contacted. Progress is debounced by 10 ms, so
     * of values arriving less than 10 ms apart only the last reaches the view. For example, 40, 41
     * and 42 within 5 ms show only 42.
     */
    @Override
    protected void load() {
        // Get cover, from cache first, then from the API
        register(storyService.getCompact(storyId, FetchStrategy.CACHED_ONLY)
                .switchIfEmpty(storyService.getCompact(storyId, FetchStrategy.API_WITH_FALLBACK))
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(new Subscriber<Story>() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onError(Throwable e) {}
                    @Override
                    public void onNext(Story story) {
                        // Runs on the main thread because of observeOn, as showCover touches the
                        // image view.
                        view.showCover(story.getCoverSrc());
                    }
                }));
        // Observe progress
        register(authoringPresenter.observeLoadStoryProgress()
                .debounce(10, TimeUnit.MILLISECONDS)
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onError(Throwable e) {}
                    @Override
                    public void onNext(Integer progress) {
                        view.showProgress(progress);
                    }
                }));
    }
}
