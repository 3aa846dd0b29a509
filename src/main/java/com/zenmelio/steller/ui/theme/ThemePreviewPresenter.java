/*
 * Drives a theme preview screen. It loads a theme by id, then that theme's example story, then
 * preloads the story's pages and hands page layout items to a pager through the adapter data
 * source callbacks. Each stream waits on the laidOut subject, which completes in onLayout, so
 * nothing is configured before the page size and scale are set. Two maps keyed by page position
 * link preloaded pages to the layout items the pager has created. A page's resource load starts
 * once both exist, whichever comes first, and a failure at any stage ends in a fatal error dialog.
 */
package com.zenmelio.steller.ui.theme;

import static com.zenmelio.steller.ui.common.Constants.STORY_LAYOUT_WIDTH;

import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.rx.CompletableSubject;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.theme.Theme;
import com.zenmelio.steller.data.service.story.StoryService;
import com.zenmelio.steller.data.service.theme.ThemeService;
import com.zenmelio.steller.ui.common.Dimension;
import com.zenmelio.steller.ui.common.loader.PagePreloaderFactory;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;
import com.zenmelio.steller.ui.player.page.LayoutItem;
import com.zenmelio.steller.ui.player.page.PageFactory;
import com.zenmelio.steller.ui.player.page.PageLayoutItem;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

public class ThemePreviewPresenter extends UserScopedPresenter
        implements ThemePreviewAdapter.DataSource {

    private static final Logger logger
            = LoggerFactory.getLogger(ThemePreviewPresenter.class);

    private final PagePreloaderFactory pagePreloaderFactory;
    private final PageFactory pageFactory;
    private final ConnectivityChecker connectivityChecker;

    /**
     * Set in onUserComponent and read by load and onThemeLoaded, so they stay null until the user
     * component has been delivered.
     */
    private ThemeService themeService;
    private StoryService storyService;

    private ThemePreviewFragment view;

    // Allows theme preview to have a known page dimension before loading the pages
    private CompletableSubject laidOut;

    // Used to hold page layout items that are waiting for resources to be ready
    private final Set<Integer> pagesReadyForLayout = new HashSet<>();
    /**
     * Holds the layout items the pager currently has alive. An entry is added in
     * createLayoutItemForPage and removed in onLayoutItemDestroyed, so onLoadedPage only touches
     * items that still exist.
     */
    private final Map<Integer, PageLayoutItem> pageLayoutItemMap = new HashMap<>();
    // One resource load subscription per page position, emptied when that page's item is destroyed
    private final Map<Integer, SerialSubscription> pageLoadSubscriptions = new HashMap<>();

    /**
     * Set by onCreate and used only when load builds the theme request.
     */
    private long themeId;
    /**
     * Kept from onThemeLoaded because onStoryLoaded later attaches the example story to this same
     * object before configuring the pager.
     */
    private Theme theme;

    /**
     * Setting a SerialSubscription unsubscribes its previous inner subscription, so a repeated
     * load or onThemeLoaded cancels the earlier fetch instead of running both.
     */
    private final SerialSubscription themeSubscription = new SerialSubscription();
    private final SerialSubscription storySubscription = new SerialSubscription();

    @Inject
    public ThemePreviewPresenter(PagePreloaderFactory pagePreloaderFactory,
                                 PageFactory pageFactory,
                                 ConnectivityChecker connectivityChecker) {
        this.pagePreloaderFactory = pagePreloaderFactory;
        this.pageFactory = pageFactory;
        this.connectivityChecker = connectivityChecker;

        // Both holders are registered once, here, so later set calls only swap the inner
        // subscription and never register again.
        register(storySubscription);
        register(themeSubscription);
    }

    public void onCreate(long themeId) {
        this.themeId = themeId;
    }

    public void setView(ThemePreviewFragment view) {
        this.view = view;
        // A new subject per view means streams built after this point wait for this view's own
        // onLayout, even if an earlier view was already laid out.
        laidOut = CompletableSubject.create();
    }

    public void onLayout(int width, int height) {
        final Dimension storyPageSize = Dimension.constrainToStory(width, height);

        view.setPageSize(storyPageSize);

        // TODO: Calculate scale based on size instead of hard coded width
        pageFactory.setScale(storyPageSize.width / (float) STORY_LAYOUT_WIDTH);

        // Completing the subject releases every stream delayed on it in load, onThemeLoaded and
        // onStoryLoaded.
        laidOut.onCompleted();
    }

    @Override
    protected void onUserComponent(UserComponent userComponent) {
        storyService = userComponent.storyService();
        themeService = userComponent.themeService();
    }

    @Override
    protected void load() {
        // The view stays disabled until onThemeLoaded enables it, and it stays disabled if the
        // theme fetch fails.
        view.setEnabled(false);

        // The result is held back until layout completes and then delivered on the main thread
        // through pauseWhileNotResumed. Any error shows the fatal dialog.
        themeSubscription.set(themeService.get(themeId, FetchStrategy.API_WITH_FALLBACK)
                .compose(Observables.delay(laidOut))
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(this::onThemeLoaded,
                        e -> {
                            logger.info("Failure getting theme: ", e);
                            showFatalError(e);
                        }));
    }

    final void onThemeLoaded(Theme theme) {
        this.theme = theme;

        view.configureBackground(theme);
        view.setEnabled(true);

        // The flatMap turns a story with null pages into an IOException, so it takes the same
        // error path as a failed fetch instead of reaching the preloader with no pages.
        storySubscription.set(storyService.get(theme.getExampleStoryId(), FetchStrategy.API_WITH_FALLBACK)
                .flatMap(story -> {
                    if (story.getPages() == null) {
                        return Observable.error(
                                new IOException("Missing full story projection for: "
                                        + theme.getExampleStoryId()));
                    }
                    return Observable.just(story);
                })
                .compose(Observables.delay(laidOut))
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(this::onStoryLoaded,
                        e -> {
                            logger.info("Failure loading story: ", e);
                            showFatalError(e);
                        }));
    }

    final void onStoryLoaded(final Story story) {
        // Waiting on laidOut again, and deferring the body, makes setExampleStory, configurePager
        // and preloader creation run only on the main thread after layout. Each preloaded page
        // then marks its position ready through onLoadedPage.
        register(laidOut.observeOn(schedulers.forMainThread())
                      .andThen(Observable.defer(() -> {
                          theme.setExampleStory(story);

                          view.configurePager(theme);

                          return pagePreloaderFactory.create(story.getPages()).preload();
                      }))
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(page -> onLoadedPage(page.getPagePosition()),
                        e -> {
                            logger.warn("Error preloading preview: ", e);
                            showFatalError(e);
                        }));

    }

    /**
     * Records that a page's data is preloaded. If the pager already holds a layout item for it,
     * that item's resources load now; otherwise createLayoutItemForPage starts them when the item
     * is created.
     */
    private void onLoadedPage(int pagePosition) {
        pagesReadyForLayout.add(pagePosition);

        PageLayoutItem item = pageLayoutItemMap.get(pagePosition);
        if (item != null) {
            loadResourcesForPageLayoutItem(item);

            // Only the page the pager currently shows is reported visible here.
            if (view.getPager().getCurrentItem() == pagePosition)
                view.onUpdatePageVisibility(pagePosition, true);
        }
    }

    /**
     * Keeps one SerialSubscription per page position, created and registered on first use. A
     * repeated load for the same position replaces the earlier one rather than running alongside
     * it. Completion hides the item's loading indicator, and an error shows the fatal dialog.
     */
    private void loadResourcesForPageLayoutItem(PageLayoutItem item) {
        final int position = item.getModel().getPagePosition();
        SerialSubscription pageSubscription = pageLoadSubscriptions.get(position);
        if (pageSubscription == null) {
            pageSubscription = new SerialSubscription();
            pageLoadSubscriptions.put(position, pageSubscription);
            register(pageSubscription);
        }
        pageSubscription.set(item.loaded()
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(Observables::noop,
                        e -> {
                            logger.warn("Error loading page {}: ",
                                    item.getModel().getPagePosition(), e);
                            showFatalError(e);
                        },
                        () -> item.showLoading(false)));
    }

    private void showFatalError(Throwable e) {
        // The dialog text depends on whether the connectivity checker classes the error as a
        // network error.
        if (connectivityChecker.isNetworkError(e)) {
            view.showFatalErrorDialog(R.string.network_error);
        } else {
            view.showFatalErrorDialog(R.string.something_went_wrong);
        }
    }

    @Override
    public PageLayoutItem createLayoutItemForPage(Page page) {
        final PageLayoutItem pageLayoutItem = pageFactory.createPage(page);

        // Start the page in the play state
        pageLayoutItem.setState(LayoutItem.State.PLAYING);
        pageLayoutItem.showLoading(true);

        pageLayoutItemMap.put(page.getPagePosition(), pageLayoutItem);

        // Waits until the layout items resources are loaded in memory before actually loading
        // them into the UI
        if (pagesReadyForLayout.contains(page.getPagePosition())) {
            loadResourcesForPageLayoutItem(pageLayoutItem);
        }

        return pageLayoutItem;
    }

    @Override
    public void onLayoutItemDestroyed(int pagePosition) {
        pageLayoutItemMap.remove(pagePosition);
        SerialSubscription pageSubscription = pageLoadSubscriptions.get(pagePosition);
        if (pageSubscription != null) {
            pageSubscription.set(Subscriptions.empty());
        }
    }
}
