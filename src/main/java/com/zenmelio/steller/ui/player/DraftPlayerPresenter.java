/*
 * Plays a saved draft in a pager: the draft stream waits until the view has been laid out, then
 * configures the pager and preloads the draft's pages. Each page's layout item loads its own
 * resources only after two things have happened, in either order: the pager has created the item
 * (createLayoutItemForPage) and the preloader has finished that page (onPageLoaded). The shared
 * pagesReadyForLayout set and pageLayoutItemMap let whichever event comes second start the
 * loading. setView must run before onLayout and load, because it creates the laidOut subject they
 * both use. draftId and draftService must be set before load runs.
 */
package com.zenmelio.steller.ui.player;

import com.zenmelio.common.data.model.Entities;
import com.zenmelio.common.rx.CompletableSubject;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.common.ui.text.Spans;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.db.draft.Draft;
import com.zenmelio.steller.data.service.draft.DraftService;
import com.zenmelio.steller.ui.common.Dimension;
import com.zenmelio.steller.ui.common.loader.PagePreloaderFactory;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;
import com.zenmelio.steller.ui.player.page.LayoutItem;
import com.zenmelio.steller.ui.player.page.PageFactory;
import com.zenmelio.steller.ui.player.page.PageLayoutItem;
import com.zenmelio.steller.ui.player.pager.StoryPagerAdapterDataSource;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.subscriptions.SerialSubscription;

public class DraftPlayerPresenter
        extends UserScopedPresenter
        implements StoryPagerAdapterDataSource, Spans.EntityListener {

    private static final Logger logger = LoggerFactory.getLogger(DraftPlayerPresenter.class);

    /**
     * Holds the single draft subscription; setting a new one unsubscribes the previous.
     */
    private final SerialSubscription draftSubscription = new SerialSubscription();
    private Long draftId;
    private DraftService draftService;
    private DraftPlayerFragment view;

    /**
     * Completes in onLayout; load delays the draft until then. A fresh subject per setView means a
     * new view must lay out again before any draft is delivered.
     */
    private CompletableSubject laidOut;

    /**
     * Positions whose preload has finished. Entries are never removed, so an item recreated for
     * such a position loads its resources at once.
     */
    private final Set<Integer> pagesReadyForLayout = new HashSet<>();
    /**
     * Live layout items keyed by page position, so a preload that finishes later can find its
     * item.
     */
    private final Map<Integer, PageLayoutItem> pageLayoutItemMap = new HashMap<>();

    /**
     * Set after the first draft is handled, so later emissions of the draft stream do not
     * configure the pager or preload pages twice.
     */
    private boolean loaded = false;
    private final PagePreloaderFactory pagePreloaderFactory;
    private final PageFactory pageFactory;

    @Inject
    public DraftPlayerPresenter(PagePreloaderFactory pagePreloaderFactory, PageFactory pageFactory) {
        this.pagePreloaderFactory = pagePreloaderFactory;
        this.pageFactory = pageFactory;

        register(draftSubscription);
    }

    public void setView(DraftPlayerFragment view) {
        this.view = view;

        laidOut = CompletableSubject.create();
    }

    public void onAttach(long draftId) {
        this.draftId = draftId;
    }

    public void onLayout(int drawerRight, int offsetY) {
        final Dimension maxDimension = Dimension.constrainToStory(drawerRight, offsetY);
        view.setPagerDimensions(maxDimension);
        // Centres the pager horizontally and puts a quarter of the spare height above it. For
        // example, with drawerRight 1080 and a constrained width of 960, the left padding is 60
        // and the scale below is 960 / 320 = 3.0.
        view.setToolbarPadding((drawerRight - maxDimension.width) / 2, (offsetY - maxDimension.height) / 4);
        pageFactory.setScale(maxDimension.width / 320f);
        // The scale is set before completion, so pages built after the draft arrives use it.
        laidOut.onCompleted();
    }

    @Override
    public PageLayoutItem createLayoutItemForPage(final Page page) {
        final int pagePosition = page.getPagePosition();

        final PageLayoutItem pageLayoutItem = pageFactory.createPage(page);
        // The item starts with its loading indicator shown; loadResourcesForPageLayoutItem hides
        // it when the resources are done.
        pageLayoutItem.setState(LayoutItem.State.PLAYING);
        pageLayoutItem.setEntityListener(this);
        pageLayoutItem.showLoading(true);
        pageLayoutItemMap.put(pagePosition, pageLayoutItem);

        // If that page has already been preloaded, load its resources now;
        // otherwise onPageLoaded() does it later.
        if (pagesReadyForLayout.contains(pagePosition)) {
            loadResourcesForPageLayoutItem(pagePosition, pageLayoutItem);
        }

        return pageLayoutItem;
    }

    @Override
    public void onDestroyedLayoutItem(final int position) {
        // Removing the item means a preload that finishes later will not load resources for a
        // destroyed page.
        final PageLayoutItem pageLayoutItem = pageLayoutItemMap.remove(position);
        if (pageLayoutItem != null) {
            // Detach the listeners from the destroyed item.
            pageLayoutItem.setListener(null);
            pageLayoutItem.setEntityListener(null);
        }
    }

    @Override
    protected void onUserComponent(UserComponent component) {
        draftService = component.draftService();
    }

    @Override
    protected void load() {
        // Emits only after laidOut completes, is delivered on the main thread, and is held while
        // the presenter is not resumed. Errors hide the progress bar and show the generic error.
        draftSubscription.set(draftService.get(draftId)
                // Until Draft is laid out do not start loading.
                .compose(Observables.<Draft>delay(laidOut))
                .observeOn(schedulers.forMainThread())
                // Hold emissions while the presenter is not resumed.
                .lift(this.<Draft>pauseWhileNotResumed())
                .subscribe(draft -> onDraftLoaded(draft), throwable -> {
                    logger.info("Error loading draft: ", throwable);
                    view.hideProgressBar();
                    view.showGenericError();
                }));
    }

    final void onDraftLoaded(Draft draft) {
        // Only the first loaded draft is handled.
        if (loaded) {
            return;
        }

        // The pager is configured before preloading starts, so the pager's page creation and the
        // preload run side by side.
        view.configurePager(draft);

        // Preload the draft's pages
        register(pagePreloaderFactory.create(draft.getPages()).preload()
                .observeOn(schedulers.forMainThread())
                // See this.load()
                .lift(this.<Page>pauseWhileNotResumed())
                .subscribe(page -> onPageLoaded(page.getPagePosition()), throwable -> {
                    logger.info("Error preloading page: ", throwable);
                    view.hideProgressBar();
                    view.showGenericError();
                }));

        loaded = true;
    }

    private void onPageLoaded(final int position) {
        // Records readiness first, so an item created later still finds it in
        // createLayoutItemForPage.
        pagesReadyForLayout.add(position);
        final PageLayoutItem pageLayoutItem = pageLayoutItemMap.get(position);
        if (pageLayoutItem != null) {
            loadResourcesForPageLayoutItem(position, pageLayoutItem);
        }
    }

    /**
     * Only completion of the item's loaded() stream matters; emitted values are ignored. On
     * completion it hides the item's spinner and tells the view that the page at this position is
     * ready. Errors show the same generic error as the other streams.
     */
    private void loadResourcesForPageLayoutItem(final int position, final PageLayoutItem pageLayoutItem) {
        register(pageLayoutItem.loaded()
                .observeOn(schedulers.forMainThread())
                .subscribe(Observables::noop, throwable -> {
                            logger.info("Error loading resources for page: ", throwable);
                            view.hideProgressBar();
                            view.showGenericError();
                        },
                        () -> {
                            pageLayoutItem.showLoading(false);
                            view.onPageLayoutReady(position);
                        }));
    }

    @Override
    public void onClickEntity(Entities.Entity entity) {
        navigator().navigateToEntity(entity);
    }

    public void onEditClick() {
        // Opens the editor for the same draft, then closes this player.
        activityNavigator.navigateToEditDraft(draftId);
        view.finish();
    }

    public void onSwipeDown() {
        view.finish();
    }
}
