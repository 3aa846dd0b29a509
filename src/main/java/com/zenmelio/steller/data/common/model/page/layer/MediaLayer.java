package com.zenmelio.steller.data.common.model.page.layer;

import android.os.Parcel;

import com.zenmelio.steller.data.common.model.Pin;
import com.zenmelio.steller.data.common.model.page.Layer;
import com.zenmelio.steller.data.common.model.page.layer.media.BaseMedia;

/**
 * A layer showing media. The original is the media as picked and placed by the author; the
 * display is the copy cropped to the layer, which is what gets uploaded and played.
 */
public abstract class MediaLayer<M extends BaseMedia> extends Layer {
    private M original;
    private M display;
    private Pin pin;

    public MediaLayer() {
    }

    protected MediaLayer(Parcel in) {
        super(in);
        this.original = in.readParcelable(BaseMedia.class.getClassLoader());
        this.display = in.readParcelable(BaseMedia.class.getClassLoader());
        this.pin = in.readParcelable(Pin.class.getClassLoader());
    }

    public M getOriginal() {
        return original;
    }

    public void setOriginal(M original) {
        this.original = original;
    }

    public M getDisplay() {
        return display;
    }

    public void setDisplay(M display) {
        this.display = display;
    }

    public Pin getPin() {
        return pin;
    }

    public void setPin(Pin pin) {
        this.pin = pin;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.original, flags);
        dest.writeParcelable(this.display, flags);
        dest.writeParcelable(this.pin, flags);
    }
}
