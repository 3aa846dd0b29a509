/*
 * Dagger factory for the Instagram-named Retrofit. get() and the static provideInstance follow the
 * same path: the four providers are resolved, their values go to proxyGetRetrofit, and that method
 * calls InstagramModule.getRetrofit and rejects a null result. create() only stores the providers,
 * so nothing from the graph is resolved before the first get().
 */
package com.zenmelio.steller.data.api.instagram;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zenmelio.steller.data.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Nothing is cached here: each get() resolves all four providers and builds a new Retrofit
 * through the module.
 */
public final class InstagramModule_GetRetrofitFactory implements Factory<Retrofit> {
  private final InstagramModule module;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<ObjectMapper> mapperProvider;
  /**
   * Stands for the executor qualified as retrofit-callback in the module's signature; the
   * qualifier is applied when the component wires this provider.
   */
  private final Provider<Executor> callbackExecutorProvider;
  private final Provider<Preferences> preferencesProvider;

  /**
   * The module is kept because getRetrofit is an instance method; the providers are stored
   * unresolved.
   */
  public InstagramModule_GetRetrofitFactory(InstagramModule module,
      Provider<OkHttpClient> clientProvider, Provider<ObjectMapper> mapperProvider,
      Provider<Executor> callbackExecutorProvider, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.mapperProvider = mapperProvider;
    this.callbackExecutorProvider = callbackExecutorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, clientProvider, mapperProvider, callbackExecutorProvider, preferencesProvider);
  }

  public static Retrofit provideInstance(InstagramModule module, Provider<OkHttpClient> clientProvider,
      Provider<ObjectMapper> mapperProvider, Provider<Executor> callbackExecutorProvider,
      Provider<Preferences> preferencesProvider) {
    // The providers are resolved left to right: client, then mapper, then executor, then preferences.
    return proxyGetRetrofit(module, clientProvider.get(), mapperProvider.get(), callbackExecutorProvider.get(),
        preferencesProvider.get());
  }

  public static InstagramModule_GetRetrofitFactory create(InstagramModule module,
      Provider<OkHttpClient> clientProvider, Provider<ObjectMapper> mapperProvider,
      Provider<Executor> callbackExecutorProvider, Provider<Preferences> preferencesProvider) {
    // Static entry point the component uses to wire the binding; it does no work beyond the
    // constructor.
    return new InstagramModule_GetRetrofitFactory(module, clientProvider, mapperProvider, callbackExecutorProvider,
        preferencesProvider);
  }

  public static Retrofit proxyGetRetrofit(InstagramModule instance, OkHttpClient client,
      ObjectMapper mapper, Executor callbackExecutor, Preferences preferences) {
    // An exception thrown by the Retrofit builder, for example for an invalid endpoint string,
    // propagates from here through get() to the caller.
    return Preconditions.checkNotNull(instance.getRetrofit(client, mapper, callbackExecutor, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
