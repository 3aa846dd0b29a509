package com.zenmelio.steller.ui.common.view.croppable;

/**
 * Fired once when each drag or pinch gesture ends.
 */
public interface FillCropViewListener {

    /**
     * Called when the user moves or scales the picture.
     *
     * @param view the FillCropView
     */
    void onPictureChanged(FillCropView view);
}
