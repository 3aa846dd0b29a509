/*
 * Dagger factory that reads the access token from a UserModule on every get call. It keeps no
 * cached value and performs no null check, because the binding is nullable.
 */
package com.zenmelio.steller.app.user;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class UserModule_GetAccessTokenFactory implements Factory<String> {
  private final UserModule module;

  public UserModule_GetAccessTokenFactory(UserModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public String get() {
    return provideInstance(module);
  }

  @Nullable
  public static String provideInstance(UserModule module) {
    return proxyGetAccessToken(module);
  }

  public static UserModule_GetAccessTokenFactory create(UserModule module) {
    return new UserModule_GetAccessTokenFactory(module);
  }

  /**
   * Callable without a factory instance; it returns whatever the module holds, including null.
   */
  @Nullable
  public static String proxyGetAccessToken(UserModule instance) {
    return instance.getAccessToken();
  }
}
