/*
 * Location of the "Feature" JSON type: a geometry paired with descriptive properties. Its parcel
 * form is the empty LocationItem part, followed by the geometry and then the properties.
 */
package com.zenmelio.steller.data.common.model.element.item;

import android.os.Parcel;
import android.os.Parcelable;

public class FeatureLocationItem extends LocationItem implements Parcelable {
    private Geometry geometry;
    private FeatureLocationProperties properties;

    public FeatureLocationItem() {
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    public FeatureLocationProperties getProperties() {
        return properties;
    }

    public void setProperties(FeatureLocationProperties properties) {
        this.properties = properties;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the concrete class name, so the abstract Geometry field comes
        // back as its real subtype, such as PointGeometry, when read.
        dest.writeParcelable(this.geometry, flags);
        dest.writeParcelable(this.properties, flags);
    }

    protected FeatureLocationItem(Parcel in) {
        // Reads the base part first to match the order used in writeToParcel.
        super(in);
        this.geometry = in.readParcelable(Geometry.class.getClassLoader());
        this.properties = in.readParcelable(FeatureLocationProperties.class.getClassLoader());
    }

    public static final Parcelable.Creator<FeatureLocationItem> CREATOR = new Parcelable.Creator<FeatureLocationItem>() {
        @Override
        public FeatureLocationItem createFromParcel(Parcel source) {
            return new FeatureLocationItem(source);
        }

        @Override
        public FeatureLocationItem[] newArray(int size) {
            return new FeatureLocationItem[size];
        }
    };
}
