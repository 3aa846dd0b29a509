/*
 * Supplies hashtag search results and featured hashtags to the hashtag search screen, and turns
 * hashtag and keyword clicks into navigation. The hashtag service comes from the user component in
 * onUserComponent. Query results and the featured list both read that service, so it has to be set
 * before either is asked for. Featured hashtags are fetched each time a loader is set and
 * delivered to the fragment on the Android main thread.
 */
package com.zenmelio.steller.ui.feed.search.hashtag;

import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.feed.Loader;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.service.story.Hashtag;
import com.zenmelio.steller.data.service.story.HashtagService;
import com.zenmelio.steller.ui.feed.search.SearchPresenter;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.SerialSubscription;

public class HashtagSearchPresenter extends SearchPresenter<Hashtag> {

    private static final Logger logger = LoggerFactory.getLogger(HashtagSearchPresenter.class);

    private HashtagService service;
    /**
     * Holds only the latest featured-hashtags request: setting a new one unsubscribes the previous
     * one, and onDestroy ends it.
     */
    private final SerialSubscription featuredHashtagsSubscription = new SerialSubscription();

    @Inject
    public HashtagSearchPresenter() {
        super(false);
    }

    @Override
    protected Observable<CursorableList<Hashtag>> getQueryResults(String query, String cursor) {
        return service.find(query);
    }

    @Override
    protected void onSearch() {
        // Do nothing
    }

    public void onHashtagClick(Hashtag hashtag) {
        navigator().navigateToHashtag(hashtag.getValue());
    }

    public void onKeywordClick(String keyword) {
        navigator().navigateToKeyword(keyword);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.featuredHashtagsSubscription.unsubscribe();
    }

    @Override
    protected void onUserComponent(UserComponent userComponent) {
        service = userComponent.hashtagService();
    }

    @Override
    public void setLoader(Loader<Hashtag> loader) {
        HashtagSearchFragment view = (HashtagSearchFragment) this.view;
        // Failures are only logged as warnings, so a missing featured list does not stop the
        // search feed that super.setLoader starts.
        featuredHashtagsSubscription.set(service.featured()
            .observeOn(AndroidSchedulers.mainThread())
            .lift(pauseWhileNotResumed())
            .subscribe(view::setFeaturedHashtags, e -> logger.warn("Failed to load featured hashtags", e)));
        super.setLoader(loader);
    }
}
