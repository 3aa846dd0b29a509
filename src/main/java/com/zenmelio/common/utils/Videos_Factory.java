/*
 * Dagger factory for Videos that shares one factory instance, while get, provideInstance and
 * newVideos each return a newly built Videos.
 */
package com.zenmelio.common.utils;

import dagger.internal.Factory;

public final class Videos_Factory implements Factory<Videos> {
  private static final Videos_Factory INSTANCE = new Videos_Factory();

  @Override
  public Videos get() {
    return provideInstance();
  }

  public static Videos provideInstance() {
    return new Videos();
  }

  public static Videos_Factory create() {
    return INSTANCE;
  }

  public static Videos newVideos() {
    return new Videos();
  }
}
