/*
 * Point geometry holding a coordinate list, registered as the "Point" JSON type. BoundsItem pads
 * entries 0 and 1 of this list. The parcel form is the empty Geometry part followed by the list.
 */
package com.zenmelio.steller.data.common.model.element.item;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PointGeometry extends Geometry {

    private List<Double> coordinates;

    public PointGeometry() {

    }

    public List<Double> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<Double> coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList stores each Double with its type tag, so the values come back as Double
        // objects.
        dest.writeList(this.coordinates);
    }

    protected PointGeometry(Parcel in) {
        super(in);
        // A new ArrayList is created before readList fills it, so an unparcelled point always has
        // a mutable list.
        this.coordinates = new ArrayList<Double>();
        in.readList(this.coordinates, Float.class.getClassLoader());
    }

    public static final Parcelable.Creator<PointGeometry> CREATOR = new Parcelable.Creator<PointGeometry>() {
        @Override
        public PointGeometry createFromParcel(Parcel source) {
            return new PointGeometry(source);
        }

        @Override
        public PointGeometry[] newArray(int size) {
            return new PointGeometry[size];
        }
    };
}
