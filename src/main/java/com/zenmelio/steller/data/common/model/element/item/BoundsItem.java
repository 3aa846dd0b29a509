/*
 * Rectangular map bounds kept as two corner points, each a two-element list with longitude first
 * and latitude second. Bounds are built either by padding a single point by a fixed offset or by
 * copying a visible map region. They are parcelled as the northeast list followed by the southwest
 * list.
 */
package com.zenmelio.steller.data.common.model.element.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.VisibleRegion;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public class BoundsItem implements Parcelable {
    private List<Double> northeast;
    private List<Double> southwest;

    /**
     * Only used by from, which fills both corners itself.
     */
    private BoundsItem() {
    }

    /**
     * Takes coordinates 0 and 1 of the point and shifts both by the same offset. For coordinates
     * [10.0, 20.0] and offset 0.5, the corners become [10.5, 20.5] and [9.5, 19.5]. The point
     * needs at least two coordinates, or get throws.
     */
    public BoundsItem(PointGeometry pointGeometry, double offset) {
        this.northeast = ImmutableList.of(pointGeometry.getCoordinates().get(0) + offset, pointGeometry.getCoordinates().get(1) + offset);
        this.southwest = ImmutableList.of(pointGeometry.getCoordinates().get(0) - offset, pointGeometry.getCoordinates().get(1) - offset);
    }

    public static BoundsItem from(VisibleRegion visibleRegion) {
        BoundsItem item = new BoundsItem();
        // Longitude is put before latitude, so a region's corners use the same entry order as the
        // point coordinates fed to the other constructor.
        item.northeast = ImmutableList.of(visibleRegion.latLngBounds.northeast.longitude,
                visibleRegion.latLngBounds.northeast.latitude);
        item.southwest = ImmutableList.of(visibleRegion.latLngBounds.southwest.longitude,
                visibleRegion.latLngBounds.southwest.latitude);
        return item;
    }

    public List<Double> getNortheast() {
        return northeast;
    }

    public List<Double> getSouthwest() {
        return southwest;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.northeast);
        dest.writeList(this.southwest);
    }

    protected BoundsItem(Parcel in) {
        // Lists read from a parcel are fresh mutable ArrayLists, while the other two construction
        // paths produce immutable lists.
        this.northeast = new ArrayList<Double>();
        in.readList(this.northeast, Float.class.getClassLoader());
        this.southwest = new ArrayList<Double>();
        in.readList(this.southwest, Float.class.getClassLoader());
    }

    public static final Parcelable.Creator<BoundsItem> CREATOR = new Parcelable.Creator<BoundsItem>() {
        @Override
        public BoundsItem createFromParcel(Parcel source) {
            return new BoundsItem(source);
        }

        @Override
        public BoundsItem[] newArray(int size) {
            return new BoundsItem[size];
        }
    };
}
