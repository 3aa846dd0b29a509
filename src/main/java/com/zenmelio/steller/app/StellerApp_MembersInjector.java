package com.zenmelio.steller.app;

/**
 * Writes the startupTasks field directly, so that field must not be private.
 */
public final class StellerApp_MembersInjector {
  public static void injectStartupTasks(StellerApp instance, StartupTasks startupTasks) {
    instance.startupTasks = startupTasks;
  }
}
