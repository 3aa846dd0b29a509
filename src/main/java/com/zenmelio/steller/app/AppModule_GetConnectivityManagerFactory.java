/*
 * Dagger factory for ConnectivityManager: each get resolves the application Context provider and
 * asks AppModule for the system service, with no caching in this class.
 */
package com.zenmelio.steller.app;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_GetConnectivityManagerFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideInstance(module, contextProvider);
  }

  public static ConnectivityManager provideInstance(
      AppModule module, Provider<Context> contextProvider) {
    // The Context is fetched anew on every call.
    return proxyGetConnectivityManager(module, contextProvider.get());
  }

  public static AppModule_GetConnectivityManagerFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_GetConnectivityManagerFactory(module, contextProvider);
  }

  public static ConnectivityManager proxyGetConnectivityManager(AppModule instance, Context context) {
    // getSystemService can return null, which here becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.getConnectivityManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
