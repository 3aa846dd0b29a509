/*
 * Supplies the OkHttpClient from DataModule to the Dagger graph. get() passes through
 * provideInstance to proxyGetHttpClient, which calls the module's getHttpClient and throws
 * NullPointerException with the given message if it returns null. No instance is kept here, so
 * each get() asks the module again.
 */
package com.zenmelio.steller.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class DataModule_GetHttpClientFactory
    implements Factory<OkHttpClient> {
  private final DataModule module;

  public DataModule_GetHttpClientFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(DataModule module) {
    return proxyGetHttpClient(module);
  }

  public static DataModule_GetHttpClientFactory create(DataModule module) {
    return new DataModule_GetHttpClientFactory(module);
  }

  public static OkHttpClient proxyGetHttpClient(DataModule instance) {
    return Preconditions.checkNotNull(
        instance.getHttpClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
