/*
 * Video media element that holds a VideoMedia plus a feed-preview flag, and builds an editing
 * holder or a display holder bound to itself. Parcelling extends MediaElement: the parent's fields
 * go first, then the media, then the flag. The parcel constructor reads them back in that same
 * order.
 */
package com.zenmelio.steller.data.common.model.element;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmelio.steller.data.common.model.element.item.VideoMedia;
import com.zenmelio.steller.ui.authoring.v2.element.EditableVideoElementHolder;
import com.zenmelio.steller.ui.player.v5.element.VideoElementHolder;

public class VideoElement extends MediaElement {
    /**
     * Returned through the covariant getMedia override, so callers get the video type without a
     * cast.
     */
    private VideoMedia media;
    private boolean feedPreview;

    public VideoElement() {
    }

    @Override
    public VideoMedia getMedia() {
        return media;
    }

    public void setMedia(VideoMedia media) {
        this.media = media;
    }

    public boolean isFeedPreview() {
        return feedPreview;
    }

    public void setFeedPreview(boolean feedPreview) {
        this.feedPreview = feedPreview;
    }

    @Override
    public EditableVideoElementHolder createEditableHolder() {
        return new EditableVideoElementHolder(this);
    }

    @Override
    public VideoElementHolder createHolder() {
        return new VideoElementHolder(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.media, flags);
        // The boolean is stored as a single byte, 1 for true and 0 for false. The reader treats
        // any nonzero byte as true.
        dest.writeByte(this.feedPreview ? (byte) 1 : (byte) 0);
    }

    protected VideoElement(Parcel in) {
        // Must run first because the parent's fields were written first in writeToParcel. Reading
        // media before it would misalign every later value.
        super(in);
        this.media = in.readParcelable(VideoMedia.class.getClassLoader());
        this.feedPreview = in.readByte() != 0;
    }

    public static final Parcelable.Creator<VideoElement> CREATOR =
            new Parcelable.Creator<VideoElement>() {
                @Override
                public VideoElement createFromParcel(Parcel source) {
                    return new VideoElement(source);
                }

                @Override
                public VideoElement[] newArray(int size) {
                    return new VideoElement[size];
                }
            };
}
