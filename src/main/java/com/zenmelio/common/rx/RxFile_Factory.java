/*
 * Turns a Context provider into RxFile instances for Dagger: get and the static provideInstance
 * both resolve the provider at call time and pass its Context to RxFile's constructor.
 */
package com.zenmelio.common.rx;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get builds a new RxFile from the provider; the component scopes it.
 */
public final class RxFile_Factory implements Factory<RxFile> {
  private final Provider<Context> contextProvider;

  public RxFile_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxFile get() {
    return provideInstance(contextProvider);
  }

  public static RxFile provideInstance(Provider<Context> contextProvider) {
    return new RxFile(contextProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get.
   */
  public static RxFile_Factory create(Provider<Context> contextProvider) {
    return new RxFile_Factory(contextProvider);
  }
}
