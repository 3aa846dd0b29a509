/*
 * Dagger factory for RangeTitleGenerator. get builds a new generator from the provider's current
 * Context on every call. create and newRangeTitleGenerator let the injection graph and direct
 * callers construct one. No instance is cached here, despite the Singleton annotation on the
 * target class.
 */
package com.zenmelio.steller.ui.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RangeTitleGenerator_Factory implements Factory<RangeTitleGenerator> {
  private final Provider<Context> contextProvider;

  public RangeTitleGenerator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RangeTitleGenerator get() {
    return provideInstance(contextProvider);
  }

  public static RangeTitleGenerator provideInstance(Provider<Context> contextProvider) {
    return new RangeTitleGenerator(contextProvider.get());
  }

  public static RangeTitleGenerator_Factory create(Provider<Context> contextProvider) {
    return new RangeTitleGenerator_Factory(contextProvider);
  }

  public static RangeTitleGenerator newRangeTitleGenerator(Context context) {
    return new RangeTitleGenerator(context);
  }
}
