/*
 * Fills MediaPickerFragment's presenter field from a provider. injectMembers asks the provider for
 * one presenter per call and writes it straight into the field, a direct write that requires the
 * field to be non-private.
 */
package com.zenmelio.steller.ui.mediapicker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaPickerFragment_MembersInjector implements MembersInjector<MediaPickerFragment> {
  private final Provider<MediaPickerPresenter> presenterProvider;

  public MediaPickerFragment_MembersInjector(Provider<MediaPickerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MediaPickerFragment> create(
      Provider<MediaPickerPresenter> presenterProvider) {
    return new MediaPickerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MediaPickerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the field can also be set with a presenter that has already been obtained.
   */
  public static void injectPresenter(MediaPickerFragment instance, MediaPickerPresenter presenter) {
    instance.presenter = presenter;
  }
}
