/*
 * Builds ConnectivityChecker instances for Dagger: get and provideInstance take a
 * ConnectivityManager from the provider on every call, while newConnectivityChecker takes one
 * directly.
 */
package com.zenmelio.steller.common;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityChecker_Factory implements Factory<ConnectivityChecker> {
  private final Provider<ConnectivityManager> managerProvider;

  public ConnectivityChecker_Factory(Provider<ConnectivityManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  @Override
  public ConnectivityChecker get() {  
    return provideInstance(managerProvider);
  }

  /**
   * The provider is resolved here, so a ConnectivityManager is obtained only when an instance is
   * actually requested.
   */
  public static ConnectivityChecker provideInstance(Provider<ConnectivityManager> managerProvider) {  
    return new ConnectivityChecker(managerProvider.get());
  }

  public static ConnectivityChecker_Factory create(Provider<ConnectivityManager> managerProvider) {  
    return new ConnectivityChecker_Factory(managerProvider);
  }

  public static ConnectivityChecker newConnectivityChecker(ConnectivityManager manager) {  
    return new ConnectivityChecker(manager);
  }
}
