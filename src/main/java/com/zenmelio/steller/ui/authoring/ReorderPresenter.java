/*
 * Backs the page-reordering screen. onResume takes the current draft from AuthoringPresenter,
 * onLayout sets the PageFactory scale from the view height and shows the draft, and
 * createPageLayout builds one page preview with video shown as stills. Moves change the draft
 * directly, while deletes, done, publish and back go to the fragment's listener. onResume must run
 * before onLayout, createPageLayout, onMovedPage or onDone, because they all read the draft field.
 */
package com.zenmelio.steller.ui.authoring;

import static com.zenmelio.steller.ui.common.Constants.STORY_LAYOUT_HEIGHT;
import static com.zenmelio.steller.ui.common.Constants.STORY_LAYOUT_WIDTH;

import com.zenmelio.steller.common.Layers;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.db.draft.Draft;
import com.zenmelio.steller.data.service.common.ModelCloner;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter;
import com.zenmelio.steller.ui.player.page.PageFactory;
import com.zenmelio.steller.ui.player.page.PageLayoutItem;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReorderPresenter extends NavigatingPresenter {

    private static final Logger logger = LoggerFactory.getLogger(ReorderPresenter.class);

    /**
     * Each page preview is sized to one third of the available height.
     */
    private static final float PAGE_HEIGHT_RATIO = 1f / 3f;

    private final AuthoringPresenter authoringPresenter;
    private final PageFactory pageFactory;
    private ReorderFragment view;
    private Draft draft;

    @Inject
    public ReorderPresenter(AuthoringPresenter authoringPresenter, PageFactory pageFactory) {
        this.authoringPresenter = authoringPresenter;
        this.pageFactory = pageFactory;
    }

    /**
     * pagePosition indexes draft.getPages(), so it must be within the page count or get fails.
     */
    public PageLayoutItem createPageLayout(int pagePosition) {
        Page page = ModelCloner.INSTANCE.clone(draft.getPages().get(pagePosition));

        // Show video layers as still pictures
        Layers.transform(page.getLayers(), layer -> Layers.videoToPicture(layer));
        return pageFactory.createPage(page);
    }

    public void setView(ReorderFragment view) {
        this.view = view;
    }

    public void onLayout(int width, int height) {
        // Only the height sets the scale: a height of 1800 gives 600 / STORY_LAYOUT_HEIGHT, and
        // the width argument is unused.
        pageFactory.setScale((height * PAGE_HEIGHT_RATIO) / (float) STORY_LAYOUT_HEIGHT);

        view.show(draft);
    }

    @Override
    public void onResume() {
        super.onResume();
        draft = authoringPresenter.getDraft();
    }

    public int getPageWidth() {
        // Uses the same scale as the height, so previews keep the story's proportions; Math.round
        // takes 412.5 to 413.
        return Math.round(pageFactory.getScale() * (float) STORY_LAYOUT_WIDTH);
    }

    public Draft getDraft() {
        return draft;
    }

    public void onCancelDeletePage() {
        // Cancelling a delete undocks every page, which ends up calling onUndocked and hiding the
        // delete controls.
        view.undockAllPages();
    }

    public void onScrolledPages() {
        view.undockAllPages();
    }

    public void onDeletedPage(int pagePosition) {
        // The listener removes the page first; then the delete controls are hidden.
        view.getListener().onDeletedPage(pagePosition);
        view.showDeletePageControls(false);
    }

    public void onMovedPage(int fromPosition, int toPosition) {
        // The move is applied to the draft object taken in onResume.
        draft.movePage(fromPosition, toPosition);
    }

    public void onDone(int currentPageId) {
        // -1 means no page id was given, so the first visible page is used instead.
        if (currentPageId == -1) {
            // Without a page id, fall back to the first visible page.
            int first = view.getFirstVisiblePosition();
            currentPageId = draft.pageIdFromPagePosition(first);
        }
        view.getListener().onFinishedReordering(currentPageId);
    }

    public void onPublish() {
        view.getListener().onPublishStory();
    }

    public void onDocked() {
        view.showDeletePageControls(true);
    }

    public void onUndocked() {
        view.showDeletePageControls(false);
    }

    /**
     * A first back press only undocks docked pages. When undockAllPages returns false, reordering
     * ends at the first visible page. It always returns true, so the host never handles back
     * itself.
     */
    public boolean onBackPressed() {
        logger.info("onBackPressed()");
        if (!view.undockAllPages()) {
            int first = view.getFirstVisiblePosition();
            int currentPageId = draft.pageIdFromPagePosition(first);
            view.getListener().onFinishedReordering(currentPageId);
        }
        return true;
    }
}
