/*
 * Dagger factory for the IAnalytics binding: it holds the module and one provider per dependency,
 * resolves every provider on each get, and passes the results to the module's getAnalytics under a
 * null check. It keeps no instance itself, so any single-instance caching for the @Singleton
 * binding has to happen outside this class.
 */
package com.zenmelio.steller.app;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenmelio.common.app.IAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_GetAnalyticsFactory implements Factory<IAnalytics> {
  private final AnalyticsModule module;
  private final Provider<Context> applicationContextProvider;
  private final Provider<Crashlytics> crashlyticsProvider;
  private final Provider<Answers> answersProvider;
  private final Provider<FirebaseAnalytics> firebaseProvider;

  public AnalyticsModule_GetAnalyticsFactory(
      AnalyticsModule module,
      Provider<Context> applicationContextProvider,
      Provider<Crashlytics> crashlyticsProvider,
      Provider<Answers> answersProvider,
      Provider<FirebaseAnalytics> firebaseProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.answersProvider = answersProvider;
    this.firebaseProvider = firebaseProvider;
  }

  @Override
  public IAnalytics get() {
    // Delegates to the static path so instance and static callers follow the same steps.
    return provideInstance(
        module, applicationContextProvider, crashlyticsProvider, answersProvider, firebaseProvider);
  }

  public static IAnalytics provideInstance(
      AnalyticsModule module,
      Provider<Context> applicationContextProvider,
      Provider<Crashlytics> crashlyticsProvider,
      Provider<Answers> answersProvider,
      Provider<FirebaseAnalytics> firebaseProvider) {
    // Each provider's get runs here in argument order: context, Crashlytics, Answers, then
    // Firebase, so a new instance is built on every call.
    return proxyGetAnalytics(
        module,
        applicationContextProvider.get(),
        crashlyticsProvider.get(),
        answersProvider.get(),
        firebaseProvider.get());
  }

  /**
   * Only stores the module and providers; nothing is resolved until get is called.
   */
  public static AnalyticsModule_GetAnalyticsFactory create(
      AnalyticsModule module,
      Provider<Context> applicationContextProvider,
      Provider<Crashlytics> crashlyticsProvider,
      Provider<Answers> answersProvider,
      Provider<FirebaseAnalytics> firebaseProvider) {
    return new AnalyticsModule_GetAnalyticsFactory(
        module,
        applicationContextProvider,
        crashlyticsProvider,
        answersProvider,
        firebaseProvider);
  }

  public static IAnalytics proxyGetAnalytics(
      AnalyticsModule instance,
      Context applicationContext,
      Crashlytics crashlytics,
      Answers answers,
      FirebaseAnalytics firebase) {
    // A null from getAnalytics becomes a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.getAnalytics(applicationContext, crashlytics, answers, firebase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
