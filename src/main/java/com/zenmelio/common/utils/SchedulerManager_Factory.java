/*
 * Dagger factory for SchedulerManager. The class has no dependencies, so one shared factory serves
 * every create call, while get, provideInstance and newSchedulerManager each build a new
 * SchedulerManager.
 */
package com.zenmelio.common.utils;

import dagger.internal.Factory;

public final class SchedulerManager_Factory implements Factory<SchedulerManager> {
  private static final SchedulerManager_Factory INSTANCE = new SchedulerManager_Factory();

  @Override
  public SchedulerManager get() {
    return provideInstance();
  }

  public static SchedulerManager provideInstance() {
    return new SchedulerManager();
  }

  public static SchedulerManager_Factory create() {
    return INSTANCE;
  }

  public static SchedulerManager newSchedulerManager() {
    return new SchedulerManager();
  }
}
