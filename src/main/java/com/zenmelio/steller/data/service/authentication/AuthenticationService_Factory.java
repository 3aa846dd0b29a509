/*
 * Dagger factory that builds an AuthenticationService from providers of Context, Preferences,
 * OAuthApiService and IAnalytics. get() delegates to provideInstance, which resolves all four
 * providers and calls the constructor, so each call yields a new instance. create wraps a set of
 * providers in a factory, and newAuthenticationService builds directly from values that are
 * already resolved.
 */
package com.zenmelio.steller.data.service.authentication;

import android.content.Context;

import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.data.api.oauth.OAuthApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationService_Factory
    implements Factory<AuthenticationService> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<OAuthApiService> apiProvider;

  private final Provider<IAnalytics> analyticsProvider;

  public AuthenticationService_Factory(
      Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<OAuthApiService> apiProvider,
      Provider<IAnalytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.apiProvider = apiProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AuthenticationService get() {
    // Passes the stored providers on unchanged; no instance is cached between calls.
    return provideInstance(
        contextProvider, preferencesProvider, apiProvider, analyticsProvider);
  }

  public static AuthenticationService provideInstance(
      Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<OAuthApiService> apiProvider,
      Provider<IAnalytics> analyticsProvider) {
    // The providers are resolved in constructor-argument order, so a provider that fails stops
    // construction before the service exists.
    return new AuthenticationService(
        contextProvider.get(),
        preferencesProvider.get(),
        apiProvider.get(),
        analyticsProvider.get());
  }

  public static AuthenticationService_Factory create(
      Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<OAuthApiService> apiProvider,
      Provider<IAnalytics> analyticsProvider) {
    // Only stores the providers; none of them is resolved until get() is called.
    return new AuthenticationService_Factory(
        contextProvider, preferencesProvider, apiProvider, analyticsProvider);
  }

  /**
   * Takes plain dependencies, so callers that already hold them can skip providers entirely.
   */
  public static AuthenticationService newAuthenticationService(
      Context context,
      Preferences preferences,
      OAuthApiService oAuthApiService,
      IAnalytics iAnalytics) {
    return new AuthenticationService(context, preferences, oAuthApiService, iAnalytics);
  }
}
