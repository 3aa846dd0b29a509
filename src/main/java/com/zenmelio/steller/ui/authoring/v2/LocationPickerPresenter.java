/*
 * Holds the location picker's state: the media element being edited, the current map style and
 * whether the initial location has been handed out. onAttach must run before getInitialLocation,
 * getMapStyle, onClickMapStyle or onSaveClick, because they read the element or the style it sets.
 * setView must run before any handler that calls back into the fragment. Results leave through the
 * fragment's Listener: save writes the picked location into the element and reports it, while
 * cancel and back report a cancellation.
 */
package com.zenmelio.steller.ui.authoring.v2;

import androidx.annotation.Nullable;

import com.google.android.gms.location.places.Place;
import com.zenmelio.steller.data.common.model.element.MediaElement;
import com.zenmelio.steller.data.common.model.element.item.FeatureLocationItem;
import com.zenmelio.steller.data.common.model.element.item.MapStyle;
import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter;

import javax.inject.Inject;

public class LocationPickerPresenter extends NavigatingPresenter {

    /**
     * Set to true by the first getInitialLocation call and never reset in this class.
     */
    private boolean initialized = false;
    private MediaElement mediaElement;
    private LocationPickerFragment view;
    private MapStyle mapStyle;

    @Inject
    public LocationPickerPresenter() {
    }

    @Nullable
    public FeatureLocationItem getInitialLocation() {
        // Return the initial location only the first time its called.
        if (initialized) {
            return null;
        }
        initialized = true;

        // First try to get the elements location.
        FeatureLocationItem location = (FeatureLocationItem) mediaElement.getLocation();
        if (location != null) {
            return location;
        }

        // There's no location for the element, see if the media has a location.
        return mediaElement.getMedia().getLocationItem();
    }

    public MapStyle getMapStyle() {
        return mapStyle;
    }

    /**
     * Returns true whether or not a listener is set, so the back press always counts as handled.
     */
    public boolean onBackPressed() {
        LocationPickerFragment.Listener listener = view.getListener();
        if (listener != null) {
            listener.onLocationCancelled();
        }
        return true;
    }

    public void setView(LocationPickerFragment view) {
        this.view = view;
    }

    public void onAttach(MediaElement mediaElement) {
        this.mediaElement = mediaElement;
        // Takes the style from the element's own location when it has one, the same priority
        // getInitialLocation uses for the position.
        FeatureLocationItem location = (FeatureLocationItem) mediaElement.getLocation();
        if (location != null) {
            mapStyle = location.getProperties().getStyle();
        } else {
            // With no element location, the style comes from the media's location item, which is
            // dereferenced without a null check.
            mapStyle = mediaElement.getMedia().getLocationItem().getProperties().getStyle();
        }
    }

    public void onPlaceSelected(Place place) {
        view.moveTo(place);
    }

    public void onClickMapStyle() {
        mapStyle = nextMapStyle();
        view.setMapStyle(mapStyle);
    }

    private MapStyle nextMapStyle() {
        // Cycles STREET, HYBRID, SATELLITE, then back to STREET. For example, a tap while on
        // SATELLITE gives STREET. Any value not listed reaches the exception below.
        switch (mapStyle) {
            case STREET:
                return MapStyle.HYBRID;
            case HYBRID:
                return MapStyle.SATELLITE;
            case SATELLITE:
                return MapStyle.STREET;
        }
        throw new IllegalArgumentException("Unknown MapStyle.");
    }

    public void onInfoWindowClick(String id) {
        view.editTitle(id);
    }

    public void onCancelClick() {
        view.getListener().onLocationCancelled();
    }

    public void onSaveClick() {
        // The location is written into the element before the listener is told, so
        // onLocationChanged receives the element already updated.
        mediaElement.setLocation(view.getLocationItem());
        view.getListener().onLocationChanged(mediaElement);
    }

    public void onError() {
        view.showGenericError();
    }
}
