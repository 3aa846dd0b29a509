/*
 * Drives a video trim screen. On the first layout it extracts thumbnail frames into a cache
 * directory on an IO thread and fills the photo timeline with them. In the same call it creates an
 * ExoPlayer and a media source for the whole video. Trim handle moves and timeline scrolls turn
 * on-screen trim positions plus the view's position offset into startPosition/endPosition and seek
 * the player. These moves are ignored while playing, so scrubbing must begin with onStartedScrub,
 * which pauses and prepares the unclipped source. play() loops a clip of the trimmed range and
 * polls the player every 33 ms to draw the playback position.
 */
package com.zenmelio.steller.ui.authoring.v2.video.trim;

import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.zenmelio.common.utils.MoreMath;
import com.zenmelio.common.utils.Range;
import com.zenmelio.common.utils.SchedulerManager;
import com.zenmelio.common.utils.video.FrameExtractor;
import com.zenmelio.common.utils.video.FrameExtractor.Frame;
import com.zenmelio.steller.data.common.model.element.VideoElement;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

public class TrimPresenter extends NavigatingPresenter {
    private static final Logger logger = LoggerFactory.getLogger(TrimPresenter.class);

    private final SchedulerManager schedulers;
    /**
     * Holds the current progress-polling subscription; setting a new one unsubscribes the previous
     * one, so only one poller runs at a time.
     */
    private final SerialSubscription playbackSubscription = new SerialSubscription();

    private TrimFragment view;
    private VideoElement element;
    /**
     * Minimum and maximum trimmed length, in the same time units as startPosition/endPosition.
     */
    private Range<Long> durationLimit;
    /**
     * Makes frame extraction and player creation in onLayout happen once per presenter.
     */
    private boolean loaded;
    private boolean playing;
    private MediaSource originalMediaSource;
    /**
     * Set when thumbnails arrive; onResume restarts playback only after that.
     */
    private boolean generatedFrames;
    private long duration;
    private int frameWidth;
    /**
     * Video time between consecutive thumbnails, computed in generateFrames.
     */
    private long frameDuration;
    /**
     * Width in pixels of the whole timeline for the full video, which can exceed one screen;
     * distinct from the local of the same name in onLayout.
     */
    private int contentWidth;
    /**
     * Trimmed range in absolute video time; each is a handle position plus the view's position
     * offset.
     */
    private long startPosition;
    private long endPosition;
    /**
     * Span of video covered by one screen width of timeline: the smaller of the upper duration
     * limit and the video duration.
     */
    private long visibleDuration;

    @Inject
    public TrimPresenter(SchedulerManager schedulers) {
        this.schedulers = schedulers;
        register(playbackSubscription);
    }

    public TrimFragment getView() {
        return view;
    }

    public void setView(TrimFragment view) {
        this.view = view;
    }

    /**
     * Resets the trim to start at zero with the maximum allowed length; generateFrames later
     * shrinks endPosition if the video is shorter.
     */
    public void onAttach(VideoElement videoElement, Range<Long> durationLimit) {
        this.element = videoElement;
        this.durationLimit = durationLimit;
        this.startPosition = 0;
        this.endPosition = durationLimit.getUpper();
    }

    public void onLayout() {
        // Usable timeline width inside the padding, passed to frame extraction.
        int contentWidth = view.photoTimelineRecyclerView.getWidth() -
                view.photoTimelineRecyclerView.getPaddingStart() -
                view.photoTimelineRecyclerView.getPaddingEnd();
        int contentHeight = view.photoTimelineRecyclerView.getHeight();

        view.layoutVideo(element.getMedia().getAspectRatio().getRatio());

        if (!loaded) {
            loaded = true;
            // Frames are extracted on the IO scheduler and delivered on the main thread, where the
            // view is updated.
            register(Observable.fromCallable(() -> generateFrames(contentWidth, contentHeight))
                    .subscribeOn(Schedulers.io())
                    .observeOn(schedulers.forMainThread())
                    .lift(pauseWhileNotResumed())
                    .subscribe(new Subscriber<List<Frame>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable error) {
                            logger.warn("Could not generate frames.", error);
                        }

                        @Override
                        public void onNext(List<Frame> frames) {
                            generatedFrames = true;

                            // Update photo timeline
                            String src = element.getMedia().getVideoSrc();
                            List<PhotoTimelineAdapter.Item> items = new ArrayList<>(frames.size());
                            // Reads the field set by generateFrames (full timeline width), not the
                            // local screen width.
                            int remainingWidth = TrimPresenter.this.contentWidth;

                            for (Frame frame : frames) {
                                // The last item is cut so item widths add up to the timeline
                                // width: with width 1000 and frameWidth 300 the items are 300,
                                // 300, 300, 100, and any further frames are dropped.
                                int itemWidth = Math.min(remainingWidth, frameWidth);

                                if (itemWidth <= 0) {
                                    break;
                                }

                                items.add(new PhotoTimelineAdapter.Item(frame.getImage(), src, frame.getPresentationTime(),
                                        itemWidth, contentHeight));

                                remainingWidth -= itemWidth;
                            }

                            view.getAdapter().setItems(items);
                            view.getAdapter().notifyDataSetChanged();

                            view.timelineView.setContentWidth(TrimPresenter.this.contentWidth);
                            view.timelineView.requestLayout();

                            // play clips to startPosition/endPosition, which generateFrames may
                            // have shortened to the video duration.
                            play();
                            repositionTrim();

                            view.hideProgress();
                            view.showPhotoTimeline();
                        }
                    })
            );

            // Initialize video player
            SimpleExoPlayer exoPlayer = ExoPlayerFactory.newSimpleInstance(view.getContext(), new DefaultTrackSelector());
            view.videoView.setPlayer(exoPlayer);

            // Initialize original media source
            DefaultDataSourceFactory mediaDataSourceFactory = new DefaultDataSourceFactory(view.getContext(),
                    Util.getUserAgent(view.getContext(), "Article"));

            ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

            originalMediaSource = new ExtractorMediaSource(Uri.parse(element.getMedia().getVideoSrc()), mediaDataSourceFactory, extractorsFactory, null, null);
        } else {
            // On later layouts only the trim handles and offset are recomputed.
            repositionTrim();
        }
    }

    /**
     * Keeps the trimmed length, clamps the start handle so the whole range fits in the visible
     * window, and derives the offset so the handle still maps to startPosition. With start
     * 2,000,000, end 5,000,000, visibleDuration 10,000,000 and the handle at 1,000,000: the handle
     * stays at 1,000,000, the end handle is at 4,000,000 and the offset is 1,000,000.
     */
    private void repositionTrim() {
        long duration = endPosition - startPosition;
        long startTrim = MoreMath.clamp(view.getStartTrimPosition(), 0L, visibleDuration - duration);
        long positionOffset = startPosition - startTrim;
        long endTrim = startTrim + duration;

        view.setStartTrimPosition(startTrim);
        view.setEndTrimPosition(endTrim);
        view.setPositionOffset(positionOffset);
    }

    @Override
    public void onPause() {
        super.onPause();

        pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Before frames exist there is no timeline to trim against, so nothing plays.
        if (generatedFrames) {
            play();
        }
    }

    /**
     * Runs off the main thread. The extractor calls the lambda with the scaled frame size and
     * video duration. The lambda stores layout fields and returns the timestamps to extract. An
     * IOException reaches the subscriber's onError.
     */
    private List<Frame> generateFrames(int contentWidth, int contentHeight) throws IOException {
        File cacheDir = view.getContext().getCacheDir();
        File framesDir = new File(cacheDir, "video-trim-frames");

        if (!framesDir.isDirectory() && !framesDir.mkdirs()) {
            throw new IOException("Could not create directory for video frames.");
        }

        // Clear frames directory
        for (File file : framesDir.listFiles()) {
            // Subdirectories are left in place; a failed delete is only logged.
            if (!file.isDirectory() && !file.delete()) {
                logger.warn("Could not delete file: {}.", file.getPath());
            }
        }

        FrameExtractor extractor = new FrameExtractor(element.getMedia().getVideoSrc(), contentWidth, contentHeight);
        List<Frame> frames;
        try {
        frames = extractor.extract(framesDir.getPath(), (scaledWidth, scaledHeight, duration) -> {
            TrimPresenter.this.duration = duration;
            TrimPresenter.this.visibleDuration = Math.min(durationLimit.getUpper(), duration);
            TrimPresenter.this.endPosition = Math.min(duration, endPosition);

            view.timelineView.setDuration(duration);
            view.timelineView.setVisibleDuration(visibleDuration);

            // With contentWidth 1000 and scaledWidth 300: renderCount 4. With visibleDuration
            // 10,000,000: frameDuration 2,500,000 and renderWidth 250. With duration 25,000,000:
            // frameCount 10 and timelineWidth 2500.
            int renderCount = (int) Math.ceil((double) contentWidth / scaledWidth);
            frameDuration = visibleDuration / renderCount;

            int renderWidth = contentWidth / renderCount;
            int frameCount = (int) Math.ceil((double) duration / frameDuration);
            int timelineWidth = (int) (contentWidth * ((double) duration / visibleDuration));

            frameWidth = renderWidth;
            TrimPresenter.this.contentWidth = timelineWidth;

            List<Long> timestampUs = new ArrayList<>(frameCount);

            for (int j = 0; j < frameCount; j++) {
                timestampUs.add(j * frameDuration);
            }

            return timestampUs;
        });
        } finally {
            // The extractor is released even when extract throws.
            extractor.release();
        }

        return frames;
    }

    /**
     * Clamps so the trimmed length stays within durationLimit relative to the end handle: with the
     * end at 6,000,000 and limits 1,000,000–5,000,000, the start may range from 1,000,000 to
     * 5,000,000.
     */
    void onMoveStartTrimButton(long x) {
        if (playing) {
            return;
        }

        long endTrim = view.getEndTrimPosition();
        long minStartTrim = endTrim - durationLimit.getUpper();
        long maxStartTrim = endTrim - durationLimit.getLower();
        long newStartTrim = MoreMath.clamp(x, minStartTrim, maxStartTrim);

        view.setStartTrimPosition(newStartTrim);

        // Seek player
        long positionOffset = view.getPositionOffset();
        startPosition = newStartTrim + positionOffset;

        SimpleExoPlayer exoPlayer = view.videoView.getPlayer();
        // Positions are in microseconds; ExoPlayer's seekTo takes milliseconds.
        exoPlayer.seekTo(startPosition / 1000);
    }

    /**
     * Mirrors onMoveStartTrimButton, bounding the end handle from the start handle, and seeks to
     * the new end so its frame is shown.
     */
    void onMoveEndTrimButton(long x) {
        if (playing) {
            return;
        }

        long startTrim = view.getStartTrimPosition();
        long minEndTrim = startTrim + durationLimit.getLower();
        long maxEndTrim = startTrim + durationLimit.getUpper();
        long newEndTrim = MoreMath.clamp(x, minEndTrim, maxEndTrim);

        view.setEndTrimPosition(newEndTrim);

        // Seek player
        long positionOffset = view.getPositionOffset();
        endPosition = newEndTrim + positionOffset;

        SimpleExoPlayer exoPlayer = view.videoView.getPlayer();
        exoPlayer.seekTo(endPosition / 1000);
    }

    /**
     * The handles stay put on screen while the content scrolls, so both positions shift by the new
     * offset and the trimmed length is kept.
     */
    void onScrolledTimeline(long newPositionOffset) {
        if (playing) {
            return;
        }

        long startTrimPosition = view.getStartTrimPosition();
        long endTrimPosition = view.getEndTrimPosition();

        startPosition = newPositionOffset + startTrimPosition;
        endPosition = newPositionOffset + endTrimPosition;

        SimpleExoPlayer exoPlayer = view.videoView.getPlayer();
        exoPlayer.seekTo(startPosition / 1000);
    }

    void onStartedScrub() {
        pause();

        SimpleExoPlayer exoPlayer = view.videoView.getPlayer();
        // Loads the unclipped source so scrub seeks address absolute video time rather than time
        // within the clip.
        exoPlayer.prepare(originalMediaSource);

        view.hidePlaybackIndicator();
    }

    void onStoppedScrub() {
        // play rebuilds the clip from the range chosen while scrubbing.
        play();

        view.showPlaybackPosition(startPosition);
        view.showPlaybackIndicator();
    }

    void onSeekTimeline(long relative) {
        // Converts a screen-relative time to absolute time. With offset 1,000,000, relative
        // 3,000,000 and startPosition 2,000,000, it seeks to 2000 ms into the clip.
        long position = relative + view.getPositionOffset();

        // Do not seek outside trimmed region
        if (position < startPosition || position > endPosition) {
            return;
        }

        SimpleExoPlayer exoPlayer = view.videoView.getPlayer();
        // The player holds the clipped source during playback, so the seek is relative to the clip
        // start.
        exoPlayer.seekTo((position - startPosition) / 1000);
    }

    boolean onBackPressed() {
        view.getListener().onCancelTrim();

        // Returning true marks the back press as handled.
        return true;
    }

    void onCancelClick() {
        view.getListener().onCancelTrim();
    }

    void onSaveClick() {
        view.getListener().onCommitTrim(element);
    }

    private void play() {
        if (originalMediaSource != null) {
            // ClippingMediaSource takes microseconds, matching startPosition/endPosition; the clip
            // is wrapped so it repeats.
            ClippingMediaSource clippingMediaSource = new ClippingMediaSource(originalMediaSource, startPosition, endPosition);
            LoopingMediaSource loopingMediaSource = new LoopingMediaSource(clippingMediaSource);

            view.videoView.getPlayer().prepare(loopingMediaSource);
        }

        // Set even when no source exists yet, which makes trim and scroll gestures be ignored.
        playing = true;
        view.videoView.getPlayer().setPlayWhenReady(true);

        // Update view interval
        playbackSubscription.set(Observable.interval(33, TimeUnit.MILLISECONDS)
                .observeOn(schedulers.forMainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        logger.warn("Could not track video progress", error);
                    }

                    @Override
                    public void onNext(Long l) {
                        SimpleExoPlayer exoPlayer = view.videoView.getPlayer();
                        // The player reports milliseconds within the clip; converted to
                        // microseconds and offset by startPosition for the timeline.
                        long timeUs = exoPlayer.getCurrentPosition() * 1000;

                        view.showPlaybackPosition(startPosition + timeUs);
                    }
                }));
    }

    private void pause() {
        playing = false;
        // Replacing the subscription with an empty one stops the polling.
        playbackSubscription.set(Subscriptions.empty());
        view.videoView.getPlayer().setPlayWhenReady(false);
    }
}
