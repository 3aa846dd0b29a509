// Stand-in for a Google Maps camera move: either bounds to fit or a camera position to take.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLngBounds bounds;
    final CameraPosition position;

    CameraUpdate(LatLngBounds bounds, CameraPosition position) {
        this.bounds = bounds;
        this.position = position;
    }
}
