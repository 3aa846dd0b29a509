/*
 * Dagger factory whose get, provideInstance and newChangeBus methods each build a new ChangeBus.
 * create returns the one shared factory, which holds no ChangeBus itself.
 */
package com.zenmelio.steller.data.db;

import dagger.internal.Factory;

public final class ChangeBus_Factory implements Factory<ChangeBus> {
  private static final ChangeBus_Factory INSTANCE = new ChangeBus_Factory();

  @Override
  public ChangeBus get() {
    return provideInstance();
  }

  public static ChangeBus provideInstance() {
    return new ChangeBus();
  }

  public static ChangeBus_Factory create() {
    return INSTANCE;
  }

  public static ChangeBus newChangeBus() {
    return new ChangeBus();
  }
}
