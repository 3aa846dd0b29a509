/*
 * Shows a single Pin on a Google map in its own screen. start packs the pin into the launching
 * intent under the key "pin", and onCreate reads it back and asks the map fragment for its map.
 * onMapReady then drops a titled marker at the pin's latitude and longitude and centres the camera
 * there.
 */
package com.zenmelio.steller.ui.player.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.model.Pin;

public class MapsActivity extends FragmentActivity
        implements OnMapReadyCallback {

    private GoogleMap mMap;
    private Pin pin;

    /**
     * The key "pin" must match the one onCreate reads with getParcelableExtra.
     */
    public static void start(Context context, Pin pin) {
        Intent intent = new Intent(context, MapsActivity.class);
        intent.putExtra("pin", pin);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        pin = getIntent().getParcelableExtra("pin");

        // The close view ends the activity and returns to the caller.
        findViewById(R.id.ivClose).setOnClickListener((View v) -> finish());

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // With no pin in the intent, the map opens with no marker and at the default camera
        // position.
        if (pin != null) {
            LatLng location = new LatLng(pin.getLocation().getLat(), pin.getLocation().getLon());
            mMap.addMarker(new MarkerOptions().position(location).title(pin.getName()));
            // Jumps straight to zoom level 15 on the map's scale, with no animation.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15f));
        }
    }
}
