/*
 * Loads topics from the API, maps them to Topic models and routes them through TopicCache under an
 * id or feed key with the caller's FetchStrategy. Follow and unfollow requests go to the API with
 * the signed-in user's id. After each API emission, the stored topic's followed flag is rewritten
 * in a separate background subscription. Callers only see the API call complete and do not wait
 * for the local write.
 */
package com.zenmelio.steller.data.service.topic;

import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.api.topic.TopicApiService;
import com.zenmelio.steller.data.common.Feeds;
import com.zenmelio.steller.data.db.topic.Topic;
import com.zenmelio.steller.data.db.topic.TopicProjections;
import com.zenmelio.steller.data.db.topic.TopicRepository;
import com.zenmelio.steller.data.service.common.ModelMapper;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

@UserScope
public class TopicService {

    private final TopicApiService api;
    private final TopicCache cache;
    private final TopicRepository topicRepository;
    /**
     * Injected under the name auth-user-id and sent with every follow and unfollow request.
     */
    private final long authUserId;

    @Inject
    public TopicService(TopicApiService api,
                        TopicCache cache,
                        TopicRepository topicRepository,
                        @Named("auth-user-id") long authUserId) {
        this.api = api;
        this.cache = cache;
        this.topicRepository = topicRepository;
        this.authUserId = authUserId;
    }

    public Observable<Topic> get(long id, FetchStrategy fetchStrategy) {
        return api.get(id)
                .map(ModelMapper.INSTANCE::from)
                .compose(cache.process(id, TopicProjections.FULL, fetchStrategy));
    }

    public Observable<CursorableList<Topic>> featured(FetchStrategy fetchStrategy) {
        // The raw data is first wrapped in a CursorableList, and fromTopics then converts the
        // whole list. Onboarding differs: its API result goes to fromTopics unchanged.
        return api.featured()
                .map(list -> new CursorableList<>(list.getData()))
                .map(ModelMapper.INSTANCE::fromTopics)
                .compose(cache.process(Feeds.featuredTopics(), fetchStrategy));
    }

    public Observable<Void> follow(long id) {
        // The repository update is subscribed on its own with BackgroundObserver rather than
        // chained. The returned observable therefore emits one Void per API result without waiting
        // for the local save.
        return api.follow(id, authUserId)
                .doOnNext(s -> updateFollowState(id).subscribe(BackgroundObserver.get()))
                .map(Observables::toVoid);
    }

    public Observable<Void> unfollow(long id) {
        // Follows the same path as follow, but clears the followed flag.
        return api.unfollow(id, authUserId)
                .doOnNext(s -> updateUnfollowState(id).subscribe(BackgroundObserver.get()))
                .map(Observables::toVoid);
    }

    public Observable<CursorableList<Topic>> onboarding(FetchStrategy fetchStrategy) {
        return api.onboarding()
                .map(ModelMapper.INSTANCE::fromTopics)
                .compose(cache.process(Feeds.onboardingTopics(), fetchStrategy));
    }

    /**
     * Reads the stored topic with the FULL projection, sets followed to true and saves it back
     * with the same projection. If the repository emits no topic, flatMap never runs and nothing
     * is saved.
     */
    private Observable<Void> updateFollowState(long id) {
        return topicRepository.get(id, TopicProjections.FULL)
                .flatMap(topic -> {
                    topic.setFollowed(true);
                    return topicRepository.save(topic, TopicProjections.FULL);
                })
                .map(Observables::toVoid);
    }

    /**
     * Same read-modify-save sequence as updateFollowState, writing false instead.
     */
    private Observable<Void> updateUnfollowState(long id) {
        return topicRepository.get(id, TopicProjections.FULL)
                .flatMap(topic -> {
                    topic.setFollowed(false);
                    return topicRepository.save(topic, TopicProjections.FULL);
                })
                .map(Observables::toVoid);
    }
}
