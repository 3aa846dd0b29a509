// Stand-in for a Google Maps marker icon; nothing draws it here.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
