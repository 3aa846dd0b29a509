/*
 * Builds Preferences for the Dagger graph. get() takes SharedPreferences from its provider and
 * passes it to the constructor, which registers the change listener. Each call creates a new
 * Preferences; newPreferences does the same with a store passed in directly.
 */
package com.zenmelio.steller.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Preferences_Factory implements Factory<Preferences> {
  private final Provider<SharedPreferences> preferencesProvider;

  public Preferences_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preferences get() {
    return provideInstance(preferencesProvider);
  }

  public static Preferences provideInstance(
      Provider<SharedPreferences> preferencesProvider) {
    return new Preferences(preferencesProvider.get());
  }

  public static Preferences_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new Preferences_Factory(preferencesProvider);
  }

  public static Preferences newPreferences(SharedPreferences preferences) {
    return new Preferences(preferences);
  }
}
