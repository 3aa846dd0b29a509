package com.zenmelio.steller.app;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the startupTasks field directly, so that field must not be private.
 */
public final class StellerApp_MembersInjector implements MembersInjector<StellerApp> {
  private final Provider<StartupTasks> startupTasksProvider;

  public StellerApp_MembersInjector(Provider<StartupTasks> startupTasksProvider) {
    this.startupTasksProvider = startupTasksProvider;
  }

  public static MembersInjector<StellerApp> create(Provider<StartupTasks> startupTasksProvider) {
    return new StellerApp_MembersInjector(startupTasksProvider);
  }

  @Override
  public void injectMembers(StellerApp instance) {
    injectStartupTasks(instance, startupTasksProvider.get());
  }

  public static void injectStartupTasks(StellerApp instance, StartupTasks startupTasks) {
    instance.startupTasks = startupTasks;
  }
}
