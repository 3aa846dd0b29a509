/*
 * Drives the crop screen. onAttach stores the page and applies the scale to the PageFactory. Each
 * onResume builds a fresh page layout item in EDITING state, places it in the fragment, and keeps
 * the fragment hidden until the item's loaded stream ends. Save and cancel pass the stored page to
 * the fragment's listener. A paragraph edit request from the layout item first commits the crop
 * and then hands over the paragraph. setView must be called before onResume, because onResume uses
 * the view without a check.
 */
package com.zenmelio.steller.ui.authoring;

import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter;
import com.zenmelio.steller.ui.player.page.LayoutItem;
import com.zenmelio.steller.ui.player.page.PageFactory;
import com.zenmelio.steller.ui.player.page.PageLayoutItem;
import com.zenmelio.steller.ui.player.page.PageLayoutItemListener;
import com.zenmelio.steller.ui.player.page.ParagraphLayoutItem;
import com.zenmelio.steller.ui.player.page.PictureLayoutItem;
import com.zenmelio.steller.ui.player.page.VideoLayoutItem;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CropPresenter extends NavigatingPresenter implements PageLayoutItemListener {
    private final PageFactory factory;

    private CropFragment view;
    private Page page;
    /**
     * Set on the first paragraph edit request, so repeated callbacks cannot commit or navigate
     * twice; nothing here resets it.
     */
    private boolean switchingToEditing;

    @Inject
    public CropPresenter(PageFactory factory) {
        this.factory = factory;
    }

    public void setView(CropFragment view) {
        this.view = view;
    }

    public void onAttach(Page page, float scale) {
        this.page = page;
        factory.setScale(scale);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The fragment is hidden before the new item is shown, so the page is not displayed
        // half-loaded.
        view.setVisible(false);

        PageLayoutItem layoutItem = factory.createPage(page);
        layoutItem.setListener(this);
        layoutItem.setState(LayoutItem.State.EDITING);
        layoutItem.onPageEvent(LayoutItem.Event.DID_BECOME_VISIBLE);
        layoutItem.onPageEvent(LayoutItem.Event.DID_BECOME_ACTIVE);
        view.show(layoutItem);

        // doAfterTerminate runs on both completion and error, so a failed load still reveals the
        // screen. The subscription is passed to register so NavigatingPresenter can manage it.
        Subscription subscription = layoutItem.loaded()
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> view.setVisible(true))
                .subscribe(BackgroundObserver.get());
        register(subscription);
    }

    public void onSaveClick() {
        view.getListener().onCommitCrop(page);
    }

    public void onCancelClick() {
        view.getListener().onCancelCrop(page);
    }

    @Override
    public void onEditParagraph(ParagraphLayoutItem layoutItem) {
        if (!switchingToEditing) {
            switchingToEditing = true;
            view.getListener().onCommitCrop(page);
            view.getListener().onEditParagraph(layoutItem.getModel());
        }
    }

    /**
     * Picture and video actions are ignored on this screen; only paragraph edits lead anywhere.
     */
    @Override
    public void onEditPicture(PictureLayoutItem layoutItem) {}

    @Override
    public void onEditVideo(VideoLayoutItem layoutItem) {}

    @Override
    public void onReplacePicture(PictureLayoutItem layoutItem) {}

    @Override
    public void onReplaceVideo(VideoLayoutItem layoutItem) {}
}
