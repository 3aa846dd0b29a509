/*
 * Lets the user pick a map location for a media element, using a Google map with one draggable
 * marker, a place autocomplete box, and cancel, save and map-style buttons. onAttach injects the
 * presenter, finds the parent Listener and hands the presenter the MediaElement from the
 * arguments. onResume then reads the presenter's initial location and builds the map and marker
 * asynchronously. Long presses and drags move or retitle the marker here, while info-window taps,
 * place searches and button clicks go to the presenter. getLocationItem, moveTo, editTitle and
 * setMapStyle need map and marker, which exist only between the first map callback and
 * onDestroyView.
 */
package com.zenmelio.steller.ui.authoring.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.location.places.ui.SupportPlaceAutocompleteFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.common.collect.ImmutableList;
import com.zenmelio.common.di.Components;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.BackButtonHandler;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.model.element.MediaElement;
import com.zenmelio.steller.data.common.model.element.item.BoundsItem;
import com.zenmelio.steller.data.common.model.element.item.FeatureLocationItem;
import com.zenmelio.steller.data.common.model.element.item.FeatureLocationProperties;
import com.zenmelio.steller.data.common.model.element.item.MapStyle;
import com.zenmelio.steller.data.common.model.element.item.PointGeometry;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.player.v5.MapCoordinates;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocationPickerFragment extends NavigatingFragment implements BackButtonHandler,
    GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMapLongClickListener,
    GoogleMap.OnMarkerDragListener, PlaceSelectionListener {

  /**
   * Bundle key under which newInstance stores the MediaElement and onAttach reads it back.
   */
  private static final String MEDIA_ARG = "media";
  private static final Logger logger = LoggerFactory.getLogger(LocationPickerFragment.class);

  /**
   * Set by the component inject call in onAttach and unset before that, so getPresenter and every
   * click handler rely on onAttach having run.
   */
  @Inject LocationPickerPresenter presenter;
  @BindView(R.id.map_style_toggle) ImageButton mapStyleToggle;
  /**
   * Parent that implements Listener, looked up in onAttach; in this class only getListener reads
   * it.
   */
  private Listener listener;
  /**
   * map and marker are non-null only from the first getMapAsync callback of a view until
   * onDestroyView; moveTo, setMapStyle, getLocationItem, the long-click handler and the edit
   * dialog's OK action all dereference them.
   */
  private GoogleMap map;
  private Marker marker;

  public Listener getListener() {
    return listener;
  }

  /**
   * The element travels in the arguments bundle, which Android keeps across fragment re-creation,
   * so onAttach can read it again then.
   */
  public static LocationPickerFragment newInstance(MediaElement element) {
    final Bundle args = new Bundle();
    args.putParcelable(MEDIA_ARG, element);
    final LocationPickerFragment fragment = new LocationPickerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected Presenter getPresenter() {
    return presenter;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Injection must come first, because setView and onAttach both go through the injected
    // presenter.
    Components.<Authoring2Component>get(getActivity(), Authoring2Component.class).inject(this);
    listener = Fragments.getParent(this, Listener.class);
    presenter.setView(this);

    final Bundle args = getArguments();
    final MediaElement element = args.getParcelable(MEDIA_ARG);
    // The element is passed to the presenter on every attach, including after re-creation.
    presenter.onAttach(element);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
    super.onCreateView();
    return inflater.inflate(R.layout.fragment_location_picker, container, false);
  }

  @Override public void onResume() {
    super.onResume();

    // Hook up place autocomplete fragment events
    final SupportPlaceAutocompleteFragment autocomplete =
        (SupportPlaceAutocompleteFragment) getChildFragmentManager().findFragmentById(
            R.id.location_picker_autocomplete);
    // Registered again on each resume; a later call replaces the listener with this same fragment.
    autocomplete.setOnPlaceSelectedListener(this);

    // If the item, its geometry or its properties is missing, resume ends with no map set up, so
    // map and marker stay null.
    final FeatureLocationItem locationItem = presenter.getInitialLocation();
    if (locationItem == null) {
      return;
    }
    // The cast requires a PointGeometry; any other geometry type throws ClassCastException here.
    final PointGeometry geometry = (PointGeometry) locationItem.getGeometry();
    if (geometry == null) {
      return;
    }
    final FeatureLocationProperties properties = locationItem.getProperties();
    if (properties == null) {
      return;
    }
    // The saved bounds frame the initial camera, while the point geometry places the marker.
    final MapCoordinates ne = MapCoordinates.from(properties.getBounds().getNortheast());
    final MapCoordinates sw = MapCoordinates.from(properties.getBounds().getSouthwest());
    final MapCoordinates target = MapCoordinates.from(geometry.getCoordinates());
    logger.info("Showing map: target: {}, ne: {}, sw: {}", target, ne, sw);

    // Initialize the map
    final SupportMapFragment mapFragment =
        (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.location_picker_map);
    // The callback may run after onResume returns; it uses the properties and target captured in
    // this resume.
    mapFragment.getMapAsync(map -> {
      // The marker is set up once per view; later resumes keep the placed marker and camera.
      if (marker != null) {
        return;
      }
      this.map = map;
      map.setMapType(properties.getStyle().googleMapType());
      mapStyleToggle.setImageResource(properties.getStyle().imageResource());
      // Padding 0 fits the box to the view edges, so the camera frames exactly the saved ne and sw
      // corners.
      map.moveCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.builder()
          .include(ne.toLatLng())
          .include(sw.toLatLng())
          .build(), 0));
      // Without a saved title the marker shows formatted coordinates; a target of latitude -33.9
      // and longitude 151.2 becomes the south and east abbreviations with 33.9 and 151.2.
      final String markerTitle = properties.getTitle() == null
          ? formatLatLng(new LatLng(target.getLatitude(), target.getLongitude()))
          : properties.getTitle();
      marker = map.addMarker(new MarkerOptions()
          .icon(BitmapDescriptorFactory.defaultMarker())
          .title(markerTitle)
          .snippet(getResources().getString(R.string.location_description))
          .draggable(true)
          .position(target.toLatLng()));
      // Showing the info window right away makes the title visible and tappable; a tap reaches
      // onInfoWindowClick.
      marker.showInfoWindow();
      // The listeners are registered only after marker exists, because the long-click handler
      // moves that field.
      map.setOnInfoWindowClickListener(this);
      map.setOnMapLongClickListener(this);
      map.setOnMarkerDragListener(this);
    });
  }

  @Override public Unbinder onBind(View view) {
    return ButterKnife.bind(this, view);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Clearing both lets the next view's map callback pass the marker check and build a new map
    // and marker.
    map = null;
    marker = null;
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  @OnClick(R.id.cancel_action)
  public void onCancelClick() {
    presenter.onCancelClick();
  }

  @OnClick(R.id.save_action)
  public void onSaveClick() {
    presenter.onSaveClick();
  }

  @OnClick(R.id.map_style_toggle)
  public void onClickMapStyle() {
    presenter.onClickMapStyle();
  }

  /**
   * Coordinates are stored longitude first, then latitude. Bounds come from the region visible
   * now, not the originally saved corners, so panning or zooming changes what is saved. The style
   * comes from the presenter and the title from the marker.
   */
  public FeatureLocationItem getLocationItem() {
    final FeatureLocationProperties properties = new FeatureLocationProperties();
    properties.setStyle(presenter.getMapStyle());
    properties.setTitle(marker.getTitle());
    properties.setBounds(BoundsItem.from(map.getProjection().getVisibleRegion()));
    final LatLng position = marker.getPosition();
    final PointGeometry geometry = new PointGeometry();
    geometry.setCoordinates(ImmutableList.of(position.longitude, position.latitude));
    final FeatureLocationItem locationItem = new FeatureLocationItem();
    locationItem.setProperties(properties);
    locationItem.setGeometry(geometry);
    return locationItem;
  }

  /**
   * The camera frames a box that MapCoordinates builds around the single point, then the existing
   * marker jumps there and takes the place name as its title.
   */
  public void moveTo(Place place) {
    final LatLng latLng = place.getLatLng();
    map.moveCamera(CameraUpdateFactory.newLatLngBounds(MapCoordinates.from(latLng)
        .toLatLngBounds(), 0));
    moveMarker(latLng, place.getName().toString());
  }

  /**
   * Only OK applies the edit, through setMarkerTitle; Cancel leaves the title unchanged. The text
   * starts fully selected, so typing replaces it.
   */
  public void editTitle(String currentTitle) {
    final Context context = getContext();
    final EditText input = new EditText(context);
    input.setInputType(InputType.TYPE_CLASS_TEXT);
    input.setText(currentTitle);
    input.selectAll();

    final float density = getContext().getResources().getDisplayMetrics().density;
    FrameLayout container = new FrameLayout(context);
    // The density is rounded before multiplying: at density 2.625 this gives 3 × 18 = 54 px on
    // each side rather than 47.25.
    container.setPadding(Math.round(density) * 18, 0, Math.round(density) * 18, 0);
    container.addView(input);

    new AlertDialog.Builder(context)
        .setTitle(getString(R.string.location_edit_title))
        .setView(container)
        .setPositiveButton(getString(R.string.ok),
            (d, id) -> setMarkerTitle(input.getText().toString()))
        .setNegativeButton(getString(R.string.cancel), (d, id) -> {})
        .show();
  }

  /**
   * Hiding and then showing the open info window re-renders it, so the new title appears.
   */
  private void moveMarker(LatLng latLng, String title) {
    marker.hideInfoWindow();
    marker.setPosition(latLng);
    marker.setTitle(title);
    marker.showInfoWindow();
  }

  private void setMarkerTitle(String title) {
    marker.hideInfoWindow();
    marker.setTitle(title);
    marker.showInfoWindow();
  }

  /**
   * Signs become direction abbreviations and the values become absolute. Zero counts as south or
   * west because both tests use > 0. R.string.lat_lng receives the latitude direction, the
   * latitude, the longitude direction and the longitude, in that order.
   */
  private String formatLatLng(LatLng latLng) {
    final double adjLatitude = Math.abs(latLng.latitude);
    final double adjLongitude = Math.abs(latLng.longitude);
    final Resources resources = getResources();
    final String dirLatitude = resources.getString(
        latLng.latitude > 0 ? R.string.north_abbrv : R.string.south_abbrv);
    final String dirLongitude = resources.getString(
        latLng.longitude > 0 ? R.string.east_abbrv : R.string.west_abbrv);
    return resources.getString(R.string.lat_lng, dirLatitude, adjLatitude, dirLongitude,
        adjLongitude);
  }

  /**
   * Sets the map type and the toggle icon together, so the button always matches the map.
   */
  public void setMapStyle(MapStyle mapStyle) {
    map.setMapType(mapStyle.googleMapType());
    mapStyleToggle.setImageResource(mapStyle.imageResource());
  }

  /**
   * Only the marker's current title reaches the presenter, not its position.
   */
  @Override public void onInfoWindowClick(Marker marker) {
    logger.info("onInfoWindowClick: {}", marker.getTitle());
    presenter.onInfoWindowClick(marker.getTitle());
  }

  /**
   * A long press relocates the single existing marker instead of adding another, and titles it
   * with the new coordinates.
   */
  @Override public void onMapLongClick(LatLng latLng) {
    logger.info("onMapLongClick: {}", latLng);
    moveMarker(latLng, formatLatLng(latLng));
  }

  /**
   * The info window stays hidden while dragging; onMarkerDragEnd shows it again.
   */
  @Override public void onMarkerDragStart(Marker marker) {
    logger.info("onMarkerDragStart: {}", marker.getTitle());
    marker.hideInfoWindow();
  }

  /**
   * Intermediate positions are ignored; only the drop position matters.
   */
  @Override public void onMarkerDrag(Marker marker) {
  }

  @Override public void onMarkerDragEnd(Marker marker) {
    logger.info("onMarkerDragEnd: {}", marker.getTitle());
    // On drop the title is replaced by the drop coordinates, discarding any place name or edited
    // title.
    marker.setTitle(formatLatLng(marker.getPosition()));
    marker.showInfoWindow();
  }

  @Override public void onPlaceSelected(Place place) {
    logger.info("onPlaceSelected: {} {}", place.getName(), place.getLatLng());
    // Selection goes through the presenter instead of calling moveTo directly.
    presenter.onPlaceSelected(place);
  }

  @Override public void onError(Status status) {
    logger.info("onError: {}", status);
    // Only the log records the status; the presenter just learns that an error happened.
    presenter.onError();
  }

  /**
   * Implemented by a parent of this fragment and found in onAttach; neither method is called in
   * this class.
   */
  public interface Listener {
    void onLocationChanged(MediaElement element);
    void onLocationCancelled();
  }
}
