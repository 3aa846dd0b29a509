// Stand-in for the Google Maps camera value: a target and a zoom (tilt and bearing change nothing
// here: no map is drawn).
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
    }
}
