/*
 * Drives ParagraphEditingFragment: onAttach stores the page and starting layer id and sets the
 * factory's scale, and setView supplies the fragment. On each resume it rebuilds the page's layout
 * item in authoring mode, freezes its media items and shows it hidden. Once loading ends, it
 * reveals the view and starts editing the stored layer.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter;
import com.zenmelio.steller.ui.player.page.ContainerLayoutItem;
import com.zenmelio.steller.ui.player.page.LayoutItem;
import com.zenmelio.steller.ui.player.page.PageFactory;
import com.zenmelio.steller.ui.player.page.PageLayoutItem;
import com.zenmelio.steller.ui.player.page.ParagraphLayoutItem;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class ParagraphEditingPresenter extends NavigatingPresenter {

    private final PageFactory factory;

    private ParagraphEditingFragment view;
    private Page page;
    /**
     * Set only in onAttach; navigating in the fragment does not update it, so each resume starts
     * editing at this id.
     */
    private int layerId;

    @Inject
    public ParagraphEditingPresenter(PageFactory factory) {
        this.factory = factory;
    }

    public void setView(ParagraphEditingFragment view) {
        this.view = view;
    }

    public void onAttach(Page page, float scale, int initLayerId) {
        this.page = page;
        this.layerId = initLayerId;
        // The scale is set on the factory here, so createPage in onResume uses it.
        factory.setScale(scale);
    }

    public Page getPage() {
        return page;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Kept hidden until the page's loaded stream terminates, so the page is not shown before
        // editing starts.
        view.setVisible(false);

        final PageLayoutItem pageLayoutItem = factory.createPage(page);
        pageLayoutItem.setState(LayoutItem.State.AUTHORING);

        // Freeze the media layout items while paragraphs are edited.
        final List<? extends LayoutItem> mediaLayoutItems = pageLayoutItem.getChildren(
                ContainerLayoutItem.mediaLayoutItems());
        for (LayoutItem layoutItem : mediaLayoutItems) {
            layoutItem.setState(LayoutItem.State.FROZEN);
        }

        // The page is told it became visible and then active before being handed to the view.
        pageLayoutItem.onPageEvent(LayoutItem.Event.DID_BECOME_VISIBLE);
        pageLayoutItem.onPageEvent(LayoutItem.Event.DID_BECOME_ACTIVE);

        view.show(pageLayoutItem);

        // doAfterTerminate runs on completion or on error, so the view is revealed and edit mode
        // entered even if loading fails.
        register(pageLayoutItem.loaded()
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Go directly into edit mode
                    view.setVisible(true);
                    view.setParagraphLayoutItem(layerId);
                })
                .subscribe(BackgroundObserver.get()));
    }

    /**
     * Edits requested by tapping a paragraph go through the same path as navigation, keyed by the
     * paragraph's model id.
     */
    public void onEditParagraph(ParagraphLayoutItem paragraphLayoutItem) {
        view.setParagraphLayoutItem(paragraphLayoutItem.getModel().getId());
    }
}
