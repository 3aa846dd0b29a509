/*
 * Loads one story for PlayerLoaderFragment and passes the fragment either the story or a fatal
 * error dialog. setView and onAttach store the view and story id, and onUserComponent supplies the
 * story service. load subscribes to the service, delivers results on the main thread, and holds
 * them back while the view is not resumed.
 */
package com.zenmelio.steller.ui.player;

import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.data.service.story.StoryService;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.subscriptions.SerialSubscription;

/**
 * Loads the story for PlayerLoaderFragment.
 */
public class PlayerLoadingPresenter extends UserScopedPresenter {
    private static final Logger logger = LoggerFactory.getLogger(PlayerLoadingPresenter.class);

    private final ConnectivityChecker connectivityChecker;
    /**
     * Holds the current story load. SerialSubscription unsubscribes the previous load whenever
     * load sets a new one, so repeated loads never deliver twice to the view.
     */
    private final SerialSubscription storySubscription = new SerialSubscription();

    private StoryService storyService;
    private PlayerLoaderFragment view;
    private long storyId;

    @Inject
    public PlayerLoadingPresenter(ConnectivityChecker connectivityChecker) {
        this.connectivityChecker = connectivityChecker;
        register(storySubscription);
    }

    public void setView(PlayerLoaderFragment view) {
        this.view = view;
    }

    public void onAttach(long storyId) {
        this.storyId = storyId;
    }

    @Override
    protected void onUserComponent(UserComponent userComponent) {
        storyService = userComponent.storyService();
    }

    @Override
    protected void load() {
        // Reads storyService, storyId and view here, so onUserComponent, onAttach and setView must
        // all have run first. A null storyService or view throws at this point.
        storySubscription.set(storyService.get(storyId, FetchStrategy.API_WITH_FALLBACK)
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(view::showStory, e -> {
                    logger.warn("Error loading story", e);
                    // A network failure shows R.string.network_error, and any other failure shows
                    // R.string.unable_to_open_story. Both are shown through the fatal error
                    // dialog.
                    view.showFatalErrorDialog(connectivityChecker.isNetworkError(e)
                            ? R.string.network_error : R.string.unable_to_open_story);
                }));
    }
}
