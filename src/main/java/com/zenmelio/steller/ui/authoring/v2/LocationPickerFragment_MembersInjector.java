/*
 * Assigns a LocationPickerPresenter from its provider to LocationPickerFragment's presenter field,
 * the field that onAttach uses right after its component inject call.
 */
package com.zenmelio.steller.ui.authoring.v2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationPickerFragment_MembersInjector
    implements MembersInjector<LocationPickerFragment> {
  private final Provider<LocationPickerPresenter> presenterProvider;

  public LocationPickerFragment_MembersInjector(
      Provider<LocationPickerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationPickerFragment> create(
      Provider<LocationPickerPresenter> presenterProvider) {
    return new LocationPickerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocationPickerFragment instance) {
    // A new value is requested from the provider on every call, and it replaces any presenter set
    // earlier.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LocationPickerFragment instance,
      LocationPickerPresenter presenter) {
    instance.presenter = presenter;
  }
}
