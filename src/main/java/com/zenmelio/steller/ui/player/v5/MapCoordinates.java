package com.zenmelio.steller.ui.player.v5;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.zenmelio.steller.ui.common.Constants;

import java.util.List;

/**
 * A point on the map, by latitude and longitude.
 */
public class MapCoordinates {
    private final double latitude;
    private final double longitude;

    public MapCoordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Reads a point stored longitude first, as in GeoJSON.
     */
    public static MapCoordinates from(List<Double> coordinates) {
        return new MapCoordinates(coordinates.get(1), coordinates.get(0));
    }

    public static MapCoordinates from(LatLng latLng) {
        return new MapCoordinates(latLng.latitude, latLng.longitude);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public LatLng toLatLng() {
        return new LatLng(latitude, longitude);
    }

    /**
     * Bounds reaching the default delta to each side of this point.
     */
    public LatLngBounds toLatLngBounds() {
        double delta = Constants.DEFAULT_BOUNDS_DELTA;
        return new LatLngBounds(new LatLng(latitude - delta, longitude - delta),
                new LatLng(latitude + delta, longitude + delta));
    }

    @Override
    public String toString() {
        return "(" + latitude + ", " + longitude + ")";
    }
}
