/*
 * Dagger factory that returns the current language on every get, by resolving the application
 * Context and calling UserModule.getLanguage. Because that binding is unscoped, each injection
 * sees the language as it is at that moment.
 */
package com.zenmelio.steller.app.user;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_GetLanguageFactory implements Factory<String> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  public UserModule_GetLanguageFactory(UserModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideInstance(module, contextProvider);
  }

  public static String provideInstance(UserModule module, Provider<Context> contextProvider) {
    // The Context provider is queried again on each call rather than once at construction.
    return proxyGetLanguage(module, contextProvider.get());
  }

  public static UserModule_GetLanguageFactory create(UserModule module, Provider<Context> contextProvider) {
    return new UserModule_GetLanguageFactory(module, contextProvider);
  }

  public static String proxyGetLanguage(UserModule instance, Context context) {
    // Throws a NullPointerException if the language is null, since the binding is not marked
    // Nullable.
    return Preconditions.checkNotNull(instance.getLanguage(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
