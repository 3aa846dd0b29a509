/*
 * Shows a video media item as a poster ImageView. Once play is called, a looping ExoPlayer is
 * added beneath the poster, and its bytes come through the VideoServiceDataSourceFactory. When the
 * first frame renders, the video gets the crop transform, the poster is hidden and the listener is
 * called, so a listener can fire twice: once for the poster and once for the video.
 * setGlideManager and setDataSourceFactory must be set before show and play. show must run before
 * play, since play reads the media's video source. stop removes the video view and shows the
 * poster again.
 */
package com.zenmelio.steller.ui.common.view.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.zenmelio.steller.data.common.model.element.item.VideoMedia;
import com.zenmelio.steller.ui.authoring.v2.Crop;

@SuppressLint("ViewConstructor")
public class VideoMediaView extends FrameLayout implements SimpleExoPlayer.VideoListener {

    private final ImageView placeholder;
    private RequestManager glideManager;
    private VideoServiceDataSourceFactory dataSourceFactory;
    private OnLoadedListener listener;
    private int placeholderWidth;
    private int placeholderHeight;
    /**
     * Null until the first play and again after stop. Most methods check it, but
     * invalidateTransform assumes it is set.
     */
    private SimpleExoPlayerView video;
    private VideoMedia media;
    /**
     * One Matrix is shared by the poster and video transforms and is overwritten each time either
     * is computed.
     */
    private Matrix transform = new Matrix();
    /**
     * Kept here so a video view created later in play gets the same touch listener.
     */
    private View.OnTouchListener onTouchListener;

    public VideoMediaView(Context context) {
        super(context);
        placeholder = new ImageView(context);
        placeholder.setScaleType(ImageView.ScaleType.MATRIX);
        addView(placeholder, new LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT));
    }

    public void setGlideManager(RequestManager glideManager) {
        this.glideManager = glideManager;
    }

    public void setDataSourceFactory(VideoServiceDataSourceFactory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public OnLoadedListener getListener() {
        return listener;
    }

    public void setListener(OnLoadedListener listener) {
        this.listener = listener;
    }

    public void play() {
        if (video == null) {
            video = new SimpleExoPlayerView(getContext());
            video.setOnTouchListener(onTouchListener);
            video.setPlayer(ExoPlayerFactory.newSimpleInstance(getContext(), new DefaultTrackSelector()));
            // Index 0 places the video under the poster, so the poster keeps covering it until the
            // first frame is rendered.
            addView(video, 0);
        }
        // The null handler and listener mean no media source events are reported. The URI is
        // passed through unchanged to the data source, which resolves it through the video
        // service.
        ExtractorMediaSource videoSource = new ExtractorMediaSource(Uri.parse(media.getVideoSrc()),
                dataSourceFactory, new DefaultExtractorsFactory(), null, null);
        SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(getContext(), new DefaultTrackSelector());
        // LoopingMediaSource restarts the clip at its end without ending playback.
        player.prepare(new LoopingMediaSource(videoSource));
        player.setPlayWhenReady(true);
        // Registers this view so onRenderedFirstFrame can swap the poster for the video.
        player.setVideoListener(this);
        // The new player is attached before the old one is released, so the view never holds a
        // released player. Calling play again restarts with a fresh player.
        SimpleExoPlayer previous = video.getPlayer();
        video.setPlayer(player);
        if (previous != null) {
            previous.release();
        }
        video.setLayoutParams(new FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT));
        // The muted flag maps to volume 0, and otherwise 1.
        video.getPlayer().setVolume(media.isMuted() ? 0 : 1);
    }

    public void stop() {
        if (video != null) {
            // Releasing and discarding the view means the next play builds a new view and player
            // from scratch.
            video.getPlayer().release();
            removeView(video);
            video = null;
        }
        // The poster was set to GONE on the first frame, so it is shown again here.
        placeholder.setVisibility(VISIBLE);
    }

    public void release() {
        if (video != null) {
            // Unlike stop, this keeps the video view in the layout and the field set.
            video.getPlayer().release();
        }
        Glide.clear(placeholder);
    }

    public void setVolume(float volume) {
        // Before play, or after stop, there is no player and the call has no effect.
        if (video != null) {
            video.getPlayer().setVolume(volume);
        }
    }

    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
        if (video != null) {
            video.setOnTouchListener(onTouchListener);
        }
    }

    public void show(VideoMedia media) {
        this.media = media;
        if (media.getPosterSrc() != null) {
            glideManager
                .load(media.getPosterSrc())
                .asBitmap()
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target,
                            boolean isFirstResource) {
                        // Returning false lets Glide handle the failure in its usual way.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target,
                            boolean isFromMemoryCache, boolean isFirstResource) {
                        placeholderWidth = resource.getWidth();
                        placeholderHeight = resource.getHeight();
                        invalidatePlaceholderTransform();
                        if (listener != null) listener.onLoaded(VideoMediaView.this);
                        // Returning false lets Glide still put the bitmap into the poster view
                        // after the transform is set.
                        return false;
                    }
                })
                .into(placeholder);
        }
    }

    public VideoMedia getMedia() {
        return media;
    }

    /**
     * Only safe after a frame has rendered, because it reads the player's video format and the
     * video view. If the poster already created a crop, that crop is reused and the video format
     * is not consulted.
     */
    public void invalidateTransform() {
        if (media.getCrop() == null) {
            Format format = video.getPlayer().getVideoFormat();
            media.setCrop(Crop.center(format.width, format.height, video.getWidth(), video.getHeight()));
        }
        Crop.apply(transform, media.getCrop(),
            video.getWidth(), video.getHeight(),
            video.getWidth(), video.getHeight());
        video.setTransform(transform);
    }

    /**
     * Any crop created here from the poster's size is shared with the video, since both read and
     * write the same media crop.
     */
    private void invalidatePlaceholderTransform() {
        if (media.getCrop() == null) {
            media.setCrop(Crop.center(placeholderWidth, placeholderHeight, placeholder.getWidth(), placeholder.getHeight()));
        }
        Crop.apply(transform, media.getCrop(),
            placeholderWidth, placeholderHeight,
            placeholder.getWidth(), placeholder.getHeight());
        placeholder.setImageMatrix(transform);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    @Override
    public void onRenderedFirstFrame() {
        invalidateTransform();
        placeholder.setVisibility(GONE);
        if (listener != null) listener.onLoaded(VideoMediaView.this);
    }

    public interface OnLoadedListener {
        void onLoaded(VideoMediaView view);
    }
}
