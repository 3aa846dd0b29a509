/*
 * Dagger factory that builds an AudioService from providers of Context and RxHttp. Each get() call
 * resolves both providers and constructs a new AudioService, so this class does no instance reuse
 * of its own.
 */
package com.zenmelio.steller.data.service.audio;

import android.content.Context;

import com.zenmelio.common.rx.RxHttp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioService_Factory implements Factory<AudioService> {
  private final Provider<Context> contextProvider;

  private final Provider<RxHttp> rxHttpProvider;

  public AudioService_Factory(Provider<Context> contextProvider, Provider<RxHttp> rxHttpProvider) {
    this.contextProvider = contextProvider;
    this.rxHttpProvider = rxHttpProvider;
  }

  @Override
  public AudioService get() {
    return provideInstance(contextProvider, rxHttpProvider);
  }

  /**
   * Calls get() on both providers just before constructing the service, so providers are not
   * touched until an instance is needed.
   */
  public static AudioService provideInstance(
      Provider<Context> contextProvider, Provider<RxHttp> rxHttpProvider) {
    return new AudioService(contextProvider.get(), rxHttpProvider.get());
  }

  public static AudioService_Factory create(
      Provider<Context> contextProvider, Provider<RxHttp> rxHttpProvider) {
    return new AudioService_Factory(contextProvider, rxHttpProvider);
  }

  /**
   * Builds the service from values that are already resolved, bypassing providers.
   */
  public static AudioService newAudioService(Context context, RxHttp rxHttp) {
    return new AudioService(context, rxHttp);
  }
}
