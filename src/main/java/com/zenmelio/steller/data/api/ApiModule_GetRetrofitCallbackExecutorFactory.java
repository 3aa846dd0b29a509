/*
 * Supplies the Executor that ApiModule names as the Retrofit callback executor. get() goes through
 * provideInstance to proxyGetRetrofitCallbackExecutor, which calls the module and throws
 * NullPointerException if it returns null. Nothing is kept here, so each get() asks the module
 * again.
 */
package com.zenmelio.steller.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class ApiModule_GetRetrofitCallbackExecutorFactory
    implements Factory<Executor> {
  private final ApiModule module;

  public ApiModule_GetRetrofitCallbackExecutorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    return provideInstance(module);
  }

  public static Executor provideInstance(ApiModule module) {
    return proxyGetRetrofitCallbackExecutor(module);
  }

  public static ApiModule_GetRetrofitCallbackExecutorFactory create(
      ApiModule module) {
    return new ApiModule_GetRetrofitCallbackExecutorFactory(module);
  }

  public static Executor proxyGetRetrofitCallbackExecutor(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.getRetrofitCallbackExecutor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
