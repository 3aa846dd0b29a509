// Stand-in for a Google map, which needs Google's map service and renderer: it draws nothing (so
// the map type has nothing to act on) and no one touches it (so its listeners are never called),
// but it keeps the camera and works out the region it shows.
package com.google.android.gms.maps;

import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_HYBRID = 4;

    private final View view;
    private CameraPosition camera;
    /** The bounds the camera was last fitted to; null when it was set by a camera position. */
    private LatLngBounds fitted;

    GoogleMap(View view, GoogleMapOptions options) {
        this.view = view;
        this.camera = options == null || options.camera == null
                ? new CameraPosition(new LatLng(0, 0), 0, 0, 0) : options.camera;
    }

    public void setMapType(int mapType) {
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            fitted = update.bounds;
        } else {
            camera = update.position;
            fitted = null;
        }
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options);
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
    }

    public Projection getProjection() {
        return new Projection(new VisibleRegion(fitted != null ? fitted : regionAround(camera)));
    }

    /**
     * Web Mercator, as map tiles use: the world is 256 dp square at zoom 0 and doubles with each
     * zoom level, and the map view (or, before layout, the screen) shows its size of it around the
     * target.
     */
    private LatLngBounds regionAround(CameraPosition camera) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        int width = view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
        int height = view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
        double world = 256 * metrics.density * Math.pow(2, camera.zoom);
        double halfLng = width * 180 / world;
        double halfY = height * Math.PI / world;
        double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(camera.target.latitude) / 2));
        double west = halfLng >= 180 ? -180 : camera.target.longitude - halfLng;
        double east = halfLng >= 180 ? 180 : camera.target.longitude + halfLng;
        return new LatLngBounds(new LatLng(latitudeAt(y - halfY), west),
                new LatLng(latitudeAt(y + halfY), east));
    }

    private static double latitudeAt(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp(y)) - Math.PI / 2);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }
}
