// Stand-in for the Google Places search fragment, which needs Google's Places service: it shows a
// plain view, and selectPlace chooses a place and hands it to the listener.
package com.google.android.gms.location.places.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class SupportPlaceAutocompleteFragment extends Fragment {
    private PlaceSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    public void selectPlace(CharSequence name, LatLng latLng) {
        if (listener != null) {
            listener.onPlaceSelected(new Place(name, latLng));
        }
    }
}
