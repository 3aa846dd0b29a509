/*
 * Shows a draft's pages as a strip that the user can drag to reorder, dock one page to reveal its
 * delete controls, delete it, or tap to finish. The fragment sets up the RecyclerView with a
 * margin decoration, a scroll listener, a tap detector for empty space and an ItemTouchHelper, and
 * passes each user action on to the injected ReorderPresenter, which receives this fragment
 * through setView. ReorderableAdapter holds the ids of the selected (dragged) and docked pages,
 * with -1 meaning none. It pushes both ids to every PageViewHolder by refreshing the whole item
 * range, and each holder compares them with its own page id to scale, dim, slide or reveal
 * controls.
 */
package com.zenmelio.steller.ui.authoring;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmelio.common.di.Components;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.BackButtonHandler;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.draft.Draft;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.TouchEnabledFrame;
import com.zenmelio.steller.ui.common.Views;
import com.zenmelio.steller.ui.player.page.LayoutItem;
import com.zenmelio.steller.ui.player.page.PageLayoutItem;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReorderFragment extends NavigatingFragment implements BackButtonHandler {
    private static final Logger logger = LoggerFactory.getLogger(ReorderFragment.class);
    /**
     * Arguments key for the page position that show scrolls to.
     */
    private static final String PAGE_ARG = "page";

    /**
     * Injected in onAttach and handed to the adapter, so injection must come before the adapter is
     * built.
     */
    @Inject ReorderPresenter presenter;

    @BindView(R.id.publish_btn) Button publishButton;
    @BindView(R.id.cancel_btn) Button cancelButton;
    @BindView(R.id.done_btn) Button doneButton;
    @BindView(R.id.instructions) TextView instructions;
    @BindView(R.id.recycler) RecyclerView recyclerView;
    /**
     * Pixel gap that PageViewDecoration puts around pages.
     */
    @BindDimen(R.dimen.authoring_reordering_page_margin) int pageMargin;

    /**
     * Created in onAttach, so it outlives each view; onUnbind only empties it by clearing its
     * draft.
     */
    private ReorderableAdapter adapter;
    /**
     * These three are kept so onUnbind can remove exactly the instances that onBind added.
     */
    private RecyclerView.OnScrollListener scrollListener;
    private RecyclerView.ItemDecoration itemDecoration;
    private RecyclerViewClickDetector clickDetector;
    private Listener listener;

    public interface Listener {
        void onFinishedReordering(int selectedPosition);
        void onPublishStory();
        void onDeletedPage(int position);
    }

    /**
     * The position goes into the arguments Bundle so it survives fragment recreation.
     */
    public static ReorderFragment newInstance(int pagePosition) {
        Bundle args = new Bundle();
        args.putInt(PAGE_ARG, pagePosition);

        ReorderFragment fragment = new ReorderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public Listener getListener() {
        return listener;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection has to come first because the adapter below captures the presenter reference
        // when it is constructed.
        Components.get(getActivity(), AuthoringComponent.class).inject(this);

        listener = Fragments.getParent(this, Listener.class);
        adapter = new ReorderableAdapter(presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();
        return inflater.inflate(R.layout.fragment_reorder, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.setView(this);
    }

    @Override
    public Unbinder onBind(View view) {
        // Views are bound before anything else, since every step below uses recyclerView. Change
        // animations are switched off right after the decoration is added, because the adapter
        // refreshes the whole range on every selection or docking change; with them on, each
        // refresh would cross-fade every holder instead of letting holders run their own scale and
        // alpha animations.
        final Unbinder unbinder = ButterKnife.bind(this, view);

        itemDecoration = new PageViewDecoration();
        recyclerView.addItemDecoration(itemDecoration);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Reports every scroll step, however small.
                presenter.onScrolledPages();
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        // Catches taps that land on no page; see RecyclerViewClickDetector.
        clickDetector = new RecyclerViewClickDetector(recyclerView, this::onRecyclerClick);
        recyclerView.addOnItemTouchListener(clickDetector);

        recyclerView.setAdapter(adapter);

        // Dragging is handled by ItemTouchHelper, whose callback reorders through the adapter; by
        // default a long press starts the drag.
        ItemTouchHelper.Callback pageMoveCallback = new PageTouchHelperCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(pageMoveCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        return unbinder;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Width and height are zero before the first layout, so the size is reported only after
        // it; the view may already be unbound when the callback runs, which the null check covers.
        Views.onFirstLayout(recyclerView, () -> {
            if (recyclerView == null) return;
            presenter.onLayout(recyclerView.getWidth(), recyclerView.getHeight());
        });
    }

    @Override
    public void onUnbind() {
        // With no draft, getItemCount returns 0, so no holder binds against the old draft.
        adapter.setDraft(null);
        recyclerView.removeItemDecoration(itemDecoration);
        itemDecoration = null;
        recyclerView.removeOnScrollListener(scrollListener);
        scrollListener = null;
        recyclerView.removeOnItemTouchListener(clickDetector);
        clickDetector = null;
        super.onUnbind();
    }

    /**
     * Loads the draft and scrolls so the page from the arguments is centred; the offset is half
     * the space left beside one page, e.g. a 1080 px list and a 600 px page give (1080 - 600) / 2
     * = 240 px.
     */
    public void show(Draft draft) {
        adapter.setDraft(draft);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int pagePosition = getArguments().getInt(PAGE_ARG);
        int offset = (recyclerView.getWidth() - presenter.getPageWidth()) / 2;
        layoutManager.scrollToPositionWithOffset(pagePosition, offset);
     }

    /**
     * Delete mode shows only the cancel button and fades the instructions out; normal mode
     * restores done and publish and fades them back in.
     */
    public void showDeletePageControls(boolean show) {
        if (show) {
            cancelButton.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.GONE);
            publishButton.setVisibility(View.GONE);
            Views.fade(instructions, Views.Fade.FADE_OUT);

        } else {
            cancelButton.setVisibility(View.GONE);
            doneButton.setVisibility(View.VISIBLE);
            publishButton.setVisibility(View.VISIBLE);
            Views.fade(instructions, Views.Fade.FADE_IN);
        }
    }

    /**
     * -1 tells the presenter that no particular page was picked, unlike a tap on a page, which
     * passes that page's id; cancel_btn_2 ends here too.
     */
    @OnClick({R.id.done_btn, R.id.cancel_btn_2})
    public void onDoneClick() {
        presenter.onDone(-1);
    }

    @OnClick(R.id.publish_btn)
    public void onPublishClick() {
        presenter.onPublish();
    }

    @OnClick(R.id.cancel_btn)
    public void onCancelClick() {
        presenter.onCancelDeletePage();
    }

    /**
     * The presenter's answer decides whether the back press is handled here.
     */
    @Override
    public boolean onBackPressed() {
        logger.info("onBackPressed()");
        return presenter.onBackPressed();
    }

    /**
     * Reached only for taps that hit no page. While a page is docked such a tap only undocks it;
     * otherwise it finishes reordering with no page chosen.
     */
    public void onRecyclerClick(View view) {
        if (adapter.isDocked()) {
            adapter.undockAllPages();
        } else {
            presenter.onDone(-1);
        }
    }

    /**
     * True if a docked page was undocked, false if nothing was docked.
     */
    public boolean undockAllPages() {
        return adapter.undockAllPages();
    }

    /**
     * Only completely visible pages count; -1 is returned when none is.
     */
    public int getFirstVisiblePosition() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (firstVisiblePosition != RecyclerView.NO_POSITION) {
            return firstVisiblePosition;
        } else {
            return -1;
        }
    }

    /**
     * Turns raw touches on the list into taps on empty space without taking the touch stream away
     * from the list.
     */
    private static class RecyclerViewClickDetector
            extends GestureDetector.SimpleOnGestureListener
            implements RecyclerView.OnItemTouchListener {

        private final View.OnClickListener listener;
        private final GestureDetectorCompat gestureDetector;
        private final RecyclerView recyclerView;

        public RecyclerViewClickDetector(RecyclerView recyclerView, View.OnClickListener listener) {
            this.recyclerView = recyclerView;
            this.listener = listener;
            gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), this);
            // With long press off, a press held for a while still ends in onSingleTapUp instead of
            // being reported as a long press.
            gestureDetector.setIsLongpressEnabled(false);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // findChildViewUnder returns null only outside every child's bounds, which includes
            // the decoration margins; taps on pages are left to the holders' own click listeners.
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (view == null) {
                recyclerView.playSoundEffect(SoundEffectConstants.CLICK);
                listener.onClick(recyclerView);
            }
            return true;
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Every event is fed to the detector, but returning false leaves scrolling and
            // ItemTouchHelper dragging untouched, so the methods below never receive events.
            gestureDetector.onTouchEvent(e);
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    /**
     * Holds the draft and the selection and docking state, and passes clicks and moves from
     * holders and the drag callback on to the presenter.
     */
    private static class ReorderableAdapter extends RecyclerView.Adapter implements PageViewHolder.Listener {

        private final ReorderPresenter presenter;
        private Draft draft;
        /**
         * Page ids rather than positions, so they stay valid while pages move; -1 means none.
         */
        private int selectedPageId = -1;
        private int dockedPageId = -1;

        public ReorderableAdapter(ReorderPresenter presenter) {
            this.presenter = presenter;
            // Stable ids let RecyclerView keep each holder matched to its page across moves and
            // whole-range refreshes.
            setHasStableIds(true);
        }

        @Override
        public long getItemId(int position) {
            // Only called for positions below getItemCount, which is 0 without a draft, so draft
            // is set here.
            return draft.getPageId(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_reorder_page_holder, parent, false);
            PageViewHolder holder = new PageViewHolder(view);
            holder.setListener(this);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PageViewHolder pageViewHolder = (PageViewHolder) holder;
            PageLayoutItem page = pageViewHolder.getPage();
            // A holder that already shows this page keeps its layout, so the frequent whole-range
            // refreshes only update selection and docking; a recycled holder, or one showing
            // another page, gets a new layout set to FROZEN.
            if (page == null || page.getPageId() != draft.getPageId(position)) {
                page = presenter.createPageLayout(position);
                page.setState(LayoutItem.State.FROZEN);
                pageViewHolder.show(page);
            }
            // Passed on every bind; the holder ignores values it already has, and show has just
            // reset them to -1 for a new page.
            pageViewHolder.setSelectedPageId(selectedPageId);
            pageViewHolder.setDockedPageId(dockedPageId);
        }

        @Override
        public int getItemCount() {
            return draft != null ? draft.getPageCount() : 0;
        }

        public void setDraft(Draft draft) {
            this.draft = draft;
            // Full refresh, since the whole page list may be different.
            notifyDataSetChanged();
        }

        public boolean isDocked() {
            return dockedPageId != -1;
        }

        /**
         * Called once per step of a drag, so dragging a page past three neighbours gives three
         * calls, each with adjacent positions.
         */
        public void onMove(int fromPosition, int toPosition) {
            presenter.onMovedPage(fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }

        /**
         * The whole range is refreshed because every holder changes: the dragged page scales up
         * and the rest dim, or all go back to normal. Repeating the current state triggers no
         * refresh.
         */
        public void onPageSelected(PageViewHolder holder, boolean selected) {
            int pageId = holder.getPage().getPageId();

            if (selected) {
                if (selectedPageId != pageId) {
                    selectedPageId = pageId;
                    notifyItemRangeChanged(0, getItemCount());
                }
            } else {
                if (selectedPageId != -1) {
                    selectedPageId = -1;
                    notifyItemRangeChanged(0, getItemCount());
                }
            }
        }

        /**
         * If the docked page is no longer in the draft, for example because it was just deleted,
         * no refresh is sent, but the presenter is still told about the undock.
         */
        public boolean undockAllPages() {
            if (dockedPageId != -1) {
                int position = draft.pagePositionFromPageId(dockedPageId);
                dockedPageId = -1;
                if (position != -1) {
                    notifyItemRangeChanged(0, getItemCount());
                }
                presenter.onUndocked();
                return true;
            }
            return false;
        }

        /**
         * While a page is docked, a tap on any page only undocks; otherwise it finishes reordering
         * and passes the tapped page's id.
         */
        @Override
        public void onItemClick(PageViewHolder holder) {
            if (isDocked()) {
                undockAllPages();
            } else {
                presenter.onDone(holder.getPage().getPageId());
            }
        }

        /**
         * Only one page can be docked; further requests are ignored until it is undocked.
         */
        @Override
        public void onShowDeleteClick(PageViewHolder holder) {
            if (dockedPageId == -1) {
                dockedPageId = holder.getPage().getPageId();
                presenter.onDocked();
                notifyItemRangeChanged(0, getItemCount());
            }
        }

        @Override
        public void onDeleteClick(PageViewHolder holder) {
            // The position is read before the presenter removes the page, because
            // notifyItemRemoved needs the position the page had.
            int position = holder.getAdapterPosition();
            logger.info("onDeleteClick: position = {}, adapter = {}, holder = {}, pageId = {}",
                    position, this, holder, holder.getPage().getPageId());

            presenter.onDeletedPage(holder.getPage().getPageId());
            notifyItemRemoved(position);

            // Clearing the dock and refreshing everything returns each remaining holder to its
            // normal state.
            dockedPageId = -1;
            notifyItemRangeChanged(0, getItemCount());
        }

        @Override
        public void onCancelDeleteClick(PageViewHolder holder) {
            // Same reset as after a delete, but nothing is removed.
            dockedPageId = -1;
            notifyItemRangeChanged(0, getItemCount());
            presenter.onUndocked();
        }
    }

    /**
     * Not static so it can read pageMargin. It puts a margin before the first page and after every
     * page, so all gaps match: with 16 px the strip reads 16, page 0, 16, page 1, 16.
     */
    private class PageViewDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = parent.getChildAdapterPosition(view) == 0? pageMargin : 0;
            outRect.right = pageMargin;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }

    private static class PageTouchHelperCallback extends ItemTouchHelper.Callback {

        private final ReorderableAdapter adapter;

        public PageTouchHelperCallback(ReorderableAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Drag is allowed only left or right, and not at all while a page is docked; zero
            // swipe flags turn swiping off.
            return makeMovementFlags(adapter.isDocked() ? 0 :
                            ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT,
                    0);
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // A non-idle state means a drag has started on this holder, which becomes the selected
            // page unless a page is docked.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE &&
                    !adapter.isDocked() &&
                    viewHolder instanceof PageViewHolder) {
                PageViewHolder holder = (PageViewHolder) viewHolder;
                adapter.onPageSelected(holder, true);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Runs when the drag ends or is cancelled; clearing the selection returns every page
            // to normal.
            super.clearView(recyclerView, viewHolder);

            if (viewHolder instanceof PageViewHolder) {
                PageViewHolder holder = (PageViewHolder) viewHolder;
                adapter.onPageSelected(holder, false);
            }
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                              RecyclerView.ViewHolder target) {
            // Returning true accepts each step, so ItemTouchHelper keeps the dragged holder at its
            // new position.
            adapter.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            // Swiping is off here and in the movement flags, so this is not expected to run.
            throw new IllegalStateException("onSwiped should not be called.");
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }
    }

    /**
     * One page in the strip. It shows a PageLayoutItem's view and animates in response to the
     * selected and docked ids the adapter pushes to it.
     */
    public static class PageViewHolder extends RecyclerView.ViewHolder implements DeletePageView.Listener {

        /**
         * The dragged page grows to 120% of its size.
         */
        private static final float SELECTED_ITEM_SCALE = 1.2f;

        @BindView(R.id.page_container) FrameLayout pageFrame;
        @BindView(R.id.show_delete_btn) ImageButton showDeleteButton;
        @BindView(R.id.show_delete_container) TouchEnabledFrame showDeleteFrame;
        @BindView(R.id.delete_page) DeletePageView deletePageView;
        @BindInt(R.integer.short_animation) int shortAnimDuration;

        private PageLayoutItem page;
        private Listener listener;
        /**
         * Last ids received from the adapter, -1 for none; the setters compare against them so
         * animations run only on a change.
         */
        private int selectedPageId;
        private int dockedPageId;

        public interface Listener {
            void onItemClick(PageViewHolder holder);
            void onShowDeleteClick(PageViewHolder holder);
            void onDeleteClick(PageViewHolder holder);
            void onCancelDeleteClick(PageViewHolder holder);
        }

        public PageViewHolder(View itemView) {
            super(itemView);
            selectedPageId = -1;
            dockedPageId = -1;
            ButterKnife.bind(this, itemView);

            // Item clicks and delete-control clicks go to the listener, so setListener must run
            // before the first touch.
            itemView.setOnClickListener(v -> listener.onItemClick(this));
            deletePageView.setListener(new DeletePageView.Listener() {
                @Override
                public void onDeleteClick() {
                    listener.onDeleteClick(PageViewHolder.this);
                }

                @Override
                public void onCancelClick() {
                    listener.onCancelDeleteClick(PageViewHolder.this);
                }
            });
        }

        public void setListener(Listener listener) {
            this.listener = listener;
        }

        /**
         * Resets every visual state a recycled holder may carry from another page, ids included,
         * so the setters called right after compare against -1.
         */
        public void show(PageLayoutItem page) {
            this.page = page;
            selectedPageId = -1;
            dockedPageId = -1;

            deletePageView.setEnabled(false);
            deletePageView.setVisibility(View.INVISIBLE);

            showDeleteButton.setAlpha(1);
            showDeleteButton.setVisibility(View.VISIBLE);

            // The frame holds only this page's view.
            pageFrame.removeAllViews();
            pageFrame.addView(page.getView());
            itemView.setScaleX(1);
            itemView.setScaleY(1);

            showDeleteFrame.setTouchEnabled(true);
        }

        public PageLayoutItem getPage() {
            return page;
        }

        /**
         * Clearing the selection shrinks the previously selected page back to 1 and restores full
         * opacity on the others; setting it scales the selected page to 1.2 and fades the others
         * to 0.5. The delete button hides during a drag and returns afterwards.
         */
        public void setSelectedPageId(int selectedPageId) {
            if (this.selectedPageId == selectedPageId) return;

            // Computed before the field is overwritten, because it must describe the old
            // selection.
            final boolean selected = this.selectedPageId == page.getPageId();
            this.selectedPageId = selectedPageId;
            if (selectedPageId == -1) {
                if (selected) {
                    itemView.animate().scaleX(1).scaleY(1)
                            .setDuration(shortAnimDuration)
                            .start();
                } else {
                    page.getView().animate().alpha(1)
                            .setDuration(shortAnimDuration)
                            .start();
                }
                animateDeleteButtonVisibility(true);

            } else {
                if (selectedPageId == page.getPageId()) {
                    itemView.animate().scaleX(SELECTED_ITEM_SCALE).scaleY(SELECTED_ITEM_SCALE)
                            .setDuration(shortAnimDuration)
                            .start();
                } else {
                    page.getView().animate().alpha(0.5f)
                            .setDuration(shortAnimDuration)
                            .start();
                }
                animateDeleteButtonVisibility(false);
            }
        }

        /**
         * Only the page that is or was docked animates and toggles its delete controls. Every
         * holder toggles touch on its show-delete frame, so while one page is docked no other can
         * be docked.
         */
        public void setDockedPageId(int dockedPageId) {
            if (this.dockedPageId == dockedPageId) return;

            final boolean pageWasDocked = this.dockedPageId == page.getPageId();
            this.dockedPageId = dockedPageId;
            if (dockedPageId == -1) {
                if (pageWasDocked) {
                    animateDeleteButtonVisibility(true);
                    animatePageDocking(false);
                    deletePageView.setEnabled(false);
                    deletePageView.setVisibility(View.INVISIBLE);
                }
                showDeleteFrame.setTouchEnabled(true);
            } else {
                if (dockedPageId == page.getPageId()) {
                    animateDeleteButtonVisibility(false);
                    animatePageDocking(true);
                    deletePageView.setEnabled(true);
                    deletePageView.setVisibility(View.VISIBLE);
                }
                showDeleteFrame.setTouchEnabled(false);
            }
        }

        @Override
        public void onDeleteClick() {
            page.getView().animate()
                    .alpha(0)
                    .translationY(-page.getView().getHeight())
                    .setDuration(shortAnimDuration)
                    .withEndAction(() -> listener.onDeleteClick(this))
                    .start();
            deletePageView.setEnabled(false);
            listener.onDeleteClick(this);
        }

        /**
         * Button and container share this handler; the adapter ignores it while a page is docked.
         */
        @OnClick({R.id.show_delete_btn, R.id.show_delete_container})
        public void onShowDeleteClick() {
            listener.onShowDeleteClick(this);
        }

        @Override
        public void onCancelClick() {
            listener.onCancelDeleteClick(this);
        }

        private void animateDeleteButtonVisibility(boolean visible) {
            showDeleteButton.animate().alpha(visible ? 1 : 0)
                    .setDuration(shortAnimDuration)
                    .start();
        }

        /**
         * Docking lifts the page by 80% of its height, e.g. a 500 px page gets translationY -400;
         * undocking returns it to 0.
         */
        private void animatePageDocking(boolean docked) {
            page.getView().animate()
                    .translationY(docked ? page.getView().getHeight() * -0.8f : 0)
                    .setDuration(shortAnimDuration)
                    .start();
        }

    }
}
