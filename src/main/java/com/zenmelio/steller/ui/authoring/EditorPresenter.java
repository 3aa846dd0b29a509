/*
 * Drives the story draft editor: it takes the draft from the authoring presenter, waits until the
 * view has been laid out, then configures the pager and preloads page resources, building page
 * layout items on demand for the pager. A State value records which editing overlay is open
 * (paragraph, crop, media replacement, template, add page or reorder). Every commit or cancel
 * callback hides its overlay and returns to VIEW_PAGES, and the state survives recreation through
 * the saved-instance bundle. Edited pages go back through the authoring presenter and are then
 * invalidated in the view. Warnings for story size, video length and page count are recomputed on
 * resume, page selection and deletion once the user's capabilities have loaded.
 */
package com.zenmelio.steller.ui.authoring;

import static com.zenmelio.steller.ui.common.Constants.STORY_LAYOUT_WIDTH;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.Formatter;

import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.rx.CompletableSubject;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.common.ConnectivityChecker;
import com.zenmelio.steller.common.Layers;
import com.zenmelio.steller.data.api.template.TemplateCategory;
import com.zenmelio.steller.data.common.model.page.Layer;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.common.model.page.layer.MediaLayer;
import com.zenmelio.steller.data.common.model.page.layer.Paragraph;
import com.zenmelio.steller.data.common.model.page.layer.Picture;
import com.zenmelio.steller.data.common.model.page.layer.Video;
import com.zenmelio.steller.data.common.model.page.layer.media.PictureMedia;
import com.zenmelio.steller.data.common.model.page.layer.media.VideoMedia;
import com.zenmelio.steller.data.db.draft.Draft;
import com.zenmelio.steller.data.service.authentication.Capabilities;
import com.zenmelio.steller.data.service.common.ModelCloner;
import com.zenmelio.steller.data.service.user.UserService;
import com.zenmelio.steller.ui.common.Dimension;
import com.zenmelio.steller.ui.common.PermissionsHandler;
import com.zenmelio.steller.ui.common.loader.PagePreloaderFactory;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;
import com.zenmelio.steller.ui.player.page.LayerLayoutItem;
import com.zenmelio.steller.ui.player.page.LayoutItem;
import com.zenmelio.steller.ui.player.page.PageFactory;
import com.zenmelio.steller.ui.player.page.PageLayoutItem;
import com.zenmelio.steller.ui.player.page.PageLayoutItemListener;
import com.zenmelio.steller.ui.player.page.ParagraphLayoutItem;
import com.zenmelio.steller.ui.player.page.PictureLayoutItem;
import com.zenmelio.steller.ui.player.page.VideoLayoutItem;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.SerialSubscription;

/**
 * Acts as the pager adapter's data source and listener and as the listener of every page layout
 * item it creates, so page events from both sources arrive here.
 */
public class EditorPresenter extends UserScopedPresenter
        implements EditorAdapter.DataSource, EditorAdapter.Listener, PageLayoutItemListener {
    private static final Logger logger = LoggerFactory.getLogger(EditorPresenter.class);

    /**
     * The cap is compared against a video's original duration in milliseconds and shown to the
     * user in seconds, so 15_000 becomes 15.
     */
    private static final long MAX_VIDEO_DURATION_MS = 15_000;
    /**
     * Bundle key under which the current State enum is saved and restored.
     */
    private static final String STATE_KEY = "com.zenmelio.steller.authoring.editor.state";

    /**
     * Request codes handed to PermissionsHandler; the results come back through
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_MEDIA_PERMISSIONS = 100;
    private static final int REQUEST_MEDIA_PERMISSIONS_RATIONALE = 101;

    private final AuthoringPresenter authoringPresenter;
    private final PagePreloaderFactory pagePreloaderFactory;
    private final PageFactory pageFactory;
    private final ConnectivityChecker connectivityChecker;

    /**
     * Ids of pages whose preload has finished, kept so that a layout item created later can start
     * loading at once.
     */
    private final Set<Integer> pagesReadyForLayout = new HashSet<>();
    /**
     * Live layout items by page id, added in createLayoutItemForPage and removed when an item is
     * destroyed or its page deleted; whichever of preload completion or item creation happens
     * second starts resource loading.
     */
    private final Map<Integer, PageLayoutItem> pageLayoutItemMap = new HashMap<>();

    /**
     * Holds the user subscription so that a repeated load() replaces the previous one, and is
     * registered so the presenter releases it.
     */
    private final SerialSubscription userSubscription = new SerialSubscription();
    private State state;

    private EditorFragment view;
    private Draft draft;

    /**
     * Completes once onLayout has run and is recreated for each new view, so pager setup waits for
     * that view's first layout.
     */
    private CompletableSubject laidOut;
    /**
     * True only after a full preload has completed; onResume then skips preloading and replays the
     * pages as already loaded.
     */
    private boolean preloaded;

    private UserService userService;
    private Capabilities capabilities;
    private PermissionsHandler checkStorage;
    /**
     * Layer to replace, kept when the storage permission grant is still pending; onResume shows
     * the picker for it and clears it.
     */
    private Layer replaceMediaLayer;

    /**
     * Which editing overlay is open, which also decides what onResume, onPause and onEditParagraph
     * do.
     */
    private enum State {
        VIEW_PAGES,
        EDIT_PARAGRAPH,
        EDIT_MEDIA,
        REPLACE_MEDIA,
        REPLACE_TEMPLATE,
        ADD_PAGE,
        REORDER_PAGES,
    }

    @Inject
    public EditorPresenter(AuthoringPresenter authoringPresenter,
                           PagePreloaderFactory pagePreloaderFactory,
                           PageFactory pageFactory,
                           ConnectivityChecker connectivityChecker) {
        this.authoringPresenter = authoringPresenter;
        this.pagePreloaderFactory = pagePreloaderFactory;
        this.pageFactory = pageFactory;
        this.connectivityChecker = connectivityChecker;

        // Starts with no overlay open; onRestoreInstanceState may replace this value afterwards.
        this.state = State.VIEW_PAGES;

        register(userSubscription);
    }

    public void setView(EditorFragment view) {
        this.view = view;
        // A fresh subject per view means the pager is not configured until the new view reports
        // its layout.
        laidOut = CompletableSubject.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The draft is read again on every resume, so later calls use the authoring presenter's
        // current draft.
        draft = authoringPresenter.getDraft();

        updateLimitsDisplay();

        if (preloaded) {
            showDraft();
        } else {
            preloadPages();
        }

        // Show replace media layer if it was set.
        if (state == State.REPLACE_MEDIA && replaceMediaLayer != null) {
            // Cleared after use so that a later resume does not reopen the picker.
            view.showReplaceMedia(replaceMediaLayer);
            replaceMediaLayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The current page is passivated only while pages are being viewed; with an overlay open
        // the call is skipped.
        if (state == State.VIEW_PAGES) {
            view.passivateCurrentPage();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        // State is an enum and therefore Serializable, so it is stored in the bundle as is.
        outState.putSerializable(STATE_KEY, state);
        logger.info("onSaveInstanceState: state = {}", state);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        State newState = (State) savedInstanceState.getSerializable(STATE_KEY);
        // A bundle without the key leaves the current state, VIEW_PAGES by default.
        if (newState != null) {
            state = newState;
            logger.info("onRestoreInstanceState: restored state: {}", newState);
        }
    }

    public void onLayout(final int width, final int height) {
        // The scale is the constrained page width over the layout width; a page half as wide as
        // STORY_LAYOUT_WIDTH gives 0.5.
        Dimension pageSize = Dimension.constrainToStory(width, height);
        view.setPageSize(pageSize);
        pageFactory.setScale(pageSize.width / (float) STORY_LAYOUT_WIDTH);

        // The save button is hidden only when editing an existing story.
        view.setSaveButtonVisibility(draft.getType() != Draft.Type.EDIT_STORY);

        // Completing here releases any pending preloadPages or showDraft chain.
        laidOut.onCompleted();
        view.initializePager(draft);
    }

    @Override
    protected void onUserComponent(UserComponent userComponent) {
        this.userService = userComponent.userService();
    }

    @Override
    protected void load() {
        view.setEnabled(false);

        // Emits the cached user first and then the API result, so the capabilities may be set
        // twice, the second time with fresher data; the view is enabled on the first value.
        userSubscription.set(userService.self(FetchStrategy.CACHED_ONLY)
                .concatWith(userService.self(FetchStrategy.API_WITH_FALLBACK))
                .observeOn(AndroidSchedulers.mainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(user -> {

                    // Stays null until this first emission; showAddPage and the limit checks read
                    // it, and updateLimitsDisplay skips the checks while it is null.
                    capabilities = user.getCapabilities();
                    view.setEnabled(true);

                }, error -> {
                    logger.info("Failed loading self: ", error);
                    view.showGenericError();
                }));
    }

    private void preloadPages() {
        // Reset so that a resume before this run completes starts the preload again.
        this.preloaded = false;
        // Once layout is done, the pager is configured and the current page selected, then every
        // preloaded page is marked ready as it arrives on the main thread.
        register(laidOut.observeOn(schedulers.forMainThread())
                .andThen(Observable.defer(() -> {
                    view.configurePager();
                    if (state == State.VIEW_PAGES) {
                        view.onPageSelected(view.getCurrentPage());
                    }
                    // Deferred so the pages are read from the draft only after layout, when the
                    // chain is subscribed to.
                    return pagePreloaderFactory.create(draft.getPages()).preload();
                }))
                .observeOn(schedulers.forMainThread())
                .subscribe(page -> {
                    onLoadedPage(page.getPageId());
                }, e -> {
                    logger.warn("Error preloading draft", e);
                    // Network failures get a specific message; any other error shows the generic
                    // one.
                    if (connectivityChecker.isNetworkError(e)) {
                        view.showError(R.string.network_error);
                    } else {
                        view.showGenericError();
                    }
                }, () -> {
                    // Set only on completion, never on error, so a failed preload is retried on
                    // the next resume.
                    this.preloaded = true;
                }));
    }

    /**
     * Same pager setup as preloadPages, but marks every page ready straight away because its
     * resources were already preloaded.
     */
    private void showDraft() {
        register(laidOut.observeOn(schedulers.forMainThread())
                .subscribe(() -> {
                    view.configurePager();
                    if (state == State.VIEW_PAGES) {
                        view.onPageSelected(view.getCurrentPage());
                    }
                    for (Page p : draft.getPages()) {
                        onLoadedPage(p.getPageId());
                    }
                }, Observables::onErrorLog));
    }

    private void onLoadedPage(int pageId) {
        // Recording the id first lets an item created later start loading in
        // createLayoutItemForPage.
        pagesReadyForLayout.add(pageId);
        PageLayoutItem layoutItem = pageLayoutItemMap.get(pageId);
        if (layoutItem != null) {
            loadResourcesForPageLayoutItem(layoutItem);
        }
    }

    /**
     * Waits for the item's resources; completion hides its spinner, a network error shows a
     * message and hides the spinner, and any other error leaves the spinner shown.
     */
    private void loadResourcesForPageLayoutItem(PageLayoutItem layoutItem) {
        register(layoutItem.loaded().observeOn(schedulers.forMainThread())
                .lift(pauseWhileNotResumed())
                .subscribe(Observables::noop, e -> {
                    logger.warn("Error loading page {}: ",
                            layoutItem.getModel().getPagePosition(), e);
                    if (connectivityChecker.isNetworkError(e)) {
                        view.showError(R.string.network_error);
                        layoutItem.showLoading(false);
                    } else {
                        view.showGenericError();
                    }
                }, () -> layoutItem.showLoading(false)));
    }

    /**
     * Builds an authoring-mode item with its spinner on and tracks it by page id; if the page was
     * already preloaded, resource loading starts immediately.
     */
    @Override
    public PageLayoutItem createLayoutItemForPage(Page page) {
        int pageId = page.getPageId();
        PageLayoutItem layoutItem = pageFactory.createPage(page);
        layoutItem.setState(LayoutItem.State.AUTHORING);
        layoutItem.setListener(this);
        layoutItem.showLoading(true);
        pageLayoutItemMap.put(pageId, layoutItem);

        if (pagesReadyForLayout.contains(pageId)) {
            loadResourcesForPageLayoutItem(layoutItem);
        }

        return layoutItem;
    }

    @Override
    public void onLayoutItemDestroyed(int pageId) {
        // Drops the item so later lookups by page id return null instead of a destroyed item.
        pageLayoutItemMap.remove(pageId);
    }

    @Override
    public void onDeletedPage(int pageId) {
        logger.info("OnDeletePage(pageId={})", pageId);
        // A missing id gives -1, in which case each page's position and id is logged.
        int pagePosition = draft.pagePositionFromPageId(pageId);
        if (pagePosition == -1) {
            for (Page p : draft.getPages()) {
                logger.info("position = {}, pageId = {}", p.getPagePosition(), p.getPageId());
            }
        }
        // The current page is passivated before removal so the page that takes its place can be
        // activated afterwards.
        if (view.getCurrentPage() == pagePosition) {
            view.passivateCurrentPage();
        }

        draft.removePage(pagePosition);
        pageLayoutItemMap.remove(pageId);
        authoringPresenter.onPageDeleted(pageId);

        // Deleting the last page closes any reorder view and opens the add-page screen; otherwise
        // the page now at the current position is activated.
        if (draft.getPageCount() == 0) {
            if (state == State.REORDER_PAGES) {
                // The deleted id is no longer in the draft, so onFinishedReorder finds -1 and only
                // hides the reorder view.
                onFinishedReorder(pageId);
            }
            showAddPage();
        } else if (view.getCurrentPage() == pagePosition) {
            view.activateCurrentPage();
        }
        updateLimitsDisplay();
    }

    @Override
    public void onSelectedPage(int pageId) {
        int position = draft.pagePositionFromPageId(pageId);
        // Moves the pager to the chosen page with animation.
        view.setCurrentPage(position, true);
    }

    @Override
    public void onPagePositionChanged(@EditorPageHolder.PagePosition int position) {
        // The flag tells the view whether the draft edits an existing story.
        view.showDeletePageControls(position, draft.getType() == Draft.Type.EDIT_STORY);
    }

    public void onEditParagraph(Paragraph paragraph) {
        // Switching from crop to paragraph editing saves the crop and closes it first.
        if (state == State.EDIT_MEDIA) {
            view.getCropper().save();
            view.hideCrop();
        }

        view.showParagraphEditing(draft.getPages().get(view.getCurrentPage()),
                pageFactory.getScale(), paragraph.getId());
        state = State.EDIT_PARAGRAPH;
    }

    public void onPagerScrolled() {
        // Hides the context menu on every live page while the pager scrolls.
        for (PageLayoutItem layoutItem : pageLayoutItemMap.values()) {
            if (layoutItem != null) {
                layoutItem.hideContextMenu();
            }
        }
    }

    public void onPageSelected(int pagePosition) {
        updateLimitsDisplay();
    }

    @Override
    public void onEditParagraph(ParagraphLayoutItem item) {
        onEditParagraph(item.getModel());
    }

    @Override
    public void onReplacePicture(PictureLayoutItem item) {
        onReplaceMedia(item.getModel());
    }

    @Override
    public void onReplaceVideo(VideoLayoutItem item) {
        onReplaceMedia(item.getModel());
    }

    private void onReplaceMedia(Layer layer) {
        // Replacement runs only once storage access is granted; on denial the current page is
        // passivated.
        PermissionsHandler.OnGranted granted = pending -> replaceMedia(pending, layer);
        checkStorage = PermissionsHandler.checkStorage(view, granted,
                view::passivateCurrentPage,
                REQUEST_MEDIA_PERMISSIONS, REQUEST_MEDIA_PERMISSIONS_RATIONALE);
    }

    private void replaceMedia(boolean pending, Layer layer) {
        state = State.REPLACE_MEDIA;
        // A grant that arrives while pending only stores the layer, and onResume opens the picker
        // later.
        if (pending) {
            replaceMediaLayer = layer;
        } else {
            view.showReplaceMedia(layer);
        }
    }

    @Override
    public void onEditPicture(PictureLayoutItem item) {
        // The tapped item is not used; the crop opens for the current page, and only if that page
        // has a live layout item.
        int pageId = draft.pageIdFromPagePosition(view.getCurrentPage());
        PageLayoutItem layoutItem = pageLayoutItemMap.get(pageId);

        if (layoutItem != null) {
            view.showCrop(draft.getPages().get(view.getCurrentPage()), pageFactory.getScale());
            state = State.EDIT_MEDIA;
        }
    }

    @Override
    public void onEditVideo(VideoLayoutItem item) {
        // Same flow as onEditPicture: the crop opens for the current page if its item exists.
        int pageId = draft.pageIdFromPagePosition(view.getCurrentPage());
        PageLayoutItem layoutItem = pageLayoutItemMap.get(pageId);

        if (layoutItem != null) {
            view.showCrop(draft.getPages().get(view.getCurrentPage()), pageFactory.getScale());
            state = State.EDIT_MEDIA;
        }
    }

    public void showTemplateList() {
        int pageId = draft.pageIdFromPagePosition(view.getCurrentPage());
        PageLayoutItem layoutItem = pageLayoutItemMap.get(pageId);

        if (layoutItem != null) {
            // Any picture makes the category IMAGE, otherwise any video makes it VIDEO, otherwise
            // TEXT; a page with one picture and one video gives IMAGE.
            int imageLayerCount = layoutItem.getChildrenOfType(PictureLayoutItem.class, true).size();
            int videoLayerCount = layoutItem.getChildrenOfType(VideoLayoutItem.class, true).size();

            TemplateCategory category = imageLayerCount > 0 ? TemplateCategory.IMAGE :
                    videoLayerCount > 0 ? TemplateCategory.VIDEO : TemplateCategory.TEXT;

            view.showTemplateList(category, draft.getPages().get(view.getCurrentPage()), draft.getThemeId());
            state = State.REPLACE_TEMPLATE;
        }
    }

    public void showAddPage() {
        // Remaining room is the page cap minus the current count, for example a cap of 10 with 7
        // pages gives 3.
        int maxNewPages = (int) capabilities.getMaxPagesPerStory() - draft.getPageCount();

        view.showAddPage(maxNewPages);
        state = State.ADD_PAGE;
    }

    public void reorderPages() {
        view.showReorderPages();
        state = State.REORDER_PAGES;
    }

    public void onSaveStory() {
        view.dismissDialog();
        authoringPresenter.onSaveDraft();
    }

    public void onPublish() {
        view.showProgress(true);
        view.setEnabled(false);
        authoringPresenter.onPublish();
    }

    public void onPagesAdded(List<Page> pages) {
        // Preloads again so the new pages get loaded; laidOut has already completed, so the chain
        // runs at once.
        preloadPages();
        authoringPresenter.onPagesAdded(pages);
        view.hideAddPage();
        state = State.VIEW_PAGES;

        if (!pages.isEmpty()) {
            // Select the first added page on a later pass of the main loop.
            new Handler().post(() -> view.setCurrentPage(pages.get(0).getPagePosition(), true));
        }
    }

    public void onCancelAddingPage() {
        view.hideAddPage();
        state = State.VIEW_PAGES;

        // Cancelling with no pages left, for example after deleting the last one, discards the
        // whole draft.
        if (draft.getPageCount() == 0) {
            authoringPresenter.onDiscardDraft();
        }
    }

    private void updatePage(Page page) {
        // Saves through the authoring presenter first, then redraws the page in the view.
        authoringPresenter.updatePage(page);
        view.invalidatePage(page);
    }

    public void onFinishedEditing(Page page) {
        updatePage(page);
        view.hideParagraphEditing();
        state = State.VIEW_PAGES;
    }

    public void onCommitCrop(Page page) {
        view.hideCrop();
        state = State.VIEW_PAGES;
        updatePage(page);
    }

    public void onCancelCrop() {
        view.hideCrop();
        state = State.VIEW_PAGES;
    }

    public void onCommitTemplateChange(Page page) {
        view.hideTemplateList();
        updatePage(page);

        // Show context menu of the last editable media layer
        PageLayoutItem pageItem = pageLayoutItemMap.get(page.getPageId());
        // Keeps only editable picture and video layers; the context menu opens on the last one,
        // and only when there are at least two, so two editable pictures open the menu on the
        // second.
        List mediaItems = pageItem.getChildren(child -> {
            LayerLayoutItem layerItem = child;
            return layerItem.getModel().isEditable() && (layerItem instanceof PictureLayoutItem ||
                    layerItem instanceof VideoLayoutItem);
        });
        if (mediaItems.size() > 1) {
            pageItem.showContextMenu((LayerLayoutItem) mediaItems.get(mediaItems.size() - 1));
        }

        state = State.VIEW_PAGES;
    }

    public void onCancelTemplateChange() {
        view.hideTemplateList();
        state = State.VIEW_PAGES;
    }

    public void onFinishedReorder(int pageId) {
        view.hideReorder();
        state = State.VIEW_PAGES;
        int position = draft.pagePositionFromPageId(pageId);
        if (position != -1) {
            view.setCurrentPage(position, false);
        }
    }

    public void onSelectReplacement(Layer layer) {
        view.hideReplaceMedia();
        // The current page is cloned and the clone edited, then passed to updatePage; a layer with
        // the same id gets the replacement's original media and a fresh, empty display media.
        Page page = ModelCloner.INSTANCE.clone(draft.getPages().get(view.getCurrentPage()));
        Layer existing = Layers.findFirst(page.getLayers(), Layers.withId(layer.getId()));
        if (existing instanceof Picture) {
            Picture existingImageLayer = (Picture) existing;
            existingImageLayer.setOriginal(((Picture) layer).getOriginal());
            existingImageLayer.setDisplay(new PictureMedia());
        } else if (existing instanceof Video) {
            Video existingVideoLayer = (Video) existing;
            existingVideoLayer.setOriginal(((Video) layer).getOriginal());
            existingVideoLayer.setDisplay(new VideoMedia());
        }
        updatePage(page);
        state = State.VIEW_PAGES;
    }

    public void onCancelReplacement() {
        view.hideReplaceMedia();
        state = State.VIEW_PAGES;
    }

    public void onCancelSaveDiscard() {
        view.dismissDialog();
    }

    public void onDiscardStory() {
        view.dismissDialog();
        view.showConfirmDiscardAlert(draft.getType());
    }

    public void onConfirmDiscardStory() {
        authoringPresenter.onDiscardDraft();
    }

    public boolean onBackPressed() {
        // If undockAllPages returns false, the save or discard dialog is shown; the method always
        // returns true, so the press counts as handled.
        if (!view.undockAllPages()) {
            view.showSaveDiscardDialog(draft.getType());
        }
        return true;
    }

    private boolean showStoryPageLimit() {
        // The limit counts as reached at equality, so a cap of 10 with 10 pages shows the warning.
        if (draft.getPages().size() < capabilities.getMaxPagesPerStory()) {
            return false;
        } else {
            view.showStoryPageLimit();
            return true;
        }
    }

    private boolean showStorySizeLimit() {
        // Adds up the display sizes of editable media layers on every page; layers without a
        // display add nothing, and only the excess over the cap is formatted and shown.
        long size = 0;
        for (Page page : draft.getPages()) {
            for (Layer layer : Layers.find(page.getLayers(), Layers.editableMedia())) {
                MediaLayer editable = (MediaLayer) layer;
                if (editable.getDisplay() != null) {
                    size += editable.getDisplay().getSize();
                }
            }
        }
        long maxWeight = capabilities.getMaxStoryWeight();

        if (size > maxWeight) {
            String excess = Formatter.formatFileSize(view.getContext(), size - maxWeight);
            view.showStorySizeLimit(excess);
            return true;
        } else {
            return false;
        }
    }

    private boolean showVideoLengthLimit() {
        // Checks only the current page; a video whose original runs 16000 ms exceeds 15000 and
        // shows a 15-second limit.
        int pageId = draft.pageIdFromPagePosition(view.getCurrentPage());
        PageLayoutItem page = pageLayoutItemMap.get(pageId);
        if (page != null) {
            for (Layer layer : Layers.find(page.getModel().getLayers(), Layers.editableMedia())) {
                if (layer instanceof Video) {
                    long duration = ((Video) layer).getOriginal().getDuration();
                    if (duration > MAX_VIDEO_DURATION_MS) {
                        view.showVideoLengthLimit(MAX_VIDEO_DURATION_MS / 1000);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Checks run in order of size, video length, then page count, and the first one that shows a
     * warning stops the rest; if none applies, or capabilities are not loaded yet, the warning is
     * hidden.
     */
    public void updateLimitsDisplay() {
        // Nothing is shown or hidden while the view is not bound.
        if (!view.isBound()) {
            return;
        }

        if (capabilities != null &&
                (showStorySizeLimit() || showVideoLengthLimit() || showStoryPageLimit())) {
            return;
        }

        view.hideLimitMessage(null);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are forwarded only once a storage check has been started by a media replacement.
        if (checkStorage != null) {
            checkStorage.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
