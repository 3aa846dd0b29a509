/*
 * Dagger factory for RxHttp that keeps an OkHttpClient provider and a Context provider. Both get
 * and the static provideInstance resolve them at call time, client first, and hand the results to
 * RxHttp's constructor.
 */
package com.zenmelio.common.rx;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each get builds a new RxHttp from the providers; the component scopes it.
 */
public final class RxHttp_Factory implements Factory<RxHttp> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Context> contextProvider;

  public RxHttp_Factory(Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RxHttp get() {
    return provideInstance(clientProvider, contextProvider);
  }

  public static RxHttp provideInstance(
      Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
    return new RxHttp(clientProvider.get(), contextProvider.get());
  }

  /**
   * Holds the providers only and resolves neither, so it can be called before a client or context
   * is available.
   */
  public static RxHttp_Factory create(
      Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
    return new RxHttp_Factory(clientProvider, contextProvider);
  }
}
