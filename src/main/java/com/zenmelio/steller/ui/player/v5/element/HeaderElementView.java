/*
 * Shows an article header as a vertical stack: a frame holding an image or video cover, then a
 * title, then a subtitle. Each show builds a new cover view, puts it in the frame and restyles the
 * text. The Playable methods and clear act only when the current cover is a video and forward to
 * it. With an image cover or no cover, they do nothing.
 */
package com.zenmelio.steller.ui.player.v5.element;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenmelio.common.ui.FixedAspectFrameLayout;
import com.zenmelio.steller.data.common.model.element.HeaderElement;
import com.zenmelio.steller.data.common.model.element.ImageElement;
import com.zenmelio.steller.data.common.model.element.VideoElement;
import com.zenmelio.steller.data.common.model.element.item.ImageMedia;
import com.zenmelio.steller.data.common.model.element.item.VideoMedia;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.ui.authoring.v2.AspectRatios;
import com.zenmelio.steller.ui.authoring.v2.element.ServiceContext;
import com.zenmelio.steller.ui.common.view.video.ImageMediaView;
import com.zenmelio.steller.ui.common.view.video.VideoMediaView;
import com.zenmelio.steller.ui.common.view.video.VideoServiceDataSourceFactory;
import com.zenmelio.steller.ui.player.v5.view.StyledTextView;

/*
#############################
|                           |
|          COVER            |
|                           |
#############################
|           TITLE           |
#############################
|           SUBTITLE        |
#############################
                                */

public class HeaderElementView extends LinearLayout implements ElementView<HeaderElementHolder>, Playable {
    /**
     * Container for the cover; it gets the header aspect ratio at construction and is emptied and
     * refilled on each show.
     */
    private FixedAspectFrameLayout frame;
    /**
     * Latest cover built by show, or null; clear and the Playable methods check its type on every
     * call.
     */
    private View cover;
    private StyledTextView title;
    private StyledTextView subtitle;

    public HeaderElementView(Context context) {
        super(context);
        // Orientation is set before any child is added, so title and subtitle, added without
        // params, get LinearLayout's vertical defaults of full width and wrapped height.
        setOrientation(VERTICAL);
        frame = new FixedAspectFrameLayout(context);
        frame.setAspectRatio(AspectRatios.HEADER_ASPECT_RATIO.getRatio());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(frame, params);

        title = new StyledTextView(context);
        addView(title);

        subtitle = new StyledTextView(context);
        addView(subtitle);
    }

    @Override
    public void show(ServiceContext serviceContext, HeaderElementHolder holder, Style style) {
        HeaderElement element = holder.getElement();
        // A new cover view is created on every show. If the cover is neither an image nor a video,
        // no cover view is shown.
        if(element.getCover() instanceof ImageElement)
            cover = createImageCover(((ImageElement) element.getCover()).getMedia(), serviceContext);
        else if(element.getCover() instanceof VideoElement)
            cover = createVideoCover(((VideoElement) element.getCover()).getMedia(), serviceContext);
        else
            cover = null;
        // Removing the old children first leaves only the newest cover in the frame.
        frame.removeAllViews();
        if (cover != null)
            frame.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        title.setStyle(serviceContext, style.getStyles().getArticleTitle());
        // The title must be non-null, as its value is read without a check.
        title.setText(element.getTitle().getValue());
        // With no subtitle, the subtitle view is emptied.
        if (element.getSubtitle() != null) {
            subtitle.setStyle(serviceContext, style.getStyles().getArticleSubtitle());
            subtitle.setText(element.getSubtitle().getValue());
        } else {
            subtitle.setText("");
        }
    }

    @Override
    public void clear() {
        // Only a video cover is released; an image cover or a null cover is left as it is.
        if(cover instanceof VideoMediaView) {
            ((VideoMediaView)cover).release();
        }
    }

    @Override
    public boolean isPlayable() {
        // True only while the current cover is a video, so callers can tell whether play and pause
        // will have any effect.
        return cover instanceof VideoMediaView;
    }

    @Override
    public void play() {
        if(cover instanceof VideoMediaView) {
            ((VideoMediaView)cover).play();
        }
    }

    @Override
    public void pause() {
        // Pausing calls stop on the video view.
        if(cover instanceof VideoMediaView) {
            ((VideoMediaView)cover).stop();
        }
    }

    private ImageMediaView createImageCover(ImageMedia imageMedia, ServiceContext serviceContext) {
        ImageMediaView imageView = new ImageMediaView(getContext());
        // The Glide manager is set before show so that the image is loaded through it.
        imageView.setGlideManager(serviceContext.getGlideManager());
        imageView.show(imageMedia);
        return imageView;
    }

    private VideoMediaView createVideoCover(VideoMedia videoMedia, ServiceContext serviceContext) {
        VideoMediaView videoMediaView = new VideoMediaView(getContext());
        // The data source factory wraps the context's video service and, like the Glide manager,
        // is set before show is called.
        videoMediaView.setDataSourceFactory(new VideoServiceDataSourceFactory(serviceContext.getVideos()));
        videoMediaView.setGlideManager(serviceContext.getGlideManager());
        videoMediaView.show(videoMedia);
        return videoMediaView;
    }
}
