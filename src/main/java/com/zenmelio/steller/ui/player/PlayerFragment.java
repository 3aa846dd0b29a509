/*
 * Plays a single story as a paged slideshow with autoplay, inside a larger story-switching host.
 * The fragment injects its presenter on attach, waits for the first layout to pass the view size
 * and story to the presenter, and shows a blurred cover placeholder until the first page is ready,
 * then fades in the browse UI and starts playback. Each page change stops the timer and sets a new
 * duration: content pages report theirs asynchronously, and the end page uses a fixed 5000 ms.
 * Timer ticks then advance the pager while the segmented bar animates. Playback runs only while
 * the story id matches the active id reported by the StoryChangeListener, and lifecycle callbacks
 * pause and resume it.
 */
package com.zenmelio.steller.ui.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar;
import com.google.gson.Gson;
import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.rx.RxSystem;
import com.zenmelio.common.ui.Thumbnail;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.AbbreviatedNumberFormat;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.common.TimerUtil;
import com.zenmelio.steller.common.UIUtils;
import com.zenmelio.steller.data.common.model.Pin;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.ui.common.Bitmaps;
import com.zenmelio.steller.ui.common.Dimension;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.Views;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.view.AvatarImageView;
import com.zenmelio.steller.ui.player.page.PageLayoutItem;
import com.zenmelio.steller.ui.player.pager.StoryPager;
import com.zenmelio.steller.ui.player.pager.StoryPagerAdapter;
import com.zenmelio.steller.ui.player.view.endpage.EndPageFragment;
import com.zenmelio.steller.ui.player.view.endpage.EndPageListener;
import com.zenmelio.steller.ui.player.view_pager.StoryChangeListener;
import com.zenmelio.steller.ui.sharing.ShareStoryDialog;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Responsible for rendering stories.
 */
public class PlayerFragment extends NavigatingFragment
        implements StoryPager.Listener, EndPageListener {

    private static final Logger logger = LoggerFactory.getLogger(PlayerFragment.class);

    /**
     * Radius passed to Bitmaps.blur for the 160x240 downscaled cover shown while the first page
     * loads.
     */
    private static final int PLACEHOLDER_BLUR_RADIUS = 25;
    /**
     * Duration in milliseconds of both the browse UI fade-in and the placeholder fade-out in
     * onFirstPageReady.
     */
    private static final int STORY_LOAD_ANIMATION_DURATION = 400;
    /**
     * Fixed autoplay time in milliseconds for the page at index adapter.getCount(), which has no
     * PageLayoutItem to measure.
     */
    private static final int STORY_AUTOPLAY_PAGE_DURATION = 5000;

    private static final String STORY_ID_ARG = "story_id";
    private static final String RESTORE_PAGE_KEY = "restore_page_key";
    private static final String THUMBNAIL_ARG = "thumbnail";
    /**
     * Key for the parceled Story; only the three-argument newInstance writes it, so the
     * two-argument form leaves story null in onAttach.
     */
    private static String STORY_ARG = "story";
    private static final String END_PAGE_FRAGMENT_TAG = "end_page_fragment";

    @Inject
    PlayerPresenter presenter;

    @Inject
    IAnalytics analytics;

    @Inject
    RequestManager glideManager;

    @BindView(R.id.player_root)
    RelativeLayout root;

    @BindView(R.id.player_top_bar)
    RelativeLayout topBar;

    @BindView(R.id.player_page_pin)
    ImageView ivPagePin;

    @BindView(R.id.player_page_pin_title)
    TextView tvPagePinTitle;

    @BindView(R.id.player_page_number_text)
    TextView pageNumberText;

    @BindView(R.id.player_bottom_bar)
    LinearLayout bottomBar;

    @BindView(R.id.player_author_name)
    TextView authorNameText;

    @BindView(R.id.ivAvatar)
    AvatarImageView ivAvatar;

    @BindView(R.id.player_like_button)
    ImageButton likeButton;

    @BindView(R.id.player_comment_button)
    ImageButton commentButton;

    @BindView(R.id.player_collections_button)
    ImageButton collectionsButton;

    @BindView(R.id.player_like_count)
    TextView likeCountText;

    @BindView(R.id.player_comment_count)
    TextView commentCountText;

    @BindView(R.id.player_collections_count)
    TextView collectionCountText;

    @BindView(R.id.canonical_pin)
    PinView canonicalPinView;

    @BindView(R.id.back_btn)
    View backBtn;

    @BindView(R.id.player_browse_container)
    RelativeLayout browseContainer;

    /**
     * Found by id in onViewCreated rather than bound, so it is usable before onBind runs.
     */
    ImageView coverPlaceholder;

    ProgressBar progressBar;

    SegmentedProgressBar segmentedProgressBar;

    @BindView(R.id.end_page_container)
    FrameLayout endPageContainer;

    StoryPager pager;

    /**
     * Read from arguments in onAttach and overwritten by story.getId() when a story was passed;
     * isCurrentActive compares it with the active story id.
     */
    private long storyId;

    private Story story;

    private Pin canonicalPin;

    /**
     * Serves two roles: it gets the story-level navigation at the first and last page, and it
     * supplies the active story id that gates playback. While null, nothing plays.
     */
    private StoryChangeListener endOfStoryListener;

    /**
     * Recreated on each onViewCreated; its second ticks drive auto-advance once setPageDuration
     * installs a listener.
     */
    TimerUtil timer;

    private EndPageFragment endPageFragment;

    private StoryPagerAdapter adapter;

    /**
     * Assigned only in onStop, so it stays null until the first stop; onResume checks it before
     * restarting playback.
     */
    private PlayerState playerState;

    /**
     * Page index to return to. It is set in onPause, restored from the saved bundle, and applied
     * in configurePager; it stays 0 on a fresh start.
     */
    private int restorePageIndex;
    /**
     * Last page visited below index adapter.getCount() - 1, so onPageNumberClick can jump back to
     * it from the end page.
     */
    private int flipToPageIndex;

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    /**
     * Omits the story, so the first-layout check logs, toasts and navigates up unless story has
     * been set before layout completes.
     */
    public static PlayerFragment newInstance(long storyId, Thumbnail thumbnail) {
        Bundle args = new Bundle();
        args.putLong(STORY_ID_ARG, storyId);
        args.putParcelable(THUMBNAIL_ARG, thumbnail);
        PlayerFragment instance = new PlayerFragment();
        instance.setArguments(args);
        return instance;
    }

    public static PlayerFragment newInstance(long storyId, Thumbnail thumbnail,
                                             @Nullable Story story) {
        Bundle args = new Bundle();
        args.putLong(STORY_ID_ARG, storyId);
        args.putParcelable(THUMBNAIL_ARG, thumbnail);
        args.putParcelable(STORY_ARG, story);
        PlayerFragment instance = new PlayerFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come first, since presenter and analytics are used immediately after and
        // in later callbacks.
        StellerApp.component(context)
                .player(new FragmentModule(this))
                .inject(this);
        // Starts RxSystem.gc on a new background thread so attach does not wait for it.
        new Thread(() -> RxSystem.gc()).start();

        storyId = getArguments().getLong(STORY_ID_ARG);
        story = getArguments().getParcelable(STORY_ARG);
        presenter.onAttach(storyId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResID(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fresh timer per view, so no tick listener from a previous view survives recreation.
        timer = new TimerUtil();

        pager = view.findViewById(R.id.player_pager);
        topBar = view.findViewById(R.id.player_top_bar);
        // Width and height are only known after the first layout pass, so the presenter's layout
        // call is deferred until then.
        Views.onFirstLayout(view, () -> {
            if (story == null) {
                analytics.logException("PlayerFragment", "onFirstLayout story = null", new Gson().toJson(story));
                analytics.logException("PlayerFragment", "onFirstLayout story = null", String.valueOf(storyId));
                Toast.makeText(getContext(), "OOPS.. Something went wrong onResumePlaying() ((", Toast.LENGTH_LONG).show();
                up();
                return;
            }
            presenter.onLayout(story, view.getWidth(), view.getHeight());
        });

        coverPlaceholder = view.findViewById(R.id.player_cover_placeholder);
        segmentedProgressBar = view.findViewById(R.id.segmented_progress);
        progressBar = view.findViewById(R.id.player_progress);
        pager = view.findViewById(R.id.player_pager);

        if (story != null) {
            storyId = story.getId();
            // Gives the placeholder the shared transition name; onFirstPageReady later moves the
            // name to browseContainer.
            coverPlaceholder.setTransitionName("StoryPlayer" + storyId);
            Glide.with(getActivity())
                    .load(story.getCoverSrc320x480())
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource,
                                                    GlideAnimation<? super Bitmap> glideAnimation) {
                            // Downscales to 160x240 before blurring to keep the blur cheap, then
                            // clears the request. The view is set only if the placeholder still
                            // exists.
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(resource, 160, 240, false);
                            Glide.clear(this);

                            if (coverPlaceholder != null) {
                                scaledBitmap = Bitmaps.blur(coverPlaceholder.getContext(), scaledBitmap, PLACEHOLDER_BLUR_RADIUS);
                                coverPlaceholder.setImageBitmap(scaledBitmap);
                            }
                        }
                    });
        }

        // Created empty here; configurePager later gives it the story and the presenter as data
        // source.
        adapter = new StoryPagerAdapter();
    }

    @Override
    public Unbinder onBind(View view) {
        Unbinder unbinder = ButterKnife.bind(this, view);

        // After recreation the child manager still holds the end page fragment, so it is looked up
        // by tag and added only when absent. This avoids a duplicate in end_page_container.
        FragmentManager fragmentManager = getChildFragmentManager();
        endPageFragment = (EndPageFragment) fragmentManager
                .findFragmentByTag(END_PAGE_FRAGMENT_TAG);

        if (endPageFragment == null) {
            endPageFragment = EndPageFragment.newInstance(getArguments().getLong(STORY_ID_ARG));
            fragmentManager.beginTransaction()
                    .add(R.id.end_page_container, endPageFragment, END_PAGE_FRAGMENT_TAG)
                    .commit();
        }
        // Registered after endPageFragment exists, because showUser and configurePager dereference
        // it.
        presenter.setView(this);
        UIUtils.increaseClickableArea(getResources().getDimensionPixelSize(R.dimen.feed_player_clickable_extender),segmentedProgressBar);
        pager.setStoryPagerListener(this);

        segmentedProgressBar.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Each segment spans width / (page count + 1 for the end page) pixels, and the
                // touch x picks the segment. For example, 1000 px over 4 pages plus the end page
                // gives 200 px segments, so a release at x = 450 selects page 2. Only ACTION_UP
                // jumps, without animation, and returning true consumes every touch on the bar.
                float segmentWidth = (float) v.getWidth() / (adapter.getCount() + 1);
                int selectedPage = (int) (event.getX() / segmentWidth);
                pager.setCurrentPage(selectedPage, false);
            }
            return true;
        });

        return unbinder;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the page saved in onSaveInstanceState, so configurePager reopens at the same
        // page after recreation.
        if (savedInstanceState != null) {
            restorePageIndex = savedInstanceState.getInt(RESTORE_PAGE_KEY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Falls back to the remembered index when the pager is gone, so a second save keeps the
        // last known page.
        outState.putInt(RESTORE_PAGE_KEY, pager != null ? pager.getCurrentPage() : restorePageIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaches the pager listener that onPause removed.
        if (adapter != null && pager != null) {
            pager.setStoryPagerListener(this);
        }
        // Restarts playback only after onStop has marked the player STOPPED and the fragment is
        // visible. A pause without a stop leaves playback paused here until something else resumes
        // it.
        if (adapter != null && playerState == PlayerState.STOPPED && isVisible()) {
            onResumePlaying();
        }
    }

    @Override
    public void onPause() {
        // Records the page first, then detaches the listener so pager callbacks do not arrive
        // while paused, then pauses the timer, bar and pager.
        restorePageIndex = pager.getCurrentPage();
        pager.setStoryPagerListener(null);
        stopPlaying();
        super.onPause();
    }

    @Override
    public void onStop() {
        playerState = PlayerState.STOPPED;
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        presenter.onDestroyView();
        // Shuts down the injected Glide manager along with the view.
        glideManager.onDestroy();
    }

    /**
     * Cover, pager and end page container take the full size, while the progress bar only takes
     * the width. Each layout params object is changed in place and followed by a layout request.
     */
    public void setPagerDimensions(Dimension dimension) {
        ViewGroup.LayoutParams layoutParams = coverPlaceholder.getLayoutParams();
        layoutParams.height = dimension.height;
        layoutParams.width = dimension.width;
        coverPlaceholder.requestLayout();

        layoutParams = progressBar.getLayoutParams();
        layoutParams.width = dimension.width;
        progressBar.setLayoutParams(layoutParams);

        layoutParams = pager.getLayoutParams();
        layoutParams.width = dimension.width;
        layoutParams.height = dimension.height;
        pager.requestLayout();

        layoutParams = endPageContainer.getLayoutParams();
        layoutParams.width = dimension.width;
        layoutParams.height = dimension.height;
        endPageContainer.requestLayout();
    }

    public void setToolbarPadding(int leftPadding, int rightPadding) {
        ViewGroup.MarginLayoutParams toolbarLayoutParams = (ViewGroup.MarginLayoutParams)
                coverPlaceholder.getLayoutParams();
        coverPlaceholder.requestLayout();
    }

    public void showUser(User user) {
        endPageFragment.showUser(user);
    }

    /**
     * Order matters. The end page gets the story, the adapter is filled, and the pager receives
     * the end page view before the adapter. The pager then jumps without animation to
     * restorePageIndex, and onFirstPageReady starts the reveal and playback.
     */
    public void configurePager(Story story) {
        this.story = story;
        canonicalPin = story.getCanonicalPin();
        if (canonicalPin != null) {
            canonicalPinView.setPin(canonicalPin);
            canonicalPinView.setVisibility(View.VISIBLE);
        } else {
            canonicalPinView.setVisibility(View.GONE);
        }

        endPageFragment.showStory(story);
        adapter.setPageContainer(story);
        adapter.setDataSource(presenter);

        pager.setEndPage(endPageFragment.getView());
        pager.setStoryPagerAdapter(adapter);
        pager.setCurrentPage(restorePageIndex, false);
        onFirstPageReady();
    }

    public void setPagerActive(boolean active) {
        pager.setActive(active);
    }

    /**
     * Reacts only to the page being restored while the placeholder is still shown. Once
     * browseContainer is visible, onFirstPageReady returns early, so later calls change nothing.
     */
    public void onPageLayoutReady(int page) {
        if (page == restorePageIndex) {
            if (coverPlaceholder.getVisibility() == View.VISIBLE) {
                onFirstPageReady();
            }
        }
    }

    public void onFirstPageReady() {
        logger.info("First page of story {} loaded", storyId);
        // Keeps the fade-in to one run per view; repeat calls from configurePager and
        // onPageLayoutReady return here.
        if (browseContainer.getVisibility() == View.VISIBLE) {
            return;
        }
        browseContainer.setAlpha(0f);
        browseContainer.setVisibility(View.VISIBLE);
        browseContainer.animate()
                .alpha(1f)
                .setDuration(STORY_LOAD_ANIMATION_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (browseContainer != null) {
                            // At the end of the fade, the shared transition name moves from the
                            // placeholder to the now-visible browse container.
                            browseContainer.setTransitionName("StoryPlayer" + story.getId());
                            coverPlaceholder.setTransitionName(null);
                        }
                    }
                });

        coverPlaceholder.animate()
                .alpha(0f)
                .setDuration(STORY_LOAD_ANIMATION_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (coverPlaceholder != null) {
                            coverPlaceholder.setVisibility(View.GONE);
                            coverPlaceholder.setTransitionName(null);
                        }
                    }
                });

        // Hides the loading spinner once content is revealed.
        progressBar.bringToFront();
        progressBar.setVisibility(View.GONE);

        // Starts autoplay; onResumePlaying still does nothing unless this story is the active one.
        onResumePlaying();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.onDestroy();
        }
    }

    public void showSharing() {
        ShareStoryDialog.newInstance(storyId).show(getChildFragmentManager(), null);
    }

    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    public void showStoryMetadata(Story story) {
        // Logs the whole story as JSON at error level on every metadata update.
        Log.e(String.valueOf(story.getId()), new Gson().toJson(story));

        authorNameText.setText(story.getUser().getUsername());
        ivAvatar.setUser(story.getUser());

        likeButton.setSelected(story.isLiked());

        long likeCount = story.getLikeCount();
        // A zero count hides the number with INVISIBLE, so the row keeps its spacing. Nonzero
        // counts are shown abbreviated by AbbreviatedNumberFormat.
        likeCountText.setVisibility(likeCount > 0? View.VISIBLE : View.INVISIBLE);
        likeCountText.setText(AbbreviatedNumberFormat.format(likeCount, 4));

        long commentCount = story.getCommentCount();
        commentCountText.setVisibility(commentCount > 0? View.VISIBLE : View.INVISIBLE);
        commentCountText.setText(AbbreviatedNumberFormat.format(commentCount, 4));

        long collectionCount = story.getCollectionCount();
        collectionCountText.setVisibility(collectionCount > 0? View.VISIBLE : View.INVISIBLE);
        collectionCountText.setText(AbbreviatedNumberFormat.format(collectionCount, 4));

        // One segment per page plus one for the end page; for example, 4 pages give 5 segments.
        segmentedProgressBar.setSegmentCount(story.getPageCount() + 1);

    }

    public void setLikeButtonStyle(boolean liked) {
        if (liked) {
            likeButton.setImageDrawable(
                    ContextCompat.getDrawable(getContext(), R.drawable.selector_browse_like));
        } else {
            likeButton.setImageDrawable(
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_like_24dp));
        }
    }

    // ---------- Handle any touch events -------------

    @OnClick(R.id.player_page_number_text)
    public void onPageNumberClick() {
        // count includes the end page, so index count - 1 is the end page. From a content page it
        // jumps there; from the end page it returns to flipToPageIndex. For example, with 4 pages
        // (count 5) on page 2, it goes to 4, and a second tap returns to 2.
        int count = adapter.getCount() + 1;
        int current = pager.getCurrentPage();
        current = (current >= count - 1) ? flipToPageIndex : count - 1;
        pager.setCurrentPage(current, true);
    }

    @OnClick(R.id.player_author_name)
    public void onAuthorNameClick() {
        presenter.onAuthorClick();
    }

    @OnClick(R.id.player_like_button)
    public void onLikeClick() {
        presenter.onLikeClick();
    }

    @OnClick(R.id.player_like_count)
    public void onLikeCountClick() {
        presenter.onLikeCountClick();
    }

    @OnClick({R.id.player_comment_button, R.id.player_comment_count})
    public void onCommentsClick() {
        presenter.onCommentsClick();
    }

    @OnClick(R.id.player_collections_button)
    public void onCollectionsClick() {
        presenter.onCollectionsClick();
    }

    @OnClick(R.id.player_collections_count)
    public void onCollectionsCountClick() {
        presenter.onCollectionsCountClick();
    }

    @OnClick(R.id.back_btn)
    public void onBackClicked() {
        up();
    }

    @OnClick(R.id.player_share_button)
    public void onShareClick() {
        presenter.onShareClick();
    }

    @OnClick(R.id.canonical_pin)
    public void onLocationClick() {
        presenter.onLocationClicked(canonicalPinView.getPin());
    }

    @Override
    public void onSwipeDown() {
        presenter.onSwipeDown();
    }

    @Override
    public void onDoubleTap() {
        // Ignored on the page at index adapter.getCount() - 1 and when the like button is already
        // selected, so a double tap can only add a like, never toggle one off.
        if (pager.getCurrentPage() == adapter.getCount() - 1) {
            return;
        }
        // Don't support double tapping if already liked
        if (likeButton.isSelected()) {
            return;
        }
        presenter.onDoubleTap();
    }

    @Override
    public void onAuthorClick() {
        presenter.onAuthorClick();
    }

    @Override
    public void onFollowersClick() {
        presenter.onFollowersClick();
    }

    @Override
    public void onFollowingClick() {
        presenter.onFollowingClick();
    }

    @Override
    public void onFollowClick() {
        // Passes the end page's follow button so the presenter can update that button directly.
        presenter.onFollowClick(endPageFragment.getFollowButton());
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onCurrentPageChanged(int currentPage, int pageCount) {

        // Analytics and the label use 1-based numbering, while the bar uses the pager's 0-based
        // index as its completed-segment count.
        analytics.storyPageView(storyId, currentPage + 1, pageCount);
        segmentedProgressBar.setCompletedSegments(pager.getCurrentPage());
        pageNumberText.setText(String.format("%d / %d", currentPage + 1, pageCount));
        // Pages below adapter.getCount() - 1 are recorded, so neither the last adapter page nor
        // the end page overwrites the return target.
        if (currentPage < adapter.getCount() - 1) {
            flipToPageIndex = currentPage;
        }

        // Stops the previous page's countdown so its ticks cannot advance from the new page.
        timer.stop();

        // Content pages measure their duration asynchronously, and PageDurationCallback drops late
        // answers. The index equal to adapter.getCount() uses the fixed autoplay duration.
        if (currentPage < adapter.getCount()) {
            PageLayoutItem layoutItem = (PageLayoutItem) adapter.getPage(currentPage);
            layoutItem.calculateDuration(new PageDurationCallback(currentPage));
        } else if(currentPage == adapter.getCount()) {
            setPageDuration(STORY_AUTOPLAY_PAGE_DURATION);
        }
    }

    @Override
    public void onResumePlaying() {
        try {
            // Both conditions are needed: inactive stories in the host must not tick, and nothing
            // is configured without a story. Any failure toasts and navigates up instead of
            // crashing.
            if(isCurrentActive() && story != null) {
                timer.start();
                segmentedProgressBar.resume();
                pager.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "OOPS.. Something went wrong onResumePlaying() ((", Toast.LENGTH_LONG).show();
            up();
        }
    }

    @Override
    public void onPausePlaying() {
        try {
            // The timer and bar always pause, but the pager only pauses once a story exists.
            timer.pause();
            segmentedProgressBar.pause();
            if(story != null) pager.pause();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "OOPS.. Something went wrong onPausePlaying() ((", Toast.LENGTH_LONG).show();
            up();
        }
    }

    /**
     * A zero duration is ignored, so the timer stays stopped and the page does not auto-advance.
     */
    public void setPageDuration(final long duration) {
        if(duration != 0 && pager != null) {
            timer.stop();
            timer.setListener(new TimerUtil.TickListener() {
                @Override
                public void onMsTick(long leftMs) {
                }

                @Override
                public void onSecTick(long leftMs) {
                    // Advances when duration minus the tick's leftMs is under 100. For example,
                    // with duration 5000, a tick reporting leftMs of 4950 gives 50 and triggers
                    // the move.
                    if (duration - leftMs < 100) {
                        // Re-checks state at tick time, because the fragment may have paused or
                        // lost focus since the timer started.
                        if (pager != null && isResumed() && isCurrentActive()) {
                            tryLoadNextPage();
                            // Stopping after the advance keeps this listener from firing again for
                            // the same page.
                            timer.stop();
                        }
                    }
                }
            });

            // Marks earlier pages complete, then animates the current segment over the same
            // duration as the timer.
            segmentedProgressBar.setCompletedSegments(pager.getCurrentPage());
            segmentedProgressBar.playSegment(duration);
            // Starts playback for the active story. Otherwise the bar is paused at once so only
            // the active story animates, and the getContext check skips this once the fragment is
            // detached.
            if (isCurrentActive()) {
                onResumePlaying();
            } else if (getContext() != null) {
                segmentedProgressBar.pause();
            }
        }
    }

    public void startPlaying() {
        onResumePlaying();
    }

    public void stopPlaying() {
        onPausePlaying();
    }

    @Override
    public void onNextTapped() {
        tryLoadNextPage();
    }

    @Override
    public void onPreviousTapped() {
        tryLoadPreviousPage();
    }

    /**
     * At the first page, control passes to the host so it can move to the previous story.
     */
    private void tryLoadPreviousPage() {
        if (pager.hasPrevious()) {
            pager.tryLoadPrevious();
        } else if (endOfStoryListener != null) {
            endOfStoryListener.goToPrevious();
        }
    }

    /**
     * At the last page, the host is told the story ended so it can move on.
     */
    private void tryLoadNextPage() {
        if (pager.hasNext()) {
            pager.tryLoadNext();
        } else if (endOfStoryListener != null) {
            endOfStoryListener.onStoryEnded();
        }
    }

    public void setEndOfStoryListener(StoryChangeListener endOfStoryListener) {
        this.endOfStoryListener = endOfStoryListener;
    }

    /**
     * With no listener, the story is never treated as active, so an unattached fragment cannot
     * start its timer. Every call also logs both ids.
     */
    private boolean isCurrentActive() {
        if(endOfStoryListener == null) return false;
        Log.e("STORY active|current|isActive", endOfStoryListener.getActiveStoryID() + " | " + storyId + " | " +  (endOfStoryListener.getActiveStoryID() == storyId));
        return endOfStoryListener.getActiveStoryID() == storyId;
    }

    private int getLayoutResID() {
        return R.layout.fragment_player_9_16;
    }

    /**
     * Remembers which page asked for its duration. The answer is applied only if that page is
     * still current and the duration exceeds 100 ms; otherwise the countdown is not set.
     */
    private class PageDurationCallback
            implements PageLayoutItem.PageDurationListener {

        private final int page;

        public PageDurationCallback(int page) {
            this.page = page;
        }

        @Override
        public void onDuration(long duration) {
            if (pager.getCurrentPage() == page && duration > 100) {
                setPageDuration(duration);
            }
        }
    }

    /**
     * Only STOPPED is ever assigned in this class; READY and PLAYING are never set.
     */
    private enum PlayerState {
        STOPPED,
        READY,
        PLAYING
    }
}
