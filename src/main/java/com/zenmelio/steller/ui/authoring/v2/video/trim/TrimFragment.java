/*
 * Runs a video trimming screen as a passive view for TrimPresenter: touches, scrolls, taps and
 * button clicks are turned into media positions and passed to the presenter, and the presenter
 * calls the setters back to place the trim handles, shaded overlays, playhead and video size.
 * Positions and screen x coordinates are converted through the timeline view's duration per pixel,
 * offset by the scroll view's start padding. A linear scroll timeline and a horizontal
 * RecyclerView of photos are kept in step, both by feeding each one's touches to the other and by
 * setPositionOffset scrolling both. The order matters: onAttach injects the presenter and hands it
 * the arguments, onBind wires the listeners, and onResume defers presenter.onLayout until the
 * first layout, when sizes are known.
 */
package com.zenmelio.steller.ui.authoring.v2.video.trim;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.zenmelio.common.di.Components;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.BackButtonHandler;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.common.utils.Range;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.model.element.VideoElement;
import com.zenmelio.steller.ui.authoring.v2.Authoring2Component;
import com.zenmelio.steller.ui.authoring.v2.ScrollListeningHorizontalScrollView;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.Views;

import javax.inject.Inject;

/**
 * Allows the user to trim the duration of a video.
 */
public class TrimFragment extends NavigatingFragment implements BackButtonHandler {
    /**
     * Bundle keys that newInstance writes and onAttach reads back.
     */
    private static final String ELEMENT_ARG = "element";
    private static final String DURATION_LIMIT_ARG = "duration";

    /**
     * Created in onAttach, before any view is bound, so onBind can attach it to the RecyclerView;
     * getAdapter exposes it.
     */
    private PhotoTimelineAdapter adapter;
    /**
     * Receiver of commit and cancel, looked up from the parent in onAttach; this class only hands
     * it out through getListener.
     */
    private Listener listener;
    /**
     * Both detectors exist only between onBind and onUnbind; the touch handlers feed events into
     * them.
     */
    private GestureDetectorCompat timelineGestureDetector;
    private GestureDetectorCompat photoTimelineGestureDetector;

    @Inject
    TrimPresenter presenter;

    @BindView(R.id.trim_video_container)
    FrameLayout videoContainer;
    @BindView(R.id.trim_video)
    SimpleExoPlayerView videoView;
    @BindView(R.id.photo_timeline_container)
    FrameLayout photoTimelineContainer;
    @BindView(R.id.photo_timeline_rv)
    RecyclerView photoTimelineRecyclerView;
    @BindView(R.id.timeline)
    TimelineView timelineView;
    @BindView(R.id.timeline_scroll)
    ScrollListeningHorizontalScrollView timelineScrollView;
    @BindView(R.id.start_trim_btn)
    View startTrimButton;
    @BindView(R.id.end_trim_btn)
    View endTrimButton;
    @BindView(R.id.start_trim_overlay)
    View startTrimOverlay;
    @BindView(R.id.end_trim_overlay)
    View endTrimOverlay;
    @BindView(R.id.player_progress)
    View playerProgress;
    @BindView(R.id.timeline_progress)
    ProgressBar timelineProgress;

    /**
     * Packs the element and duration limit into the fragment arguments; onAttach passes them to
     * the presenter.
     */
    public static TrimFragment newInstance(VideoElement element, Range<Long> durationLimit) {
        Bundle args = new Bundle();
        args.putParcelable(ELEMENT_ARG, element);
        args.putParcelable(DURATION_LIMIT_ARG, durationLimit);

        TrimFragment fragment = new TrimFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    public Listener getListener() {
        return listener;
    }

    public PhotoTimelineAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection has to come first, because the lines below use the presenter field it fills.
        Components.get(getActivity(), Authoring2Component.class).inject(this);

        adapter = new PhotoTimelineAdapter();
        listener = Fragments.getParent(this, Listener.class);

        // The presenter gets its view before onAttach hands it the element and duration limit.
        presenter.setView(this);
        Bundle args = getArguments();
        presenter.onAttach(args.getParcelable(ELEMENT_ARG), args.getParcelable(DURATION_LIMIT_ARG));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The callback can arrive after the views were unbound, when ButterKnife has set the
        // fields back to null, so the null check skips presenter.onLayout in that case.
        Views.onFirstLayout(photoTimelineRecyclerView, () -> {
            if (photoTimelineRecyclerView == null) {
                return;
            }

            presenter.onLayout();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView();
        return inflater.inflate(R.layout.fragment_trim, container, false);
    }

    @Override
    public Unbinder onBind(View view) {
        Unbinder unbinder = ButterKnife.bind(this, view);

        photoTimelineRecyclerView.setAdapter(adapter);
        // A one-span horizontal GridLayoutManager lays the photos out as a single row; because it
        // is a LinearLayoutManager, the cast in setPositionOffset holds.
        photoTimelineRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));

        // The horizontal scroll in pixels becomes a position offset; for example l = 100 at 50 per
        // pixel gives 5000.
        timelineScrollView.setOnScrollChangedListener((scrollView, l, t, oldl, oldt) -> {
            long offset = (long) (l * timelineView.getDurationPerPixel());
            presenter.onScrolledTimeline(offset);
        });

        photoTimelineRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Scrubbing is reported only while the timeline can't show the whole duration;
                // every state other than idle, dragging or settling, counts as a started scrub.
                if (!timelineView.isEntireDurationVisible()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        presenter.onStoppedScrub();
                    } else {
                        presenter.onStartedScrub();
                    }
                }
            }
        });

        // This detector and the next one act the same way: a confirmed single tap seeks to the
        // position under the tap's x.
        photoTimelineGestureDetector = new GestureDetectorCompat(
                getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        presenter.onSeekTimeline(getPositionForX(e.getX()));
                        return true;
                    }
                });

        timelineGestureDetector = new GestureDetectorCompat(
                getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        presenter.onSeekTimeline(getPositionForX(e.getX()));
                        return true;
                    }
                });

        return unbinder;
    }

    @Override
    public void onUnbind() {
        // Detaches the scroll listeners and drops the detectors, so no scroll or tap reaches the
        // presenter after unbinding.
        photoTimelineRecyclerView.clearOnScrollListeners();
        timelineScrollView.setOnScrollChangedListener(null);
        timelineGestureDetector = null;
        photoTimelineGestureDetector = null;
        super.onUnbind();
    }

    @Override
    public boolean onBackPressed() {
        return presenter.onBackPressed();
    }

    @OnClick(R.id.cancel_btn)
    public void onCancelClick() {
        presenter.onCancelClick();
    }

    @OnClick(R.id.save_btn)
    public void onSaveClick() {
        presenter.onSaveClick();
    }

    @OnTouch(R.id.timeline_scroll)
    public boolean onTouchTimelineScrollView(MotionEvent event) {
        // Each timeline also gets the other's touches, so dragging one moves both; returning false
        // leaves the touched view's own handling in place.
        timelineGestureDetector.onTouchEvent(event);
        photoTimelineRecyclerView.onTouchEvent(event);
        // Don't consume the event.
        return false;
    }

    @OnTouch(R.id.photo_timeline_rv)
    public boolean onTouchPhotoTimelineRecyclerView(MotionEvent event) {
        photoTimelineGestureDetector.onTouchEvent(event);
        timelineScrollView.onTouchEvent(event);
        // Don't consume the event.
        return false;
    }

    @OnTouch(R.id.start_trim_btn)
    public boolean onTouchStartTrimButton(MotionEvent event) {
        // The raw x is clamped to the track's start padding, so the start handle never maps below
        // position 0; with padding 40, a raw x of 10 becomes 40 and gives 0.
        long position = getPositionForX(Math.max(
                event.getRawX(), timelineScrollView.getPaddingStart()));

        // DOWN starts a scrub, every event moves the handle, and UP or CANCEL ends it; returning
        // true keeps the whole gesture on this button.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            presenter.onStartedScrub();
        }
        presenter.onMoveStartTrimButton(position);
        if (event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            presenter.onStoppedScrub();
        }

        return true;
    }

    @OnTouch(R.id.end_trim_btn)
    public boolean onTouchEndTrimButton(MotionEvent event) {
        // Clamped to the track's right edge (width minus end padding), so the end handle can't map
        // past the visible timeline.
        long position = getPositionForX(Math.min(event.getRawX(),
                timelineScrollView.getWidth() - timelineScrollView.getPaddingEnd()));

        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            presenter.onStartedScrub();
        }
        presenter.onMoveEndTrimButton(position);
        if (event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            presenter.onStoppedScrub();
        }

        return true;
    }

    public long getStartTrimPosition() {
        // The trim point is the handle's right edge, inside its end padding, because the start
        // handle sits to the left of the point it marks.
        float trimX = startTrimButton.getTranslationX() + startTrimButton.getWidth()
                - startTrimButton.getPaddingEnd();

        return getPositionForX(trimX);
    }

    public void setStartTrimPosition(long position) {
        // Inverse of getStartTrimPosition; e.g. position 1000 at 10 per pixel gives 100, plus
        // start padding 20, minus width 48, plus button end padding 8, which is 80; reading back
        // gives 80 + 48 - 8 = 120, and (120 - 20) * 10 = 1000.
        float x = (float) (position / timelineView.getDurationPerPixel())
                + timelineScrollView.getPaddingStart() - startTrimButton.getWidth()
                + startTrimButton.getPaddingEnd();
        startTrimButton.setTranslationX(x);

        ViewGroup.LayoutParams params = startTrimOverlay.getLayoutParams();
        // The start overlay stretches from its left edge to the trim point; the params are changed
        // in place, and requestLayout applies them.
        params.width = (int) startTrimButton.getTranslationX()
                + startTrimButton.getWidth() - startTrimButton.getPaddingEnd();
        startTrimOverlay.requestLayout();
    }

    public long getEndTrimPosition() {
        // The end handle sits to the right of its trim point, so the point is its left edge plus
        // its start padding.
        float trimX = endTrimButton.getTranslationX()
                + endTrimButton.getPaddingStart();

        return getPositionForX(trimX);
    }

    public void setEndTrimPosition(long position) {
        // E.g. position 1000 at 10 per pixel gives 100, plus track padding 20, minus button
        // padding 8, which is 112; the overlay then starts at 120, the trim point.
        float x = (float) (position / timelineView.getDurationPerPixel())
                + timelineScrollView.getPaddingStart() - endTrimButton.getPaddingStart();
        endTrimButton.setTranslationX(x);
        endTrimOverlay.setTranslationX(endTrimButton.getTranslationX() + endTrimButton.getPaddingStart());

        ViewGroup.LayoutParams params = endTrimOverlay.getLayoutParams();
        // The width runs from the trim point to the right edge of the photo timeline, shading
        // everything after the end.
        params.width = photoTimelineRecyclerView.getWidth() - (int) endTrimOverlay.getTranslationX();
        endTrimOverlay.requestLayout();
    }

    public long getPositionOffset() {
        int offsetX = timelineScrollView.getScrollX();
        return (long) (offsetX * timelineView.getDurationPerPixel());
    }

    public void setPositionOffset(long offset) {
        // E.g. offset 2500 at 10 per pixel gives 250 px; with content width 1000 over 10 items
        // each photo is 100 px, so item 2 is shown with its left 50 px scrolled off. Call only
        // once the adapter has items, since integer division by a zero width throws.
        int timelineOffsetX = (int) (offset / timelineView.getDurationPerPixel());
        int photoWidth = timelineView.getContentWidth() / adapter.getItemCount();

        // Timeline view is linear
        timelineScrollView.scrollTo(timelineOffsetX, 0);

        // Photo timeline is a RecyclerView
        int photoPosition = timelineOffsetX / photoWidth;
        int photoOffsetX = -(timelineOffsetX % photoWidth);

        LinearLayoutManager lm = (LinearLayoutManager) photoTimelineRecyclerView.getLayoutManager();
        lm.scrollToPositionWithOffset(photoPosition, photoOffsetX);
    }

    public void hidePlaybackIndicator() {
        playerProgress.setVisibility(View.INVISIBLE);
    }

    public void showPlaybackIndicator() {
        playerProgress.setVisibility(View.VISIBLE);
    }

    public void showPlaybackPosition(long position) {
        // The playhead is placed relative to the visible window; e.g. position 3000 with offset
        // 2000 at 10 per pixel gives 100, shifted right by the start padding.
        float x = (float) ((position - getPositionOffset()) / timelineView.getDurationPerPixel());
        playerProgress.setTranslationX(x + timelineScrollView.getPaddingStart());
    }

    /**
     * The ratio here is height over width, as for the container; a container 1000 wide and 500
     * high (0.5) with video 0.5625 is height-limited, giving 500 high and 888 wide.
     */
    public void layoutVideo(float aspectRatio) {
        float containerAspectRatio = (float) videoContainer.getHeight() / videoContainer.getWidth();

        if (containerAspectRatio < aspectRatio) {
            // Limited by height
            ViewGroup.LayoutParams params = videoView.getLayoutParams();
            params.height = videoContainer.getHeight();
            params.width = (int) (params.height / aspectRatio);
            videoView.requestLayout();
        } else {
            // Limited by width
            ViewGroup.LayoutParams params = videoView.getLayoutParams();
            params.width = videoContainer.getWidth();
            params.height = (int) (params.width * aspectRatio);
            videoView.requestLayout();
        }
    }

    public void hideProgress() {
        this.timelineProgress.setVisibility(View.INVISIBLE);
    }
    /**
     * Shows the photo strip together with both handles, both overlays and the playhead, which
     * start out hidden.
     */
    public void showPhotoTimeline() {
        photoTimelineRecyclerView.setVisibility(View.VISIBLE);
        startTrimButton.setVisibility(View.VISIBLE);
        startTrimOverlay.setVisibility(View.VISIBLE);
        endTrimButton.setVisibility(View.VISIBLE);
        endTrimOverlay.setVisibility(View.VISIBLE);
        playerProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Subtracts the start padding before scaling, so x at the padding edge is position 0; e.g. x
     * 120, padding 20 at 10 per pixel gives 1000.
     */
    private long getPositionForX(float x) {
        return (long) ((x - timelineScrollView.getPaddingStart())
                * timelineView.getDurationPerPixel());
    }

    /**
     * Implemented by the parent found in onAttach; this class never calls these methods itself.
     */
    public interface Listener {
        void onCommitTrim(VideoElement trimmed);
        void onCancelTrim();
    }
}
