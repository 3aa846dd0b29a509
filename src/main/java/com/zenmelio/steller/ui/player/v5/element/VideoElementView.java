/*
 * Plays a video element inside the media frame supplied by MediaElementView. The constructor adds
 * a VideoMediaView at index 0 of that frame and registers the view for its load callback. show()
 * runs the base setup, stops any current playback, attaches a data source factory and Glide
 * manager from the services, and then shows the media. play and pause map to play and stop, clear
 * releases the player, and onLoaded forwards to onMediaLoaded.
 */
package com.zenmelio.steller.ui.player.v5.element;

import android.content.Context;
import android.widget.LinearLayout;

import com.zenmelio.steller.data.common.model.element.item.VideoMedia;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.ui.authoring.v2.element.ServiceContext;
import com.zenmelio.steller.ui.common.view.video.VideoMediaView;
import com.zenmelio.steller.ui.common.view.video.VideoServiceDataSourceFactory;

public class VideoElementView
        extends MediaElementView<VideoElementHolder>
        implements Playable, VideoMediaView.OnLoadedListener {
    private VideoMediaView videoView;

    public VideoElementView(Context context) {
        super(context);
        videoView = new VideoMediaView(getContext());
        videoView.setListener(this);

        // Index 0 puts the video first in the frame, so any other children of the frame are drawn
        // over it.
        mediaFrame.addView(videoView, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void show(ServiceContext services, VideoElementHolder holder, Style styles) {
        super.show(services, holder, styles);
        // Playback of a previously shown video is stopped before the new data source and media are
        // set.
        videoView.stop();
        VideoMedia video = holder.getElement().getMedia();
        videoView.setDataSourceFactory(new VideoServiceDataSourceFactory(services.getVideos()));
        videoView.setGlideManager(services.getGlideManager());
        videoView.show(video);
    }

    @Override
    public void play() {
        videoView.play();
    }

    @Override
    public void pause() {
        videoView.stop();
    }

    @Override
    public void clear() {
        // Unlike pause(), which only stops, this releases the player's resources.
        videoView.release();
    }

    @Override
    public void onLoaded(VideoMediaView videoMediaView) {
        super.onMediaLoaded();
    }

    @Override
    public boolean isPlayable() {
        return true;
    }
}
