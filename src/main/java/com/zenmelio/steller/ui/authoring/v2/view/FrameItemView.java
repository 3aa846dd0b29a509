/*
 * Thumbnail cell in a frame picker. show loads the frame's image and the user's image through
 * Glide at the same size, centre-cropped, and marks the cell when it is the selected one. Child
 * views are bound only after inflation, so the view must come from a layout and show must follow
 * onFinishInflate. A tap hands this view to the listener, which can read the frame back through
 * getFrame.
 */
package com.zenmelio.steller.ui.authoring.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.style.Frame;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FrameItemView extends FrameLayout {
    private static final Logger logger = LoggerFactory.getLogger(FrameItemView.class);

    @BindView(R.id.frame) ImageView frameView;
    @BindView(R.id.image) ImageView imageView;
    @BindView(R.id.selected_position) ImageView selectedPosition;

    private Listener listener;
    /**
     * The last frame passed to show; null until show is first called.
     */
    private Frame frame;

    public FrameItemView(@NonNull Context context) {
        super(context);
    }

    public FrameItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding happens here, not in the constructors, because the child views exist only after
        // the layout has been inflated.
        ButterKnife.bind(this);
    }

    public void show(RequestManager requestManager, String imageSource, Frame frame, boolean isSelected) {
        this.frame = frame;

        // INVISIBLE, not GONE, keeps the marker's space, so the cell's layout does not shift when
        // the selection changes.
        if (isSelected) {
            selectedPosition.setVisibility(VISIBLE);
        } else {
            selectedPosition.setVisibility(INVISIBLE);
        }

        // Height is 120 times the screen density and width follows the frame's aspect ratio. At
        // density 2 the height is 240 px, and a ratio of 1.5 gives a width of 160 px.
        int height = (int) (getDensity() * 120);
        int width = (int) (height / frame.getAspectRatio().getRatio());

        // Both requests use the same override size and centre crop, so the frame image and the
        // user's image fill the same bounds.
        requestManager.load(frame.getImageSrc()).asBitmap().override(width, height).centerCrop().into(frameView);
        requestManager.load(imageSource).asBitmap().override(width, height).centerCrop().into(imageView);
    }

    private float getDensity() {
        return getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * With no id given, this handler is attached to the root view itself; it needs a listener to
     * be set first.
     */
    @OnClick
    public void onClick() {
        listener.onFrameClick(this);
    }

    /**
     * The frame shown by this view
     */
    public Frame getFrame() {
        return frame;
    }

    public interface Listener {
        void onFrameClick(FrameItemView view);
    }
}
