/*
 * Dagger factory that asks UserModule on each get whether its user id differs from
 * ANONYMOUS_USER_ID and returns the answer boxed as a Boolean.
 */
package com.zenmelio.steller.app.user;

import dagger.internal.Factory;

public final class UserModule_IsAuthenticatedFactory implements Factory<Boolean> {
  private final UserModule module;

  public UserModule_IsAuthenticatedFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideInstance(module);
  }

  public static Boolean provideInstance(UserModule module) {
    return proxyIsAuthenticated(module);
  }

  public static UserModule_IsAuthenticatedFactory create(UserModule module) {
    return new UserModule_IsAuthenticatedFactory(module);
  }

  /**
   * Unboxed form for callers that hold the module directly.
   */
  public static boolean proxyIsAuthenticated(UserModule instance) {
    return instance.isAuthenticated();
  }
}
