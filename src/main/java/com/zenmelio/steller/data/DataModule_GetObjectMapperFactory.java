/*
 * Supplies the ObjectMapper from DataModule to the Dagger graph. get() goes through
 * provideInstance to proxyGetObjectMapper, which calls the module's getObjectMapper and turns a
 * null result into a NullPointerException with the given message. The factory keeps no instance,
 * so every get() calls the module again.
 */
package com.zenmelio.steller.data;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_GetObjectMapperFactory
    implements Factory<ObjectMapper> {
  private final DataModule module;

  public DataModule_GetObjectMapperFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    return provideInstance(module);
  }

  public static ObjectMapper provideInstance(DataModule module) {
    return proxyGetObjectMapper(module);
  }

  public static DataModule_GetObjectMapperFactory create(DataModule module) {
    return new DataModule_GetObjectMapperFactory(module);
  }

  public static ObjectMapper proxyGetObjectMapper(DataModule instance) {
    return Preconditions.checkNotNull(
        instance.getObjectMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
