/*
 * Holds the crop screen's editing state (crop rectangle, aspect ratio, chosen frame) and drives
 * CropFragment from it. setView and onAttach must run before any other call, since every handler
 * reads this state and calls into the view. onResume decides which bottom bar the fragment shows.
 * Aspect and frame picks update both the state and the view, and save or cancel go to the
 * fragment's parent listener.
 */
package com.zenmelio.steller.ui.authoring.v2;

import android.graphics.RectF;

import com.zenmelio.steller.data.common.model.element.MediaElement;
import com.zenmelio.steller.data.common.model.element.item.AspectRatio;
import com.zenmelio.steller.data.db.style.Frame;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CropPresenter extends NavigatingPresenter {
    private CropFragment view;
    private MediaElement element;
    private RectF crop;
    private AspectRatio aspectRatio;
    private boolean isFixedAspectRatio;
    private String frameUuid;
    private Map<String, Frame> frameMap;
    private List<Frame> frames;

    @Inject
    public CropPresenter() { }

    public void onAttach(MediaElement element, List<Frame> frames, boolean isFixedAspectRatio) {
        this.element = element;
        // A copy, so the crop shown and committed is a separate object from the element's own
        // rectangle.
        this.crop = new RectF(element.getMedia().getCrop());
        this.aspectRatio = element.getMedia().getAspectRatio();
        this.isFixedAspectRatio = isFixedAspectRatio;
        this.frameUuid = element.getFrame();
        // Indexed by uuid for the lookup in onResume; for a duplicate uuid the last frame wins.
        this.frameMap = new HashMap<>();
        for (Frame frame: frames) {
            frameMap.put(frame.getUuid(), frame);
        }
        this.frames = frames;
    }

    public void setView(CropFragment view) { this.view = view; }

    @Override
    public void onResume() {
        super.onResume();
        // A null or unknown frameUuid gives no frame, so the media is shown without one.
        Frame frame = frameMap.get(frameUuid);
        view.show(element.getMedia(), crop, aspectRatio, frame == null ? null : frame.getImageSrc());
        // An existing frame opens the frame strip. Otherwise a fixed ratio hides the aspect bar,
        // and a free ratio highlights the current button.
        if (frame != null) {
            view.showFramePicker(element.getMedia(), frameUuid, frames);
        } else if (isFixedAspectRatio) {
            view.hideAspectBar();
        } else {
            view.updateSelectAspect(aspectRatio);
        }
    }

    public void onCancelClick() {
        CropFragment.Listener listener = view.getListener();
        if (listener != null) listener.onCancelCrop();
    }

    public void onSaveClick() {
        CropFragment.Listener listener = view.getListener();
        if (listener != null) listener.onCommitCrop(element, crop, aspectRatio, frameUuid);
    }

    public boolean onBackPressed() {
        CropFragment.Listener listener = view.getListener();
        if (listener != null) listener.onCancelCrop();
        return true;
    }

    public void onEditFrames() {
        if (frameUuid == null) {
            // With no frame chosen yet, the first frame is applied, along with its ratio, before
            // the strip opens.
            updateFrame(frames.get(0));
        }
        view.showFramePicker(element.getMedia(), frameUuid, frames);
    }

    public void onPickFrame(Frame frame) {
        updateFrame(frame);
    }

    public void onSelectAspect(AspectRatio aspectRatio) {
        // An identity comparison, so picking the ratio that is already current does nothing.
        if (this.aspectRatio == aspectRatio) return;
        this.aspectRatio = aspectRatio;
        view.updateAspect(this.aspectRatio, null);
    }

    private void updateFrame(Frame frame) {
        // A frame carries its own ratio, which replaces the current one.
        aspectRatio = frame.getAspectRatio();
        frameUuid = frame.getUuid();
        view.updateAspect(aspectRatio, frame);
    }

    public void onLayout() {
        view.layoutMedia(aspectRatio);
    }
}
