/*
 * Dagger factory for GcmTokens that takes the Context from its provider on each get() and builds a
 * new instance. create wraps a provider, and newGcmTokens takes a Context directly.
 */
package com.zenmelio.steller.data.service.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GcmTokens_Factory implements Factory<GcmTokens> {
  private final Provider<Context> contextProvider;

  public GcmTokens_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GcmTokens get() {
    return provideInstance(contextProvider);
  }

  public static GcmTokens provideInstance(Provider<Context> contextProvider) {
    return new GcmTokens(contextProvider.get());
  }

  public static GcmTokens_Factory create(Provider<Context> contextProvider) {
    return new GcmTokens_Factory(contextProvider);
  }

  public static GcmTokens newGcmTokens(Context context) {
    return new GcmTokens(context);
  }
}
