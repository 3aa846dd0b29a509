/*
 * Dagger factory that supplies the user id from a UserModule; get boxes the primitive long from
 * proxyGetAuthUserId into a Long for the Factory interface.
 */
package com.zenmelio.steller.app.user;

import dagger.internal.Factory;

public final class UserModule_GetAuthUserIdFactory implements Factory<Long> {
  private final UserModule module;

  public UserModule_GetAuthUserIdFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    return provideInstance(module);
  }

  public static Long provideInstance(UserModule module) {
    return proxyGetAuthUserId(module);
  }

  public static UserModule_GetAuthUserIdFactory create(UserModule module) {
    return new UserModule_GetAuthUserIdFactory(module);
  }

  /**
   * Returns the raw long, so direct callers avoid the boxing.
   */
  public static long proxyGetAuthUserId(UserModule instance) {
    return instance.getAuthUserId();
  }
}
