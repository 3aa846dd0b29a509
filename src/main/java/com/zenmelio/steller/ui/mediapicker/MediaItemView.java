/*
 * Grid cell for one media entry. setEntry checks whether the file exists, starts an asynchronous
 * Glide thumbnail load and records the outcome in a small state machine. setSelected draws a
 * border plus either a 1-based order number or a check mark, depending on the mode. setMode must
 * be called before any selection is shown, because setSelected switches on the mode and switching
 * on a null enum throws. Views are bound by ButterKnife in onFinishInflate, so the setters work
 * only after inflation.
 */
package com.zenmelio.steller.ui.mediapicker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.zenmelio.common.ui.text.Spans;
import com.zenmelio.steller.R;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * View to represent a media item in the media picker.
 */
public class MediaItemView extends FrameLayout {
    private static final Logger logger = LoggerFactory.getLogger(MediaItemView.class);

    @BindView(R.id.selected_position_tv) TextView selectedPosition;
    @BindView(R.id.thumb_img) ImageView image;
    @BindView(R.id.video_meta_frame) FrameLayout videoMetadata;
    @BindView(R.id.video_duration_tv) TextView duration;
    @BindDrawable(R.drawable.shape_picker_border_selected) Drawable selectedBorder;

    private MediaPickerFragment.Mode mode;
    private MediaEntry entry;

    /**
     * INITIAL while a load is pending, LOADED once Glide delivers the thumbnail, FAILED when the
     * file is missing or the load errors; only LOADED makes isLoaded return true.
     */
    private State state = State.INITIAL;

    public MediaItemView(Context context) {
        super(context);
    }

    public MediaItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setMode(MediaPickerFragment.Mode mode) {
        this.mode = mode;
    }

    public void setEntry(final MediaEntry entry) {
        // Cells are recycled, so the same entry can be bound again; comparing URIs avoids
        // restarting a load that is already shown or in progress.
        if (this.entry != null && this.entry.getUri().equals(entry.getUri())) {
            // Ignore if already loaded.
            return;
        }
        this.entry = entry;
        // Hidden for every new entry and shown again only after a video thumbnail is ready, so a
        // recycled cell never keeps the previous video's duration.
        videoMetadata.setVisibility(GONE);

        if (entry.getPath() == null || !new File(entry.getPath()).isFile()) {
            logger.warn("file missing for image: {}", entry.getUri());
            state = State.FAILED;
            // Cancels any request still pending for this ImageView, so an earlier entry's
            // thumbnail cannot arrive later and replace the error icon.
            Glide.clear(image);
            image.setImageResource(R.drawable.ic_bad_media_24dp);
        } else {
            state = State.INITIAL;
            Glide.with(getContext())
                    .loadFromMediaStore(entry.getUri())
                    .error(R.drawable.ic_bad_media_24dp)
                    .centerCrop()
                    .into(new GlideDrawableImageViewTarget(image) {
                        @Override
                        public void onResourceReady(GlideDrawable resource,
                                                    GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);

                            // Uses the entry captured by this callback rather than the field,
                            // which ties the result to the entry that started the load. Dividing
                            // by 1000 gives seconds: 95000 ms becomes 95 and is shown as "01:35".
                            if (entry.getType() == MediaEntry.Type.VIDEO) {
                                duration.setText(DateUtils.formatElapsedTime(entry.getDuration() / 1000));
                                videoMetadata.setVisibility(VISIBLE);
                            }

                            state = State.LOADED;
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            logger.warn("failed to load image: {}", entry.getUri(), e);
                            state = State.FAILED;
                        }
                    });
        }
    }

    public void setSelected(int position) {
        // -1 means not selected and removes both the border and the label.
        if (position == -1) {
            setForeground(null);
            selectedPosition.setVisibility(GONE);
        } else {
            setForeground(selectedBorder);
            selectedPosition.setVisibility(VISIBLE);
            switch(mode) {
                case MULTI_SELECT:
                    // Converts the 0-based position to a 1-based label, so 0 is shown as "1".
                    selectedPosition.setText(String.valueOf(position + 1));
                    break;
                case SINGLE_SELECT:
                    selectedPosition.setText(Spans.image(getContext(), R.drawable.ic_check_18dp, -1));
            }
        }
    }

    public MediaEntry getEntry() {
        return entry;
    }

    public boolean isLoaded() {
        return state == State.LOADED;
    }

    private enum State {
        INITIAL,
        LOADED,
        FAILED
    }
}
