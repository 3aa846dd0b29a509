/*
 * Loads a story and its author for the end page and passes them to the fragment. The story id
 * comes from onAttach, the services from onUserComponent and the view from setView, and loading
 * starts from onCreated or load. Both reads use cached data only, are observed on the main thread
 * and pause while the screen is not resumed; errors are only logged.
 */
package com.zenmelio.steller.ui.player.view.endpage;

import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.service.story.StoryService;
import com.zenmelio.steller.data.service.user.UserService;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;

import javax.inject.Inject;

public class EndPagePresenter extends UserScopedPresenter {

    private StoryService storyService;
    private UserService userService;
    private long storyId;

    private EndPageFragment view;

    @Inject
    public EndPagePresenter() {
    }

    public void onAttach(long storyId) {
        this.storyId = storyId;
    }

    @Override
    protected void onUserComponent(UserComponent component) {
        storyService = component.storyService();
        userService = component.userService();
    }

    @Override
    protected void load() {
        loadStory();
    }

    public void onCreated() {
        // The services stay null until onUserComponent runs, so loading is skipped here if they
        // are not yet set.
        if (storyService != null) {
            loadStory();
        }
    }

    private void loadStory() {
        storyService.get(storyId, FetchStrategy.CACHED_ONLY)
                .observeOn(schedulers.forMainThread())
                .lift(this.<Story>pauseWhileNotResumed())
                .subscribe(this::onStoryLoad, Observables::onErrorLog);
    }

    /**
     * Starts the user fetch, then shows the story at once with the user embedded in the story, and
     * shows the separately fetched user when it arrives.
     */
    final void onStoryLoad(Story story) {
        userService.get(story.getUserId(), FetchStrategy.CACHED_ONLY)
                .observeOn(schedulers.forMainThread())
                .lift(this.<User>pauseWhileNotResumed())
                .subscribe(this::onUserLoad, Observables::onErrorLog);
        view.showStory(story);
    }

    final void onUserLoad(User user) {
        view.showUser(user);
    }

    public void setView(EndPageFragment view) {
        this.view = view;
    }

}
