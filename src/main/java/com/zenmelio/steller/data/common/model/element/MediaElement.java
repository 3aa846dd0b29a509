package com.zenmelio.steller.data.common.model.element;

import android.os.Parcel;

import com.zenmelio.steller.data.common.model.element.item.CaptionItem;
import com.zenmelio.steller.data.common.model.element.item.LocationItem;
import com.zenmelio.steller.data.common.model.element.item.Media;

/**
 * An element which encapsulates media
 */
public abstract class MediaElement extends Element {
    /**
     * The caption for the media element
     */
    private CaptionItem caption;

    /**
     * The location for the media element
     */
    private LocationItem location;

    /**
     * The reference frame for the media element
     */
    private String frame;

    /** Default constructor */
    public MediaElement() {}

    /**
     * Order is caption, location, frame. Subclasses read their own fields after these, so a field
     * added here shifts every subclass and must go in the same spot in writeToParcel.
     */
    protected MediaElement(Parcel in) {
        super(in);
        caption = in.readParcelable(CaptionItem.class.getClassLoader());
        location = in.readParcelable(LocationItem.class.getClassLoader());
        // A null frame survives the round trip, because writeString and readString keep null.
        frame = in.readString();
    }

    /**
     * @return The caption for the media element
     */
    public CaptionItem getCaption() {
        return caption;
    }

    /**
     * @param caption Sets the caption for the media element
     */
    public void setCaption(CaptionItem caption) {
        this.caption = caption;
    }

    /**
     * @return The location for the media element
     */
    public LocationItem getLocation() {
        return location;
    }

    /**
     * @param location Sets the location for the media element
     */
    public void setLocation(LocationItem location) {
        this.location = location;
    }

    /**
     * @return The reference frame for the media element
     */
    public String getFrame() {
        return frame;
    }

    /**
     * @param frame Sets the reference frame for the media element
     */
    public void setFrame(String frame) {
        this.frame = frame;
    }

    /**
     * @return The media to show for the element
     */
    public abstract Media getMedia();

    /**
     * Subclasses call this first, then append their own fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(caption, flags);
        dest.writeParcelable(location, flags);
        dest.writeString(frame);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
