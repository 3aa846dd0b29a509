package com.zenmelio.steller.data.common.model.element;

import android.os.Parcel;

import com.zenmelio.steller.data.common.model.element.item.CaptionItem;
import com.zenmelio.steller.data.common.model.element.item.LocationItem;
import com.zenmelio.steller.ui.authoring.v2.element.EditableElementHolder;
import com.zenmelio.steller.ui.player.v5.element.ElementHolder;

/**
 * Not a MediaElement: it has a location and caption but no media or frame.
 */
public class MapElement extends Element {

    /**
     * The location to point to on the map element
     */
    private LocationItem location;

    /**
     * The location caption for the map element
     */
    private CaptionItem caption;

    /** Default constructor */
    public MapElement() {}

    /**
     * Reads location and then caption, the reverse of MediaElement's order. The order must match
     * this class's writeToParcel, not that one.
     */
    protected MapElement(Parcel in) {
        super(in);
        location = in.readParcelable(LocationItem.class.getClassLoader());
        caption = in.readParcelable(CaptionItem.class.getClassLoader());
    }

    public static final Creator<MapElement> CREATOR = new Creator<MapElement>() {
        @Override
        public MapElement createFromParcel(Parcel source) {
            return new MapElement(source);
        }

        @Override
        public MapElement[] newArray(int size) {
            return new MapElement[size];
        }
    };

    /**
     * @return The target location for the map element
     */
    public LocationItem getLocation() {
        return location;
    }

    /**
     * @param location Sets the target location for the map element
     */
    public void setLocation(LocationItem location) {
        this.location = location;
    }

    /**
     * @return The caption to show for the location
     */
    public CaptionItem getCaption() {
        return caption;
    }

    /**
     * @param caption Sets the caption to show for the location
     */
    public void setCaption(CaptionItem caption) {
        this.caption = caption;
    }

    /**
     * Same order as the constructor: location, then caption. Either may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(location, flags);
        dest.writeParcelable(caption, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public EditableElementHolder createEditableHolder() {
        return null;
    }

    @Override
    public ElementHolder createHolder() {
        return null;
    }
}
