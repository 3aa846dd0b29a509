/*
 * Runs the crop screen. It shows one image media element in a box sized to the chosen aspect
 * ratio, and below it either a bar of aspect buttons or a horizontal strip of frames. The fragment
 * is a passive view for CropPresenter: in onAttach it injects the presenter and hands it the
 * element, frame list and fixed-aspect flag from the arguments. The presenter then calls back
 * show, updateAspect, layoutMedia and showFramePicker. Button clicks, frame clicks and back
 * presses go to the presenter, which reports save or cancel to the parent Listener. Views built in
 * onBind are tracked in aspectViews and torn down in onUnbind.
 */
package com.zenmelio.steller.ui.authoring.v2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.RequestManager;
import com.google.common.collect.ImmutableList;
import com.zenmelio.common.di.Components;
import com.zenmelio.common.ui.SimpleViewHolder;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.BackButtonHandler;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.common.utils.Pair;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.model.element.MediaElement;
import com.zenmelio.steller.data.common.model.element.item.AspectRatio;
import com.zenmelio.steller.data.common.model.element.item.ImageMedia;
import com.zenmelio.steller.data.common.model.element.item.Media;
import com.zenmelio.steller.data.db.style.Frame;
import com.zenmelio.steller.ui.authoring.v2.element.CroppableImageView;
import com.zenmelio.steller.ui.authoring.v2.element.CroppableMediaView;
import com.zenmelio.steller.ui.authoring.v2.view.FrameItemView;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.Views;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CropFragment extends NavigatingFragment implements BackButtonHandler, FrameItemView.Listener {
    private static final String ELEMENT_ARG = "element";
    private static final String FRAMES_ARG = "frames";
    private static final String IS_FIXED_ASPECT_RATIO_ARG = "is_fixed_aspect_ratio";

    /**
     * The order of this list is the left-to-right order of the aspect buttons built in onBind.
     * Each entry pairs a ratio with its icon drawable.
     */
    public static final List<Pair<AspectRatio, Integer>> DRAWABLE_ASPECT_RATIOS = ImmutableList.<Pair<AspectRatio, Integer>>builder()
            .add(Pair.of(AspectRatios.ASPECT_16X9, R.drawable.crop_16x9_24dp))
            .add(Pair.of(AspectRatios.ASPECT_3X2, R.drawable.crop_3x2_24dp))
            .add(Pair.of(AspectRatios.ASPECT_4X3, R.drawable.crop_4x3_24dp))
            .add(Pair.of(AspectRatios.ASPECT_5X4, R.drawable.crop_5x4_24dp))
            .add(Pair.of(AspectRatios.ASPECT_1X1, R.drawable.crop_1x1_24dp))
            .add(Pair.of(AspectRatios.ASPECT_4X5, R.drawable.crop_4x5_24dp))
            .add(Pair.of(AspectRatios.ASPECT_3X4, R.drawable.crop_3x4_24dp))
            .add(Pair.of(AspectRatios.ASPECT_2X3, R.drawable.crop_2x3_24dp))
            .build();

    /**
     * Links each aspect button to its ratio so updateSelectAspect can toggle the selected state.
     * It is filled in onBind and emptied in onUnbind, so each bind starts from an empty list.
     */
    private final List<Pair<AspectRatio, View>> aspectViews = new ArrayList<>();

    @BindView(R.id.crop_media)
    FrameLayout mediaFrame;

    @BindView(R.id.aspect_bar)
    LinearLayout aspectBar;

    @BindView(R.id.frame_recycler)
    RecyclerView frameRecycler;

    @BindView(R.id.button_bar)
    View buttonBar;

    /**
     * The parent that receives commit and cancel, looked up in onAttach and read by the presenter
     * through getListener.
     */
    private Listener listener;

    @Inject
    CropPresenter presenter;

    @Inject
    RequestManager glideManager;

    /**
     * Set only by show when the media is an ImageMedia, so for other media it stays null, which
     * updateAspect checks for.
     */
    private CroppableMediaView mediaView;
    /**
     * Created by showFramePicker and null until the frame strip is first shown.
     */
    private FrameAdapter adapter;

    public static CropFragment newInstance(MediaElement element, List<Frame> frames, boolean isFixedAspectRatio) {
        Bundle args = new Bundle();
        args.putParcelable(ELEMENT_ARG, element);
        // putParcelableArrayList takes an ArrayList, so any List passed in is copied into one.
        args.putParcelableArrayList(FRAMES_ARG, new ArrayList<>(frames));
        args.putBoolean(IS_FIXED_ASPECT_RATIO_ARG, isFixedAspectRatio);

        CropFragment fragment = new CropFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public Listener getListener() {
        return listener;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection runs first so that presenter and glideManager are set before setView and the
        // presenter's onAttach use them.
        Components.get(getActivity(), Authoring2Component.class).inject(this);
        listener = Fragments.getParent(this, Listener.class);

        presenter.setView(this);

        Bundle arguments = getArguments();
        // The presenter rebuilds its editing state from these arguments on each attach.
        presenter.onAttach(arguments.getParcelable(ELEMENT_ARG),
                arguments.getParcelableArrayList(FRAMES_ARG),
                arguments.getBoolean(IS_FIXED_ASPECT_RATIO_ARG));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizing needs mediaFrame's laid-out width and height, so it waits for layout. The null
        // check covers a callback that arrives after unbind has set mediaFrame to null.
        Views.onFirstLayout(mediaFrame, () -> {
            if (mediaFrame == null) return;
            presenter.onLayout();
        });
    }

    public void show(Media media, RectF crop, AspectRatio aspectRatio, String frameSrc) {
        if (media instanceof ImageMedia) {
            // Replaces any earlier media view, so repeated calls leave a single child. Non-image
            // media leave both the frame and mediaView untouched.
            mediaFrame.removeAllViews();
            CroppableImageView view = new CroppableImageView(getContext(), glideManager);
            view.show((ImageMedia) media, crop, aspectRatio, frameSrc);
            mediaView = view;
            mediaFrame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    public void hideAspectBar() {
        aspectBar.setVisibility(View.GONE);
    }

    public void updateSelectAspect(AspectRatio aspectRatio) {
        for (Pair<AspectRatio, View> aspectView: aspectViews) {
            View view = aspectView.getSecond();
            // Uses equals, so ratios match by value. The buttons whose ratio equals the argument
            // end up selected and all others are cleared.
            if (aspectRatio.equals(aspectView.getFirst())) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }
    }

    /**
     * Applies a ratio chosen through the presenter. frame is null when a plain aspect was picked;
     * then the media view gets no frame image and the strip selection is left alone.
     */
    public void updateAspect(AspectRatio aspectRatio, Frame frame) {
        updateSelectAspect(aspectRatio);
        if (mediaView != null) {
            layoutMedia(aspectRatio);
            mediaView.update(aspectRatio, frame == null ? null : frame.getImageSrc());
            if (adapter != null && frame != null) adapter.setSelected(frame.getUuid());
        }
    }

    /**
     * Sizes mediaView to the largest box of the given ratio, read as height divided by width, that
     * fits in mediaFrame. Example: a 1000x1500 frame gives 1.5. A ratio of 2.0 is taller, so the
     * height stays 1500 and the width becomes 750. A ratio of 0.5 keeps the width at 1000 and
     * makes the height 500.
     */
    public void layoutMedia(AspectRatio aspectRatio) {
        float viewAspectRatio = (float) mediaFrame.getHeight() / mediaFrame.getWidth();
        ViewGroup.LayoutParams lp = mediaView.getLayoutParams();
        if (viewAspectRatio < aspectRatio.getRatio()) {
            // Fit to height.
            lp.height = mediaFrame.getHeight();
            // The int cast truncates, so a side can come out up to one pixel short of the exact
            // size.
            lp.width = (int) (lp.height / aspectRatio.getRatio());
        } else {
            // Fit to width.
            lp.width = mediaFrame.getWidth();
            lp.height = (int) (lp.width * aspectRatio.getRatio());
        }
        // Changing the LayoutParams alone does not remeasure the view; requestLayout applies the
        // new size.
        mediaView.requestLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_crop_2, container, false);
    }

    @Override
    public Unbinder onBind(View view) {
        Unbinder unbinder = ButterKnife.bind(this, view);
        frameRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        Resources resources = getResources();
        // One tint list is shared by every aspect icon, so the icon colour can follow view state
        // such as the selected flag.
        ColorStateList aspectTints = resources.getColorStateList(R.color.aspect_btn);
        for (Pair<AspectRatio, Integer> pair : DRAWABLE_ASPECT_RATIOS) {
            AspectRatio aspectRatio = pair.getFirst();
            int drawableId = pair.getSecond();
            ImageView aspectButton = new ImageView(getContext());
            aspectButton.setImageDrawable(resources.getDrawable(drawableId, null));
            // The lambda captures this iteration's ratio, so each button reports its own ratio.
            aspectButton.setOnClickListener(v -> presenter.onSelectAspect(aspectRatio));
            aspectButton.setImageTintList(aspectTints);
            aspectViews.add(Pair.of(aspectRatio, aspectButton));
            // Zero width with weight 1 splits the bar evenly: the eight aspect buttons plus the
            // frames button make nine equal slots.
            aspectBar.addView(aspectButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        ImageView frameView = new ImageView(getContext());
        frameView.setImageDrawable(resources.getDrawable(R.drawable.ic_frames_24dp, null));
        frameView.setOnClickListener(v -> presenter.onEditFrames());
        // Right padding is the rounded display density times four, in pixels. For example, density
        // 2.625 rounds to 3 and gives 12 px.
        frameView.setPadding(0, 0, Math.round(getContext().getResources().getDisplayMetrics().density) * 4, 0);
        // The frames button is kept out of aspectViews, so updateSelectAspect never changes its
        // state.
        aspectBar.addView(frameView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        return unbinder;
    }

    @Override
    public void onFrameClick(FrameItemView view) {
        presenter.onPickFrame(view.getFrame());
    }

    /**
     * Swaps the aspect bar for the frame strip, building a fresh adapter on each call with the
     * given frame highlighted. Only ImageMedia is handled, since the adapter needs its image
     * source.
     */
    public void showFramePicker(Media media, String frameUuid, List<Frame> frames) {
        if (media instanceof ImageMedia) {
            // Queues another presenter.onLayout on mediaFrame, with the same null guard as
            // onResume.
            Views.onFirstLayout(mediaFrame, () -> {
                if (mediaFrame == null) return;
                presenter.onLayout();
            });
            ImageMedia image = (ImageMedia) media;
            adapter = new FrameAdapter(glideManager, image.getImageSrc(), frames, this, frameUuid);
            frameRecycler.setAdapter(adapter);
            aspectBar.setVisibility(View.GONE);
            frameRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUnbind() {
        // Removes the buttons added in onBind and drops their click listeners, which hold the
        // presenter. It then empties aspectViews so the next onBind does not add duplicates.
        aspectBar.removeAllViews();
        for (Pair<AspectRatio, View> pair: aspectViews) {
            pair.getSecond().setOnClickListener(null);
        }
        aspectViews.clear();
        super.onUnbind();
    }

    @OnClick(R.id.cancel_btn)
    public void onCancelClick() {
        presenter.onCancelClick();
    }

    @OnClick(R.id.save_btn)
    public void onSaveClick() {
        presenter.onSaveClick();
    }

    @Override
    public boolean onBackPressed() {
        // CropPresenter.onBackPressed returns true on every path, so the press is always consumed
        // here.
        return presenter.onBackPressed();
    }

    /**
     * Lists the frame choices, each drawn over the same image source. It highlights the frame
     * whose uuid equals selectedFrameUuid.
     */
    public static class FrameAdapter extends RecyclerView.Adapter<SimpleViewHolder> {
        private final RequestManager glideManager;
        private final String imageSrc;
        private final List<Frame> frames;
        private final FrameItemView.Listener listener;
        private String selectedFrameUuid;
        /**
         * Row of the selected uuid, found in the constructor and kept current by setSelected.
         */
        private int selectedPosition;

        public FrameAdapter(RequestManager glideManager, String imageSrc, List<Frame> frames, FrameItemView.Listener listener,
                            String frameUuid) {
            this.glideManager = glideManager;
            this.imageSrc = imageSrc;
            this.frames = frames;
            this.listener = listener;
            this.selectedFrameUuid = frameUuid;
            // This is -1 when the uuid is null or not in the list, and then no row is highlighted.
            this.selectedPosition = findPositionById(frameUuid);
        }

        @Override
        public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_frame_item, parent, false);
            // The cast requires the root of view_frame_item to be a FrameItemView. The listener is
            // set once per holder, not on every bind.
            FrameItemView frameView = (FrameItemView) view;
            frameView.setListener(listener);
            return new SimpleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SimpleViewHolder holder, int position) {
            Frame frame = frames.get(position);
            FrameItemView frameView = (FrameItemView) holder.itemView;
            // The highlight comes from this uuid comparison, not from selectedPosition.
            frameView.show(glideManager, imageSrc, frame, frame.getUuid().equals(selectedFrameUuid));
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }

        /**
         * Rebinds the old row to drop its highlight, then finds and rebinds the new one. Example:
         * moving from row 2 to a uuid at row 5 notifies 2, sets selectedPosition to 5 and notifies
         * 5. The uuid is stored first because each rebind reads selectedFrameUuid.
         */
        public void setSelected(String uuid) {
            this.selectedFrameUuid = uuid;
            notifyItemChanged(selectedPosition);
            selectedPosition = findPositionById(this.selectedFrameUuid);
            notifyItemChanged(selectedPosition);
        }

        /**
         * A linear scan that returns the first matching row.
         */
        private int findPositionById(String uuid) {
            for (int i = 0; i < frames.size(); i++) {
                Frame frame = frames.get(i);
                if (frame.getUuid().equals(uuid)) return i;
            }
            return -1;
        }
    }

    /**
     * Implemented by the parent found in onAttach. The presenter calls onCommitCrop on save, and
     * onCancelCrop on cancel or back.
     */
    public interface Listener {
        void onCommitCrop(MediaElement element, RectF crop, AspectRatio aspectRatio, String frameUuid);
        void onCancelCrop();
    }
}
