// Stand-in for ExoPlayer's player, a video decoder and renderer: it renders nothing, but keeps the
// prepared source, play-when-ready, volume, video listener and texture view, and its position runs
// with the clock while it plays (wrapping for a looping source of known length).
package com.google.android.exoplayer2;

import android.os.SystemClock;
import android.view.TextureView;

import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer {
    private MediaSource source;
    private boolean playWhenReady;
    private long positionMs;
    private long sinceMs;
    private float volume = 1f;
    private VideoListener videoListener;
    private TextureView textureView;

    SimpleExoPlayer() {
    }

    public void prepare(MediaSource source) {
        this.source = source;
        seekTo(0);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        positionMs = getCurrentPosition();
        sinceMs = SystemClock.elapsedRealtime();
        this.playWhenReady = playWhenReady;
    }

    public void seekTo(long positionMs) {
        this.positionMs = positionMs;
        sinceMs = SystemClock.elapsedRealtime();
    }

    public long getCurrentPosition() {
        long position = positionMs
                + (playWhenReady && source != null ? SystemClock.elapsedRealtime() - sinceMs : 0);
        long duration = getDuration();
        if (duration == C.TIME_UNSET || duration <= 0) {
            return position;
        }
        return source instanceof LoopingMediaSource ? position % duration : Math.min(position, duration);
    }

    /**
     * In milliseconds; C.TIME_UNSET unless the source knows its length (no media is read here).
     */
    public long getDuration() {
        long durationUs = source == null ? C.TIME_UNSET : source.getDurationUs();
        return durationUs == C.TIME_UNSET ? C.TIME_UNSET : durationUs / 1000;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * Null: no video track is decoded here, so no frame or format is ever reported.
     */
    public Format getVideoFormat() {
        return null;
    }

    public void setVideoTextureView(TextureView textureView) {
        this.textureView = textureView;
    }

    public void clearVideoTextureView(TextureView textureView) {
        if (this.textureView == textureView) {
            this.textureView = null;
        }
    }

    public void release() {
        positionMs = getCurrentPosition();
        playWhenReady = false;
        source = null;
        videoListener = null;
        textureView = null;
    }

    public interface VideoListener {
        void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                float pixelWidthHeightRatio);

        void onRenderedFirstFrame();
    }
}
