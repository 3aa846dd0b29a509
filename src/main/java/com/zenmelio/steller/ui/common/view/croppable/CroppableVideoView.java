/*
 * Shows a video layer inside a fixed-size frame, with a still image as a placeholder until the
 * video draws its first frame. showPlaceholder loads the still through Glide and positions it from
 * the media's zoom, offset and angle. show lazily creates an ExoPlayer-backed view beneath the
 * placeholder, prepares a looping source and positions it through invalidateTransform. pause and
 * resume keep a play flag that show reuses, so they may be called before or after show. stop
 * discards the player view and brings the placeholder back, and the next show builds a fresh
 * player.
 */
package com.zenmelio.steller.ui.common.view.croppable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.zenmelio.steller.data.common.model.page.layer.media.VideoMedia;
import com.zenmelio.steller.ui.common.view.video.SimpleExoPlayerView;
import com.zenmelio.steller.ui.common.view.video.VideoServiceDataSourceFactory;

/**
 * The only constructor takes extra collaborators, so this view is built in code rather than
 * inflated from XML, and the lint warning about missing standard view constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
public class CroppableVideoView extends CroppableMediaView<VideoMedia> implements SimpleExoPlayer.VideoListener {

    /**
     * Kept so that a player view created later in show gets the same listener as one that already
     * exists.
     */
    private View.OnTouchListener onTouchListener;
    private SimpleExoPlayerView video;
    private VideoMedia media;
    private final ImageView placeholder;
    private final RequestManager glideManager;
    private final VideoServiceDataSourceFactory dataSourceFactory;
    /**
     * Ratio of the media's declared size to the size of the bitmap Glide actually delivered, so a
     * smaller decoded still is stretched to the media's dimensions; 1 when they match.
     */
    private float fixScaleX = 1f;
    private float fixScaleY = 1f;
    /**
     * Desired play state, applied to a player created later by show; it starts false, so a fresh
     * video stays paused until resume is called.
     */
    private boolean shouldPlay = false;

    public CroppableVideoView(Context context, RequestManager glideManager,
                              VideoServiceDataSourceFactory dataSourceFactory,
                              float baseScale, int width, int height) {
        super(context, baseScale, width, height);
        this.glideManager = glideManager;
        this.dataSourceFactory = dataSourceFactory;

        placeholder = new ImageView(context);
        // MATRIX scale type lets invalidatePlaceholderTransform place, scale and rotate the still
        // directly through the image matrix.
        placeholder.setScaleType(ImageView.ScaleType.MATRIX);
        addView(placeholder, new FrameLayout.LayoutParams(width, height));
    }

    public void pause() {
        shouldPlay = false;
        if (video != null) {
            video.getPlayer().setPlayWhenReady(false);
        }
    }

    public void resume() {
        shouldPlay = true;
        if (video != null) {
            video.getPlayer().setPlayWhenReady(true);
        }
    }

    /**
     * Removes and releases the player and clears the reference, so the next show creates a new
     * player; the placeholder becomes visible again and is repositioned from the last media.
     */
    public void stop() {
        if (video != null) {
            removeView(video);
            video.getPlayer().release();
            video = null;
        }
        placeholder.setVisibility(View.VISIBLE);
        invalidatePlaceholderTransform();
    }

    /**
     * Releases the player but keeps the reference, and cancels any pending Glide load into the
     * placeholder.
     */
    public void release() {
        if (video != null) {
            video.getPlayer().release();
        }
        Glide.clear(placeholder);
    }

    public void setVolume(float volume) {
        if (video != null) {
            video.getPlayer().setVolume(volume);
        }
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
        if (video != null) {
            video.setOnTouchListener(onTouchListener);
        }
    }

    /**
     * The media is stored before loading because invalidatePlaceholderTransform reads it, both now
     * and again once the bitmap arrives.
     */
    public void showPlaceholder(final VideoMedia media) {
        this.media = media;
        glideManager
                .load(media.getImageSrc())
                .asBitmap()
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target,
                                               boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        // For example, media declared as 1920x1080 with a delivered 480x270 bitmap
                        // gives fixScaleX = fixScaleY = 4.
                        final float widthDiff = resource.getWidth();
                        final float heightDiff = resource.getHeight();

                        if (media.getWidth() == widthDiff && media.getHeight() == heightDiff) {
                            fixScaleX = fixScaleY = 1;
                        } else {
                            fixScaleX = media.getWidth() / widthDiff;
                            fixScaleY = media.getHeight() / heightDiff;
                        }

                        invalidatePlaceholderTransform();

                        // Returning false lets Glide still put the bitmap into the placeholder
                        // itself.
                        return false;
                    }
                })
                .into(placeholder);
        // Applied at once with the current fix scale, then again from the listener once the real
        // bitmap size is known.
        invalidatePlaceholderTransform();
    }

    public void show(VideoMedia media, float volume) {
        this.media = media;
        // Scale that fits the media's longer side into the view's shorter side; zoom limits are
        // set at 1/50 and 50 times this value.
        final float fallbackBaseScale = Math.min(width, height) / scaleF(Math.max(media.getWidth(),
                media.getHeight()));
        minZoom = fallbackBaseScale / 50f;
        maxZoom = fallbackBaseScale * 50f;
        // The player view is created only once and reused by later show calls until stop discards
        // it.
        if (video == null) {
            video = new SimpleExoPlayerView(getContext());
            video.setOnTouchListener(onTouchListener);
            SimpleExoPlayer player =
                    ExoPlayerFactory.newSimpleInstance(getContext(), new DefaultTrackSelector());
            video.setPlayer(player);
            // Added at index 0 so it sits beneath the placeholder, which stays on top until
            // onRenderedFirstFrame hides it.
            addView(video, 0);
        }

        ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse(media.getVideoSrc()),
                dataSourceFactory, new DefaultExtractorsFactory(), null, null);

        SimpleExoPlayer player = video.getPlayer();
        // Wrapping the source in LoopingMediaSource makes playback restart from the start when it
        // reaches the end.
        player.prepare(new LoopingMediaSource(mediaSource));
        player.setPlayWhenReady(shouldPlay);
        Log.e("VideoLayoutItem", "setPlayWhenReady --> " + shouldPlay);
        // Registering this view delivers onRenderedFirstFrame, which hides the placeholder.
        player.setVideoListener(CroppableVideoView.this);
        video.setPlayer(player);
        video.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        video.getPlayer().setVolume(volume);
        invalidateTransform();
    }

    @Override
    public VideoMedia getMedia() {
        return media;
    }

    @Override
    public void invalidateTransform() {
        // Translate such that the centre is in the top left corner
        final float width = scaleF(media.getZoom() * media.getWidth());
        final float height = scaleF(media.getZoom() * media.getHeight());
        final float diff = Math.max(width, height) / 2;
        final float tx = diff - scaleF(media.getX());
        final float ty = diff - scaleF(media.getY());

        final float halfWidth = this.width / 2;
        final float halfHeight = this.height / 2;

        transform.setScale(width / this.width, height / this.height, halfWidth, halfHeight);
        transform.postTranslate(tx - halfWidth, ty - halfHeight);
        transform.postRotate(media.getAngle(), tx, ty);
        video.setTransform(transform);
    }

    private void invalidatePlaceholderTransform() {
        // Translate such that the centre is in the top left corner
        final float width = scaleF(media.getZoom() * media.getWidth());
        final float height = scaleF(media.getZoom() * media.getHeight());
        final float diff = Math.max(width, height) / 2;
        final float tx = diff - scaleF(media.getX());
        final float ty = diff - scaleF(media.getY());

        // Unlike the video, the still is scaled from its bitmap pixels, so zoom, the base scale
        // and the fix ratio are combined here instead of being taken relative to the view size.
        transform.setScale(media.getZoom() * scale * fixScaleX, media.getZoom() * scale * fixScaleY);
        transform.postTranslate(tx - width / 2, ty - height / 2);
        transform.postRotate(media.getAngle(), tx, ty);
        placeholder.setImageMatrix(transform);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

    @Override
    public void onRenderedFirstFrame() {
        // Once the video shows real pixels, the still is hidden so it no longer covers the player
        // view.
        placeholder.setVisibility(View.GONE);
    }

    public long getDuration() {
        // Returns 0 when there is no player view.
        return video != null ? video.getPlayer().getDuration() : 0;
    }
}
