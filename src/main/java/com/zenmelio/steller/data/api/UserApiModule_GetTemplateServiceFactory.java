/*
 * Supplies a TemplateApiService: get() calls provideInstance, which resolves a Retrofit from the
 * stored provider and passes it to proxyGetTemplateService, which invokes
 * UserApiModule.getTemplateService and refuses a null result. Nothing is cached in this class, so
 * every get() asks the provider and the module again.
 */
package com.zenmelio.steller.data.api;

import com.zenmelio.steller.data.api.template.TemplateApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserApiModule_GetTemplateServiceFactory implements Factory<TemplateApiService> {
  private final UserApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserApiModule_GetTemplateServiceFactory(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TemplateApiService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static TemplateApiService provideInstance(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    return proxyGetTemplateService(module, retrofitProvider.get());
  }

  public static UserApiModule_GetTemplateServiceFactory create(
      UserApiModule module, Provider<Retrofit> retrofitProvider) {
    return new UserApiModule_GetTemplateServiceFactory(module, retrofitProvider);
  }

  /**
   * checkNotNull throws NullPointerException with the message below if getTemplateService returns
   * null, so a missing service fails here and not later at first use.
   */
  public static TemplateApiService proxyGetTemplateService(UserApiModule instance,
      Retrofit retrofit) {
    return Preconditions
        .checkNotNull(instance.getTemplateService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
