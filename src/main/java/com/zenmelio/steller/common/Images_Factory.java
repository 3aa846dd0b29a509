/*
 * Builds Images instances for Dagger: get and provideInstance take a SchedulerManager from the
 * provider on each call, while newImages accepts one directly.
 */
package com.zenmelio.steller.common;

import com.zenmelio.common.utils.SchedulerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Images_Factory implements Factory<Images> {
  private final Provider<SchedulerManager> schedulersProvider;

  public Images_Factory(Provider<SchedulerManager> schedulersProvider) {  
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public Images get() {  
    return provideInstance(schedulersProvider);
  }

  /**
   * The provider is consulted only when an instance is requested.
   */
  public static Images provideInstance(Provider<SchedulerManager> schedulersProvider) {  
    return new Images(schedulersProvider.get());
  }

  public static Images_Factory create(Provider<SchedulerManager> schedulersProvider) {  
    return new Images_Factory(schedulersProvider);
  }

  public static Images newImages(SchedulerManager schedulers) {  
    return new Images(schedulers);
  }
}
