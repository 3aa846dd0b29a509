/*
 * An image-backed media element. MediaElement parcels the caption, location and frame, and this
 * class appends the ImageMedia after them. It also narrows getMedia to return ImageMedia and
 * creates the image holders for editing and playback.
 */
package com.zenmelio.steller.data.common.model.element;

import android.os.Parcel;

import com.zenmelio.steller.data.common.model.element.item.ImageMedia;
import com.zenmelio.steller.ui.authoring.v2.element.EditableImageElementHolder;
import com.zenmelio.steller.ui.player.v5.element.ImageElementHolder;

public class ImageElement extends MediaElement {
    /**
     * The target image for the element
     */
    private ImageMedia media;

    /** Default constructor */
    public ImageElement() {}

    /**
     * Calls super(in) first so the media is read only after the inherited fields, in the same
     * order writeToParcel writes them.
     */
    protected ImageElement(Parcel in) {
        super(in);
        media = in.readParcelable(ImageMedia.class.getClassLoader());
    }

    public static final Creator<ImageElement> CREATOR = new Creator<ImageElement>() {
        @Override
        public ImageElement createFromParcel(Parcel source) {
            return new ImageElement(source);
        }

        @Override
        public ImageElement[] newArray(int size) {
            return new ImageElement[size];
        }
    };

    /**
     * Covariant override: a caller holding an ImageElement gets ImageMedia without a cast.
     */
    @Override
    public ImageMedia getMedia() {
        return media;
    }

    /**
     * @param media Sets the target image for the element
     */
    public void setMedia(ImageMedia media) {
        this.media = media;
    }

    @Override
    public EditableImageElementHolder createEditableHolder() {
        return new EditableImageElementHolder(this);
    }

    @Override
    public ImageElementHolder createHolder() {
        return new ImageElementHolder(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after super.writeToParcel; moving it would misalign the reads in the Parcel
        // constructor.
        dest.writeParcelable(media, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
