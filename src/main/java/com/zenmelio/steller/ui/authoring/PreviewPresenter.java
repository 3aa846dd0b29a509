/*
 * Drives the preview screen: it turns the measured space into a pager size, bar padding and a page
 * scale, then signals laidOut. On resume it waits for that signal on the main thread before
 * configuring the pager with the current draft from AuthoringPresenter, and on pause it cancels
 * that wait and deactivates the pager. As the pager's data source it builds a layout item per
 * page, shows loading on it and hides that once the page's resources finish loading. setView must
 * come first, since it creates the laidOut signal that onLayout and onResume use.
 */
package com.zenmelio.steller.ui.authoring;

import static com.zenmelio.steller.ui.common.Constants.STORY_LAYOUT_WIDTH;

import com.zenmelio.common.rx.CompletableSubject;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.ui.common.Dimension;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter;
import com.zenmelio.steller.ui.player.page.LayoutItem;
import com.zenmelio.steller.ui.player.page.PageFactory;
import com.zenmelio.steller.ui.player.page.PageLayoutItem;
import com.zenmelio.steller.ui.player.pager.StoryPagerAdapterDataSource;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscriber;
import rx.Subscription;

public class PreviewPresenter extends NavigatingPresenter implements StoryPagerAdapterDataSource {
    private static final Logger logger = LoggerFactory.getLogger(PreviewPresenter.class);

    private final AuthoringPresenter authoringPresenter;
    private final PageFactory pageFactory;
    private final SchedulerManager schedulers;

    /**
     * Map of page positions to their corresponding page layout items
     */
    private final Map<Integer, PageLayoutItem> pageLayoutItemMap = new HashMap<>();

    /**
     * Set by setView; every other method relies on it being set.
     */
    private PreviewFragment view;
    /**
     * Recreated on every setView, so each new view gets its own layout signal.
     */
    private CompletableSubject laidOut;
    /**
     * Non-null only between onResume and onPause while the pager setup is pending or done.
     */
    private Subscription pagerSetupSubscription;

    @Inject
    public PreviewPresenter(
            AuthoringPresenter authoringPresenter,
            PageFactory pageFactory,
            SchedulerManager schedulers) {
        this.authoringPresenter = authoringPresenter;
        this.pageFactory = pageFactory;
        this.schedulers = schedulers;
    }

    public void setView(PreviewFragment view) {
        this.view = view;
        this.laidOut = CompletableSubject.create();
    }

    public void onLayout(int width, int height) {
        // For instance, a 400 by 700 space constrained to 360 by 640 gives side padding
        // (400-360)/2 = 20 and top padding (700-640)/4 = 15, using integer division.
        Dimension screenSize = Dimension.constrainToStory(width, height);
        view.setPagerDimensions(screenSize);

        final int sidePadding = (width-screenSize.width)/2;
        final int topPadding = (height-screenSize.height)/4;
        view.setToolbarPadding(sidePadding, topPadding);

        // Scale pages relative to a nominal story width
        final float nominalWidth = STORY_LAYOUT_WIDTH;
        // The float constant makes this a float division; with ints a 360-pixel pager over a
        // larger nominal width would truncate the scale to 0.
        pageFactory.setScale(screenSize.width/nominalWidth);

        // Completing here releases the pager setup that onResume subscribed to.
        laidOut.onCompleted();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops a setup that has not run yet from configuring the pager while paused.
        if (pagerSetupSubscription != null) {
            pagerSetupSubscription.unsubscribe();
            pagerSetupSubscription = null;
        }
        view.setPagerActive(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pager setup waits for the first layout so pages are created after the scale and pager
        // size have been set.
        pagerSetupSubscription = laidOut.observeOn(schedulers.forMainThread())
                .subscribe(
                        () -> {
                            view.configurePager(authoringPresenter.getDraft());
                            view.setPagerActive(true);
                        },
                        Observables::onErrorLog);
    }


    public void onBackClick() {
        view.getListener().onBack();
    }

    public void onPublishClick() {
        view.getListener().onPublish();
    }

    private void loadResourcesForPageLayoutItem(int pagePosition, PageLayoutItem layoutItem) {
        // The subscription is handed to register, and the result is delivered on the main thread
        // because it changes views.
        register(layoutItem.loaded()
                .observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        // Completion is the only signal used; loaded emits no values, so onNext is
                        // empty.
                        layoutItem.showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The position is logged so a failure can be tied to the page that failed.
                        logger.warn("Error loading page: {}", pagePosition, e);
                        view.showGenericError();
                    }

                    @Override
                    public void onNext(Void aVoid) { }
                }));
    }

    @Override
    public PageLayoutItem createLayoutItemForPage(Page page) {
        int pagePosition = page.getPagePosition();
        PageLayoutItem layoutItem = pageFactory.createPage(page);
        // Loading is shown before the resource load starts so the page shows a spinner until
        // loaded completes.
        layoutItem.setState(LayoutItem.State.PLAYING);
        layoutItem.showLoading(true);
        // A second item for the same position replaces the earlier entry.
        pageLayoutItemMap.put(pagePosition, layoutItem);
        loadResourcesForPageLayoutItem(pagePosition, layoutItem);
        return layoutItem;
    }

    @Override
    public void onDestroyedLayoutItem(int pagePosition) {
        // Called when the pager discards a page, keeping the map to pages that still exist.
        pageLayoutItemMap.remove(pagePosition);
    }
}
