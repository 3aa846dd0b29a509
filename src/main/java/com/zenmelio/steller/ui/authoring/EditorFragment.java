/*
 * Hosts the story editor: a paging view of a draft's pages, plus child screens for paragraph
 * editing, cropping, templates, adding pages, replacing media and reordering, each opened over the
 * editor root. Nearly every user or child-screen event is relayed to the injected EditorPresenter,
 * which in turn drives this fragment through its public methods. Lifecycle order matters:
 * injection in onAttach, presenter state restored in onCreateView, the view handed over in
 * onActivityCreated, and the pager size reported once the first layout completes. The selected
 * page index and the current limit banner are shared state. Each show method disables the editor
 * and passivates the current page; the matching hide method pops the back stack, re-enables the
 * editor and reactivates the page.
 */
package com.zenmelio.steller.ui.authoring;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.ImmutableList;
import com.zenmelio.common.di.Components;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.BackButtonHandler;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.api.template.TemplateCategory;
import com.zenmelio.steller.data.common.model.page.Layer;
import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.common.model.page.layer.Paragraph;
import com.zenmelio.steller.data.db.draft.Draft;
import com.zenmelio.steller.data.service.common.ModelCloner;
import com.zenmelio.steller.ui.common.Dimension;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.Views;
import com.zenmelio.steller.ui.common.view.LockableViewPager;
import com.zenmelio.steller.ui.player.page.LayoutItem;
import com.zenmelio.steller.ui.player.page.PageLayoutItem;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action0;

/**
 * The toolbar, the pager and each child fragment call back through these listener interfaces, and
 * this class mostly relays those calls to the presenter.
 */
public class EditorFragment extends NavigatingFragment implements
        AddPageFragment.Listener, BackButtonHandler, CropFragment.Listener,
        EditorToolbar.Listener, ParagraphEditingFragment.Listener, ReorderFragment.Listener,
        ReplaceMediaFragment.Listener, ViewPager.OnPageChangeListener, TemplateListFragment.Listener {

    private static final Logger logger = LoggerFactory.getLogger(EditorFragment.class);
    /**
     * Tags for child fragments in the child fragment manager; only the crop and paragraph editing
     * tags are also looked up later, the rest are only used when the fragment is added.
     */
    private static final String REPLACE_MEDIA_TAG = "replace_media";
    private static final String CROP_TAG = "crop";
    private static final String PARAGRAPH_EDITING_TAG = "paragraph_editing";
    private static final String TEMPLATE_LIST_TAG = "template_list";
    private static final String ADD_PAGE_TAG = "add_page";
    private static final String REORDER_PAGES_TAG = "reorder_pages";

    /**
     * Keeps one page on each side of the current one alive, so the neighbours drawn in the padded
     * edges (clipping is turned off in onBind) already exist.
     */
    private static final int OFFSCREEN_PAGE_LIMIT = 1;

    public static EditorFragment newInstance() {
        return new EditorFragment();
    }


    @Inject EditorPresenter presenter;

    @BindView(R.id.editor_root) FrameLayout root;
    @BindView(R.id.editor_pager) LockableViewPager pager;
    @BindView(R.id.editor_progress) ProgressBar progressBar;
    @BindView(R.id.editor_overlay) View overlay;
    @BindView(R.id.toolbar) EditorToolbar toolbar;

    @BindView(R.id.save_story_btn) Button saveButton;
    @BindView(R.id.publish_btn) Button publishButton;
    @BindView(R.id.cancel_delete_btn) Button cancelDeleteButton;

    @BindView(R.id.limits_bar) View limitsBar;
    @BindView(R.id.limits_tv) TextView limitsTextView;

    @BindDimen(R.dimen.authoring_page_margin) int pageMargin;

    private EditorAdapter adapter;
    private Dimension pageSize;

    private ReplaceMediaFragment replaceMedia;
    private CropFragment cropper;
    private ParagraphEditingFragment paragraphEditing;
    private TemplateListFragment templateList;
    private AddPageFragment addPage;
    private ReorderFragment reorder;
    /**
     * -1 means no page has been selected yet; onResume only restores the position when this holds
     * a real index, and onPageSelected uses it to find the page being left.
     */
    private int selectedPage = -1;
    private BottomSheetDialog dialog;

    /**
     * Lets the show*Limit methods tell whether their banner is already showing, so they can update
     * it in place instead of fading the old one out first.
     */
    private LimitMsg currentMsg = LimitMsg.NONE;

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to happen here, before onCreateView uses the presenter.
        Components.get(getActivity(), AuthoringComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();
        View view = inflater.inflate(R.layout.fragment_editor, container, false);
        // The presenter restores its state before it receives the view in onActivityCreated.
        presenter.onRestoreInstanceState(savedInstanceState);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.setView(this);
    }

    @Override
    public Unbinder onBind(View view) {
        Unbinder unbinder = ButterKnife.bind(this, view);
        toolbar.setListener(this);
        // With clipping off, pages can draw outside the pager's padding, so parts of the
        // neighbouring pages show at the sides of the current one.
        pager.setClipChildren(false);
        return unbinder;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The pager has no size until it is laid out, so the usable area is reported on first
        // layout, less one margin on each side; for example, a 1080x1920 pager with a 48 px margin
        // gives 984x1824.
        Views.onFirstLayout(pager, () -> {
            // The view may have been unbound by the time the layout callback runs, and ButterKnife
            // then sets bound fields back to null.
            if (pager == null) {
                return;
            }
            presenter.onLayout(
                    pager.getWidth() - (pageMargin * 2),
                    pager.getHeight() - (pageMargin * 2));

            // After the view is recreated, jumps back to the remembered page without animation.
            if (selectedPage != -1) {
                pager.setCurrentItem(selectedPage, false);
            }
        });
    }

    @Override
    public void onUnbind() {
        // Detaches every listener that points back at this fragment or the presenter, because the
        // adapter is kept in a field and outlives the views.
        toolbar.setListener(null);
        pager.removeOnPageChangeListener(this);

        if (adapter != null) {
            adapter.setListener(null);
        }

        super.onUnbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    /**
     * Called when a page's media content has been updated.
     */
    public void onDisplayMediaChanged(Page page) {
        // A media change can alter the story's size, so the limit banners are re-evaluated before
        // the page is redrawn.
        presenter.updateLimitsDisplay();

        if (adapter != null) {
            adapter.refreshPage(page.getPageId());
        }
    }

    public void setPageSize(Dimension pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPage() {
        return pager.getCurrentItem();
    }

    public void setCurrentPage(int position, boolean smoothScroll) {
        pager.setCurrentItem(position, smoothScroll);
    }

    /**
     * Looks the fragment up by tag rather than using the cropper field, so it is still found after
     * recreation; the result is null if no crop screen is added.
     */
    public CropFragment getCropper() {
        return (CropFragment) getChildFragmentManager()
                .findFragmentByTag(CROP_TAG);
    }

    public void initializePager(Draft draft) {
        // The adapter is created once and reused across view recreations. The listener is attached
        // again on every call because onUnbind clears it, and the page change listener is re-added
        // for the same reason.
        if (adapter == null) {
            adapter = new EditorAdapter(getContext(), draft);
            adapter.setDataSource(presenter);
        }
        adapter.setListener(presenter);
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);
        pager.addOnPageChangeListener(this);
    }

    public void configurePager() {
        // Centres the page inside the pager; setPageSize must have been called first. For a pager
        // 1080 wide and a page 985 wide, the left padding is 95/2 = 47 and the right is
        // 1080-985-47 = 48, so any odd pixel goes to the right or bottom.
        final int pageYPadding = (pager.getHeight() - pageSize.height) / 2;
        final int pageXPadding = (pager.getWidth() - pageSize.width) / 2;
        // The gap between pages is half the margin, rounded; a margin of 45 gives 23.
        pager.setPageMargin(Math.round(pageMargin / 2f));
        pager.setPadding(
                pageXPadding,
                pageYPadding,
                pager.getWidth() - pageSize.width - pageXPadding,
                pager.getHeight() - pageSize.height - pageYPadding);
    }

    public void invalidatePage(final Page page) {
        // The handler posts to the calling thread's looper and waits 100 ms before rebuilding. The
        // page is reactivated only if its position is still the selected one, and only if the
        // views are still bound.
        new Handler().postDelayed(() -> {
            adapter.invalidatePage(page.getPageId());
            if (pager != null && selectedPage == page.getPagePosition()) {
                activateCurrentPage();
            }
        }, 100);
    }

    public void passivateCurrentPage() {
        if (adapter == null) {
            return;
        }

        // Events go out as inactive then invisible, the reverse of activateCurrentPage, and the
        // page is then deselected; nothing happens before initializePager has created the adapter.
        PageLayoutItem page = adapter.getPage(pager.getCurrentItem());
        if (page != null) {
            page.onPageEvent(LayoutItem.Event.DID_BECOME_INACTIVE);
            page.onPageEvent(LayoutItem.Event.DID_BECOME_INVISIBLE);

            page.setSelected(false);
        }
    }

    public void activateCurrentPage() {
        if (adapter == null) {
            return;
        }

        // Visible is sent before active, mirroring the order in passivateCurrentPage.
        PageLayoutItem page = adapter.getPage(pager.getCurrentItem());
        if (page != null) {
            page.onPageEvent(LayoutItem.Event.DID_BECOME_VISIBLE);
            page.onPageEvent(LayoutItem.Event.DID_BECOME_ACTIVE);

            page.setSelected(true);
        }
    }

    public void setSaveButtonVisibility(boolean visible) {
        saveButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showParagraphEditing(final Page page, float scale, int layoutItemPosition) {
        logger.info("showParagraphEditing()");

        // Shows the blocking overlay and disables the toolbar, save and publish while the child
        // screen is open.
        setEnabled(false);

        FragmentTransaction trx;
        FragmentManager fragmentManager = getChildFragmentManager();
        // Reuses a paragraph editor that is already open, whether it is held in the field or only
        // found by tag after recreation, so a second call switches the edited paragraph instead of
        // stacking another screen.
        if (paragraphEditing == null) {
            paragraphEditing = (ParagraphEditingFragment)
                    fragmentManager.findFragmentByTag(PARAGRAPH_EDITING_TAG);
        }

        if (paragraphEditing == null) {
            // The child gets the page as returned by ModelCloner rather than the editor's own Page
            // object, and it reports results back through onFinishedEditing.
            paragraphEditing = ParagraphEditingFragment.newInstance(
                    ModelCloner.INSTANCE.clone(page),
                    scale, layoutItemPosition);

            trx = fragmentManager.beginTransaction();
            trx.replace(R.id.editor_root, paragraphEditing, PARAGRAPH_EDITING_TAG);
            // Each show method adds exactly one back stack entry, and the matching hide method
            // relies on that when it pops a single entry.
            trx.addToBackStack(null);
            trx.commit();
        } else {
            paragraphEditing.setParagraphLayoutItem(layoutItemPosition);
        }

        passivateCurrentPage();
    }

    public void hideParagraphEditing() {
        logger.info("hideParagraphEditing()");
        // Pops the latest back stack entry, which is the paragraph editor added in
        // showParagraphEditing, and clears the field so the next show builds a fresh one.
        getChildFragmentManager().popBackStack();
        paragraphEditing = null;
        setEnabled(true);

        activateCurrentPage();
    }

    public void showCrop(final Page page, float scale) {
        logger.info("showCrop()");

        setEnabled(false);

        // A new crop fragment is created on every call; unlike the paragraph editor, no existing
        // one is reused.
        cropper = CropFragment.newInstance(ModelCloner.INSTANCE.clone(page), scale);

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction trx = fragmentManager.beginTransaction();
        trx.replace(R.id.editor_root, cropper, CROP_TAG);
        trx.addToBackStack(null);
        trx.commit();

        passivateCurrentPage();
    }

    public void hideCrop() {
        logger.info("hideCrop()");
        getChildFragmentManager().popBackStack();
        cropper = null;

        setEnabled(true);
        activateCurrentPage();
    }

    public void showTemplateList(TemplateCategory category, Page page, long selectId) {
        logger.info("showTemplateList()");

        setEnabled(false);

        templateList = TemplateListFragment.newInstance(
                selectId, category, ModelCloner.INSTANCE.clone(page));

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction trx = fragmentManager.beginTransaction();
        trx.replace(R.id.editor_root, templateList, TEMPLATE_LIST_TAG);
        trx.addToBackStack(null);
        trx.commit();

        passivateCurrentPage();
    }

    public void hideTemplateList() {
        logger.info("hideTemplateList()");
        getChildFragmentManager().popBackStack();
        templateList = null;
        setEnabled(true);

        activateCurrentPage();
    }

    public void showAddPage(int currentPos) {
        logger.info("showAddPage()");
        setEnabled(false);

        // The new page is inserted one position after the page currently shown in the pager.
        addPage = AddPageFragment.newInstance(getCurrentPage() + 1, currentPos);

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction trx = fragmentManager.beginTransaction();
        trx.replace(R.id.editor_root, addPage, ADD_PAGE_TAG);
        trx.addToBackStack(null);
        trx.commit();

        passivateCurrentPage();
    }

    public void hideAddPage() {
        logger.info("hideAddPage()");

        getChildFragmentManager().popBackStack();
        addPage = null;
        setEnabled(true);

        activateCurrentPage();
    }

    public void showReplaceMedia(Layer layer) {
        logger.info("showReplaceMedia()");

        setEnabled(false);

        replaceMedia = ReplaceMediaFragment.newInstance(ModelCloner.INSTANCE.clone(layer));

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction trx = fragmentManager.beginTransaction();
        trx.replace(R.id.editor_root, replaceMedia, REPLACE_MEDIA_TAG);
        trx.addToBackStack(null);
        trx.commit();

        passivateCurrentPage();
    }

    public void hideReplaceMedia() {
        logger.info("hideReplaceMedia()");
        getChildFragmentManager().popBackStack();
        replaceMedia = null;

        setEnabled(true);
        activateCurrentPage();
    }

    public void showReorderPages() {
        logger.info("showReorderPages()");

        setEnabled(false);

        // Reordering starts focused on the page currently shown.
        reorder = ReorderFragment.newInstance(getCurrentPage());

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction trx = fragmentManager.beginTransaction();
        trx.replace(R.id.editor_root, reorder, REORDER_PAGES_TAG);
        trx.addToBackStack(null);
        trx.commit();

        passivateCurrentPage();
    }

    public void hideReorder() {
        logger.info("hideReorder()");
        getChildFragmentManager().popBackStack();
        reorder = null;
        setEnabled(true);

        activateCurrentPage();
    }

    //-----------------------------------------------------------------------------------
    // toolbar callbacks

    @Override
    public void onBack() {
        presenter.onBackPressed();
    }

    @Override
    public void onLayouts() {
        // The toolbar's layouts action opens the template list through the presenter, which
        // decides the category and page.
        presenter.showTemplateList();
    }

    @Override
    public void onAddPage() {
        presenter.showAddPage();
    }

    @Override
    public void onReorderPages() {
        presenter.reorderPages();
    }

    //-----------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------
    // fragment callbacks

    @Override
    public void onFinishedEditing(Page page) {
        presenter.onFinishedEditing(page);
    }

    @Override
    public void onCommitCrop(final Page page) {
        presenter.onCommitCrop(page);
    }

    @Override
    public void onCancelCrop(final Page page) {
        presenter.onCancelCrop();
    }

    @Override
    public void onEditParagraph(Paragraph paragraph) {
        presenter.onEditParagraph(paragraph);
    }

    @Override
    public void onCommitTemplateChange(Page page) {
        presenter.onCommitTemplateChange(page);
    }

    @Override
    public void onCancelTemplateChange() {
        presenter.onCancelTemplateChange();
    }

    @Override
    public void onPagesAdded(List<Page> pages) {
        // has to refresh, otherwise adapter doesn't recognize it
        adapter.notifyDataSetChanged();
        // The presenter is told about the new pages only after the adapter has been refreshed.
        presenter.onPagesAdded(pages);
    }

    @Override
    public void onCancelAddPage() {
        presenter.onCancelAddingPage();
    }

    @Override
    public void onDeletedPage(int pageCount) {
        presenter.onDeletedPage(pageCount);
        adapter.invalidatePage(pageCount);
    }

    @Override
    public void onPublishStory() {
        presenter.onPublish();
    }

    @Override
    public void onFinishedReordering(int deletePageCount) {
        // As with added pages, the adapter is refreshed before the presenter handles the reorder
        // result.
        adapter.notifyDataSetChanged();
        presenter.onFinishedReorder(deletePageCount);
    }

    @Override
    public void onSelectReplacement(Layer replacer) {
        presenter.onSelectReplacement(replacer);
    }

    @Override
    public void onCancelReplacement() {
        presenter.onCancelReplacement();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Every scroll step, including partial drags, notifies the presenter.
        presenter.onPagerScrolled();
    }

    //----------------------------------------------------------------------------------

    @OnClick(R.id.publish_btn)
    public void onPublishClick() {
        presenter.onPublish();
    }

    @OnClick(R.id.save_story_btn)
    public void onClickSave() {
        presenter.onSaveStory();
    }

    @OnClick(R.id.cancel_delete_btn)
    public void onClickCancelDelete() {
        // Cancelling a delete undocks the holder of the selected page; the boolean result is
        // ignored here.
        undockAllPages();
    }

    // back press handling - child fragments get the event first;
    // if none of them handles it, the presenter does.
    @Override
    public boolean onBackPressed() {
        logger.info("onBackPressed()");
        // The presenter is asked only when no child fragment consumed the back press.
        return Fragments.onBackPressedHandled(getChildFragmentManager()) || presenter.onBackPressed();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // nothing
    }

    @Override
    public void onPageSelected(int selectedPage) {
        logger.info("onPageSelected: position = {}", selectedPage);

        // The page being left is deactivated, deselected and put back in place by its holder. The
        // page view's parent must be an EditorPageHolder, or the cast fails.
        PageLayoutItem previousPage = adapter.getPage(this.selectedPage);
        if (previousPage != null) {
            previousPage.onPageEvent(LayoutItem.Event.DID_BECOME_INACTIVE);
            previousPage.onPageEvent(LayoutItem.Event.DID_BECOME_INVISIBLE);

            previousPage.setSelected(false);

            EditorPageHolder holder = (EditorPageHolder)
                    previousPage.getView().getParent();
            holder.resetPagePosition();
        }

        PageLayoutItem nextPage = adapter.getPage(selectedPage);
        if (nextPage != null) {
            nextPage.onPageEvent(LayoutItem.Event.DID_BECOME_VISIBLE);
            nextPage.onPageEvent(LayoutItem.Event.DID_BECOME_ACTIVE);

            nextPage.setSelected(true);
        }

        // Stored only after both pages are notified, so the next selection finds this page as the
        // previous one.
        this.selectedPage = selectedPage;

        presenter.onPageSelected(selectedPage);
    }

    public boolean undockAllPages() {
        if (adapter == null) {
            return false;
        }

        EditorPageHolder holder = adapter.getHolder(selectedPage);
        // Returns false when there is no adapter, when no holder exists for the selected page, or
        // when undockPage returns false.
        return holder != null && holder.undockPage();
    }

    public void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void setEnabled(boolean enabled) {
        overlay.setVisibility(enabled ? View.GONE : View.VISIBLE);

        toolbar.setEnabled(enabled);
        saveButton.setEnabled(enabled);
        publishButton.setEnabled(enabled);
    }

    /**
     * Position 0 enables the toolbar, save and publish, allows scrolling and shows save (unless
     * hideSave is set) and publish. Any other position disables and locks them, hides save and
     * publish and shows cancel, which is enabled only at position 2; for example, position 1 shows
     * cancel but leaves it disabled.
     */
    public void showDeletePageControls(@EditorPageHolder.PagePosition int pagePosition, boolean hideSave) {
        boolean enabled = pagePosition == 0;
        toolbar.setEnabled(enabled);
        saveButton.setEnabled(enabled);
        publishButton.setEnabled(enabled);
        pager.setScrollingEnabled(enabled);

        enabled = pagePosition != 0;
        saveButton.setVisibility(enabled || hideSave ? View.GONE : View.VISIBLE);
        publishButton.setVisibility(enabled ? View.GONE : View.VISIBLE);
        cancelDeleteButton.setVisibility(enabled ? View.VISIBLE : View.GONE);

        enabled = pagePosition == 2;
        cancelDeleteButton.setEnabled(enabled);
    }

    public void showStorySizeLimit(String size) {
        logger.info("showStorySizeLimit()");

        // Runs either at once or after the previous banner has faded out, and also blocks adding
        // pages and publishing.
        Action0 showPageCountLimit = () -> {
            toolbar.setAddPageButtonEnabled(false);
            publishButton.setEnabled(false);

            limitsTextView.setText(String.format(getString(R.string.over_size_amount), size));

            Views.fade(ImmutableList.of(limitsBar, limitsTextView), Views.Fade.FADE_IN);
        };

        // If the same banner is already up, only its text is updated. Otherwise currentMsg is set
        // right away, so a repeat call made while the old banner is still fading takes the direct
        // path.
        if (currentMsg == LimitMsg.STORY_SIZE) {
            showPageCountLimit.call();
        } else {
            hideLimitMessage(showPageCountLimit);
            currentMsg = LimitMsg.STORY_SIZE;
        }
    }

    public void showStoryPageLimit() {
        logger.info("showStoryPageLimit()");

        // Unlike the story size banner, this one fades in only the text and leaves publishing
        // enabled.
        Action0 showPageCountLimit = () -> {
            toolbar.setAddPageButtonEnabled(false);

            limitsTextView.setText(getString(R.string.page_limit));
            Views.fade(limitsTextView, Views.Fade.FADE_IN);
        };

        if (currentMsg == LimitMsg.STORY_PAGES) {
            showPageCountLimit.call();
        } else {
            hideLimitMessage(showPageCountLimit);
            currentMsg = LimitMsg.STORY_PAGES;
        }
    }

    public void showVideoLengthLimit(long length) {
        logger.info("showVideoLengthLimit()");

        // The length is formatted into the video_length string; this banner leaves the toolbar and
        // publish button as they are.
        Action0 showLimit = () -> {
            limitsTextView.setText(String.format(
                    getString(R.string.video_length), length));
            Views.fade(limitsTextView, Views.Fade.FADE_IN);
        };

        if (currentMsg == LimitMsg.VIDEO_SIZE) {
            showLimit.call();
        } else {
            hideLimitMessage(showLimit);
            currentMsg = LimitMsg.VIDEO_SIZE;
        }
    }

    public void hideLimitMessage(Action0 callback) {
        logger.info("hideLimitMessage()");

        // The toolbar and publish are re-enabled whether or not a banner was showing.
        toolbar.setEnabled(true);
        publishButton.setEnabled(true);

        if (currentMsg != LimitMsg.NONE) {
            // The text is cleared only after the fade-out ends. With a callback, the caller has
            // already set currentMsg; without one, the state falls back to NONE.
            Views.fade(ImmutableList.of(limitsBar, limitsTextView), Views.Fade.FADE_OUT, () -> {
                // The fade ends asynchronously, so the views may already be unbound.
                if (!isBound()) {
                    return;
                }

                limitsTextView.setText("");

                if (callback != null) {
                    callback.call();
                } else {
                    currentMsg = LimitMsg.NONE;
                }
            });
        } else if (callback != null) {
            callback.call();
        } else {
            currentMsg = LimitMsg.NONE;
        }
    }

    public void showSaveDiscardDialog(Draft.Type type) {
        final CloseStoryBottomSheet sheet = new CloseStoryBottomSheet(getContext(), type);
        // Each option on the sheet is forwarded straight to the presenter.
        sheet.setListener(new CloseStoryBottomSheet.Listener() {
            @Override
            public void onDiscard() {
                presenter.onDiscardStory();
            }

            @Override
            public void onSave() {
                presenter.onSaveStory();
            }

            @Override
            public void onCancel() {
                presenter.onCancelSaveDiscard();
            }
        });

        dialog = new BottomSheetDialog(getContext());
        dialog.setContentView(sheet);
        // Clearing the sheet's listener and the field on dismiss lets later dismissDialog calls do
        // nothing.
        dialog.setOnDismissListener(dialogInterface -> {
            sheet.setListener(null);
            dialog = null;
        });
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Also cleared here, though the dismiss listener set in showSaveDiscardDialog clears
            // it as well.
            dialog = null;
        }
    }

    public void showConfirmDiscardAlert(Draft.Type type) {
        // A NEW_STORY draft gets the discard story wording and any other type gets the discard
        // changes wording. The dialog cannot be cancelled, so the user must pick a button, and the
        // negative button only closes it.
        new AlertDialog.Builder(getContext())
                .setTitle(type == Draft.Type.NEW_STORY ?
                        R.string.discard_story : R.string.discard_changes)
                .setMessage(type == Draft.Type.NEW_STORY ?
                        R.string.confirm_discard_story : R.string.confirm_discard_changes)
                .setNegativeButton(R.string.dont_discard, (dialogInterface, i) -> { })
                .setPositiveButton(R.string.discard, (dialogInterface, i) -> presenter.onConfirmDiscardStory())
                .setCancelable(false)
                .show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is passed on unchanged to the presenter after the framework has handled it.
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * NONE means no limit banner is showing.
     */
    private enum LimitMsg { NONE, STORY_PAGES, STORY_SIZE, VIDEO_SIZE }
}
