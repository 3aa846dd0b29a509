/*
 * Plays a draft story page by page in a StoryPager, with a blurred thumbnail shown until the story
 * is ready. On attach the fragment injects its presenter and gives it the draft id. After the
 * root's first layout it reports the space between the top and bottom bars to the presenter. The
 * public setup methods size the pager, pad the bars and install the adapter, and the first ready
 * page cross-fades the browse container in over the placeholder. The current page index is saved
 * with instance state and becomes the starting page when the fragment is recreated.
 */
package com.zenmelio.steller.ui.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zenmelio.common.rx.RxSystem;
import com.zenmelio.common.ui.Thumbnail;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.db.draft.Draft;
import com.zenmelio.steller.ui.common.Bitmaps;
import com.zenmelio.steller.ui.common.Dimension;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.Views;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.player.pager.StoryPager;
import com.zenmelio.steller.ui.player.pager.StoryPagerAdapter;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts on StoryPager callbacks only for swipe down, page changes and next/previous taps; double
 * tap, pause and resume are ignored.
 */
public class DraftPlayerFragment extends NavigatingFragment
        implements StoryPager.Listener {
    private static final Logger logger = LoggerFactory.getLogger(DraftPlayerFragment.class);

    /**
     * Keys for the arguments written by newInstance and the page index kept in saved state.
     */
    private static final String DRAFT_ID_ARG = "draft_id";
    private static final String THUMBNAIL_ARG = "thumbnail";
    private static final String RESTORE_PAGE_KEY = "restore_page_key";
    /**
     * Milliseconds for both fades in onFirstPageReady, so the container fade-in and the
     * placeholder fade-out run together.
     */
    private static final int STORY_LOAD_ANIMATION_DURATION = 400;
    /**
     * Radius passed to Bitmaps.blur for the placeholder thumbnail.
     */
    private static final int PLACEHOLDER_BLUR_RADIUS = 25;

    /**
     * Null until onAttach injects it, so getPresenter and every presenter call depend on that
     * injection having run.
     */
    @Inject
    DraftPlayerPresenter presenter;

    @BindView(R.id.player_pager)
    StoryPager pager;

    @BindView(R.id.player_root)
    RelativeLayout root;
    @BindView(R.id.player_cover_placeholder)
    ImageView coverPlaceholder;
    @BindView(R.id.player_progress)
    ProgressBar progressBar;
    @BindView(R.id.player_browse_container)
    RelativeLayout browseContainer;
    @BindView(R.id.player_top_bar)
    RelativeLayout topBar;
    @BindView(R.id.player_page_number_text)
    TextView pageNumberText;
    @BindView(R.id.player_bottom_bar)
    View bottomBar;

    private long draftId;
    /**
     * Last page reported by onCurrentPageChanged, zero before any report; this is what gets saved.
     */
    private int currentPageIndex;
    /**
     * Page to open on, zero unless saved state supplied one; it also picks which page's layout may
     * trigger the reveal.
     */
    private int restorePageIndex;
    private StoryPagerAdapter adapter;
    private Unbinder unbinder;

    /**
     * The thumbnail may be null, in which case no placeholder image is loaded.
     */
    public static DraftPlayerFragment newInstance(long draftId, Thumbnail thumbnail) {
        Bundle args = new Bundle();
        args.putLong(DRAFT_ID_ARG, draftId);
        args.putParcelable(THUMBNAIL_ARG, thumbnail);

        DraftPlayerFragment fragment = new DraftPlayerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Inject
        StellerApp.component(context)
                .draftPlayer(new FragmentModule(this))
                .inject(this);

        // Injection has to come before presenter.onAttach, because the presenter field is empty
        // until then.
        RxSystem.gc();

        // Presenter arguments
        draftId = getArguments().getLong(DRAFT_ID_ARG);

        presenter.onAttach(draftId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();
        View view = inflater.inflate(R.layout.fragment_draft_player, container, false);
        // Kept so onDestroyView can unbind, which nulls every bound view field.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Saved state is present only when the fragment is being recreated.
        if (savedInstanceState != null) {
            restorePageIndex = savedInstanceState.getInt(RESTORE_PAGE_KEY);
        }

        presenter.setView(this);

        // Listen for layout
        Views.onFirstLayout(root, () -> {
            // The layout callback can arrive after unbind has nulled the views, so it exits in
            // that case.
            if (root == null) return;

            // The height passed excludes both bars; for example, a 1920-pixel root with a
            // 150-pixel top bar and a 120-pixel bottom bar gives 1650.
            presenter.onLayout(root.getWidth(), root.getHeight() - topBar.getHeight() - bottomBar.getHeight());
        });

        Thumbnail thumbnail = getArguments().getParcelable(THUMBNAIL_ARG);
        if (thumbnail != null) {
            // The thumbnail is requested at its own stored width and height.
            Glide.with(getActivity()).load(thumbnail.getUrl()).asBitmap().into(new SimpleTarget<Bitmap>(
                    thumbnail.getWidth(), thumbnail.getHeight()) {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
                    // Resized to a fixed 160×240 with filtering off, so the aspect ratio of the
                    // source is not kept.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 160, 240, false);

                    // Release resources before blurring
                    Glide.clear(this);

                    // View may already be unbound
                    if (coverPlaceholder == null) return;

                    Bitmap blurred = Bitmaps.blur(coverPlaceholder.getContext(), scaledBitmap, PLACEHOLDER_BLUR_RADIUS);
                    coverPlaceholder.setImageBitmap(blurred);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops the pager calling back into this fragment once its views are gone.
        pager.setStoryPagerListener(null);

        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the last reported page so onActivityCreated can restore it.
        outState.putInt(RESTORE_PAGE_KEY, currentPageIndex);
    }

    /**
     * The placeholder and pager get both the width and the height, while the progress bar gets
     * only the width.
     */
    public void setPagerDimensions(Dimension dimension) {
        ViewGroup.LayoutParams placeholderLayoutParams = coverPlaceholder.getLayoutParams();
        placeholderLayoutParams.height = dimension.height;
        placeholderLayoutParams.width = dimension.width;
        coverPlaceholder.requestLayout();

        ViewGroup.LayoutParams progressLayoutParams = progressBar.getLayoutParams();
        progressLayoutParams.width = dimension.width;
        progressBar.setLayoutParams(progressLayoutParams);

        ViewGroup.LayoutParams pagerLayoutParams = pager.getLayoutParams();
        pagerLayoutParams.width = dimension.width;
        pagerLayoutParams.height = dimension.height;
        pager.requestLayout();
    }

    /**
     * Both bars get the same padding on all sides.
     */
    public void setToolbarPadding(int horizontal, int vertical) {
        topBar.setPadding(horizontal, vertical, horizontal, vertical);
        bottomBar.setPadding(horizontal, vertical, horizontal, vertical);

        // Update cover placeholder margin
        ViewGroup.MarginLayoutParams coverLayoutParams = (ViewGroup.MarginLayoutParams) coverPlaceholder.getLayoutParams();
        // getHeight still returns the top bar's height from the last layout, before the new
        // padding applies; for example, a height of 100 with a vertical padding of 12 gives a top
        // margin of 124.
        coverLayoutParams.setMargins(0, topBar.getHeight() + (vertical * 2), 0, 0);
        coverPlaceholder.requestLayout();
    }

    /**
     * The presenter becomes the adapter's data source, and the listener is attached before the
     * adapter is set and the pager jumps to the restore page.
     */
    public void configurePager(Draft draft) {
        // Let pager handle page rendering
        adapter = new StoryPagerAdapter(draft);
        adapter.setDataSource(presenter);
        pager.setStoryPagerListener(this);
        pager.setStoryPagerAdapter(adapter);

        pager.setCurrentPage(restorePageIndex, false);
        // The reveal starts right away here, so a later onPageLayoutReady for the restore page
        // returns at the browse container check.
        onFirstPageReady();
    }

    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    public void onPageLayoutReady(int pageIndex) {
        // Only the restore page's layout can trigger the reveal; layouts of other pages are
        // ignored.
        if (pageIndex != restorePageIndex) return;

        // Once the placeholder has faded out and been set to GONE, later layouts do nothing.
        if (coverPlaceholder.getVisibility() == View.VISIBLE) {
            onFirstPageReady();
        }
    }

    private void onFirstPageReady() {
        logger.info("First page of story {} loaded", draftId);
        // Both configurePager and onPageLayoutReady can call this. The visibility check makes the
        // fade run once.
        if (browseContainer.getVisibility() == View.VISIBLE) {
            return;
        }

        // Animate pager/toolbar into frame
        browseContainer.setAlpha(0);
        // Alpha is set to zero before the container becomes visible, so it does not flash at full
        // opacity before the fade.
        browseContainer.setVisibility(View.VISIBLE);
        // Passing a null listener clears any listener left on this view's animator.
        browseContainer.animate().alpha(1).setDuration(STORY_LOAD_ANIMATION_DURATION).setListener(null);
        coverPlaceholder.animate().alpha(0)
                .setDuration(STORY_LOAD_ANIMATION_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The fade can end after unbind, when the field is already null.
                        if (coverPlaceholder != null) coverPlaceholder.setVisibility(View.GONE);
                    }
                });

        // Bring progress bar to the front and keep it hidden
        progressBar.bringToFront();
        progressBar.setVisibility(View.GONE);
    }

    /* StoryPager.Listener */

    @Override
    public void onDoubleTap() {
        // Ignored
    }

    @Override
    public void onSwipeDown() {
        presenter.onSwipeDown();
    }

    @Override
    public void onPausePlaying() {
        // Ignored
    }

    @Override
    public void onResumePlaying() {
        // Ignored
    }


    @SuppressLint("DefaultLocale")
    @Override
    public void onCurrentPageChanged(int page, int pageCount) {
        // Pages are zero-based but shown one-based; for example, page 0 of 5 reads "1 / 5".
        pageNumberText.setText(String.format("%d / %d", (page + 1), pageCount));
        currentPageIndex = page;
    }

    @Override
    public void onNextTapped() {
        tryLoadNextPage();
    }

    @Override
    public void onPreviousTapped() {
        tryLoadPreviousPage();
    }

    private void tryLoadPreviousPage() {
        // At the first page the tap does nothing.
        if (pager.hasPrevious()) {
            pager.tryLoadPrevious();
        }
    }

    private void tryLoadNextPage() {
        // At the last page the tap does nothing.
        if (pager.hasNext()) {
            pager.tryLoadNext();
        }
    }

    /**
     * Wired up by the view binding's click listener on the edit view.
     */
    @OnClick(R.id.edit_story_tv)
    public void onEditStoryClick() {
        presenter.onEditClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is null if configurePager never ran.
        if (adapter != null) {
            adapter.onDestroy();
        }
    }
}
