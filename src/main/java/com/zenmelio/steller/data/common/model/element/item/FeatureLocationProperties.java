/*
 * Display settings for a location feature: a title, the map bounds to show and the map style. The
 * parcel form is the title string, then the bounds as a nested Parcelable, then the style as an
 * ordinal, all read back in that order.
 */
package com.zenmelio.steller.data.common.model.element.item;

import android.os.Parcel;
import android.os.Parcelable;

public class FeatureLocationProperties implements Parcelable {
    private String title;
    private BoundsItem bounds;
    private MapStyle style;

    public FeatureLocationProperties() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BoundsItem getBounds() {
        return bounds;
    }

    public void setBounds(BoundsItem bounds) {
        this.bounds = bounds;
    }

    public MapStyle getStyle() {
        return style;
    }

    public void setStyle(MapStyle style) {
        this.style = style;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeParcelable(this.bounds, flags);
        // Writes the style ordinal, with -1 for null. An absent style is restored as null here;
        // only MapStyle.forJsonValue falls back to MapStyle.DEFAULT.
        dest.writeInt(this.style == null ? -1 : this.style.ordinal());
    }

    protected FeatureLocationProperties(Parcel in) {
        this.title = in.readString();
        this.bounds = in.readParcelable(BoundsItem.class.getClassLoader());
        int tmpStyle = in.readInt();
        // Indexes MapStyle.values() by ordinal, so with the order STREET, HYBRID, SATELLITE a
        // written 1 becomes HYBRID.
        this.style = tmpStyle == -1 ? null : MapStyle.values()[tmpStyle];
    }

    public static final Parcelable.Creator<FeatureLocationProperties> CREATOR = new Parcelable.Creator<FeatureLocationProperties>() {
        @Override
        public FeatureLocationProperties createFromParcel(Parcel source) {
            return new FeatureLocationProperties(source);
        }

        @Override
        public FeatureLocationProperties[] newArray(int size) {
            return new FeatureLocationProperties[size];
        }
    };
}
