/*
 * Dagger factory that builds a StartupTasks from seven providers. create wraps the providers in a
 * factory, get hands them to provideInstance, and provideInstance asks each provider for its value
 * and passes the seven values to the StartupTasks constructor. The factory keeps only the
 * providers and no instance, so each get call builds a new StartupTasks and asks every provider
 * again. Whether the context, services, mapper, client and analytics are shared between calls
 * depends on how each provider is bound, not on this class.
 */
package com.zenmelio.steller.app;

import android.content.Context;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.data.service.authentication.AuthenticationService;
import com.zenmelio.steller.data.service.font.FontService;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartupTasks_Factory implements Factory<StartupTasks> {
  /**
   * The providers are held unresolved, so building the factory creates none of the dependencies;
   * they are fetched only when get or provideInstance runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<FontService> fontServiceProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<IAnalytics> analyticsProvider;

  public StartupTasks_Factory(Provider<Context> contextProvider, Provider<AuthenticationService> authenticationServiceProvider, Provider<FontService> fontServiceProvider, Provider<ObjectMapper> objectMapperProvider, Provider<Preferences> preferencesProvider, Provider<OkHttpClient> httpClientProvider, Provider<IAnalytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.fontServiceProvider = fontServiceProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.preferencesProvider = preferencesProvider;
    this.httpClientProvider = httpClientProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public StartupTasks get() {
    // Nothing is cached: every call makes a fresh StartupTasks.
    return provideInstance(contextProvider, authenticationServiceProvider, fontServiceProvider, objectMapperProvider, preferencesProvider, httpClientProvider, analyticsProvider);
  }

  public static StartupTasks provideInstance(Provider<Context> contextProvider, Provider<AuthenticationService> authenticationServiceProvider, Provider<FontService> fontServiceProvider, Provider<ObjectMapper> objectMapperProvider, Provider<Preferences> preferencesProvider, Provider<OkHttpClient> httpClientProvider, Provider<IAnalytics> analyticsProvider) {
    // Each provider is called once per build, in the order the StartupTasks constructor takes its
    // parameters.
    return new StartupTasks(contextProvider.get(), authenticationServiceProvider.get(), fontServiceProvider.get(), objectMapperProvider.get(), preferencesProvider.get(), httpClientProvider.get(), analyticsProvider.get());
  }

  /**
   * Static entry point for generated graph code; it does the same as calling the constructor.
   */
  public static StartupTasks_Factory create(Provider<Context> contextProvider, Provider<AuthenticationService> authenticationServiceProvider, Provider<FontService> fontServiceProvider, Provider<ObjectMapper> objectMapperProvider, Provider<Preferences> preferencesProvider, Provider<OkHttpClient> httpClientProvider, Provider<IAnalytics> analyticsProvider) {
    return new StartupTasks_Factory(contextProvider, authenticationServiceProvider, fontServiceProvider, objectMapperProvider, preferencesProvider, httpClientProvider, analyticsProvider);
  }
}
