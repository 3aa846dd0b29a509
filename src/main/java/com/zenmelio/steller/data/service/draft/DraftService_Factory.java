/*
 * Builds DraftService instances for Dagger from nine providers, one for each service dependency.
 * The factory keeps the providers, and each get() call goes through provideInstance, which
 * resolves every provider and passes the values to the DraftService constructor in a fixed order.
 * create wraps a set of providers in a new factory. newDraftService skips providers entirely and
 * builds the service from values the caller has already resolved.
 */
package com.zenmelio.steller.data.service.draft;

import android.content.Context;

import com.zenmelio.common.rx.RxHttp;
import com.zenmelio.steller.data.api.story.StoryApiService;
import com.zenmelio.steller.data.db.ChangeBus;
import com.zenmelio.steller.data.db.draft.DraftRepository;
import com.zenmelio.steller.data.db.story.StoryRepository;
import com.zenmelio.steller.data.service.theme.ThemeService;
import com.zenmelio.steller.data.service.upload.UploadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftService_Factory implements Factory<DraftService> {
  private final Provider<Context> contextProvider;

  private final Provider<ChangeBus> changeBusProvider;

  private final Provider<DraftRepository> draftRepositoryProvider;

  private final Provider<RxHttp> httpClientProvider;

  private final Provider<StoryApiService> storyApiProvider;

  private final Provider<StoryRepository> storyRepositoryProvider;

  private final Provider<ThemeService> themeServiceProvider;

  private final Provider<UploadService> uploadServiceProvider;

  /**
   * Supplies a boxed Long, while newDraftService takes a primitive long; both become the final
   * constructor argument.
   */
  private final Provider<Long> userIdProvider;

  public DraftService_Factory(
      Provider<Context> contextProvider,
      Provider<ChangeBus> changeBusProvider,
      Provider<DraftRepository> draftRepositoryProvider,
      Provider<RxHttp> httpClientProvider,
      Provider<StoryApiService> storyApiProvider,
      Provider<StoryRepository> storyRepositoryProvider,
      Provider<ThemeService> themeServiceProvider,
      Provider<UploadService> uploadServiceProvider,
      Provider<Long> userIdProvider) {
    // The providers are only stored here, so no dependency is created until get() runs.
    this.contextProvider = contextProvider;
    this.changeBusProvider = changeBusProvider;
    this.draftRepositoryProvider = draftRepositoryProvider;
    this.httpClientProvider = httpClientProvider;
    this.storyApiProvider = storyApiProvider;
    this.storyRepositoryProvider = storyRepositoryProvider;
    this.themeServiceProvider = themeServiceProvider;
    this.uploadServiceProvider = uploadServiceProvider;
    this.userIdProvider = userIdProvider;
  }

  /**
   * Each call builds a new DraftService and calls get() on every provider again; whether
   * dependencies are shared between services depends on how each provider scopes its value.
   */
  @Override
  public DraftService get() {
    return provideInstance(contextProvider, changeBusProvider, draftRepositoryProvider, httpClientProvider, storyApiProvider, storyRepositoryProvider, themeServiceProvider, uploadServiceProvider, userIdProvider);
  }

  /**
   * Static so callers holding the providers can build a service without a factory instance; get()
   * delegates here so both paths build the service the same way.
   */
  public static DraftService provideInstance(
      Provider<Context> contextProvider,
      Provider<ChangeBus> changeBusProvider,
      Provider<DraftRepository> draftRepositoryProvider,
      Provider<RxHttp> httpClientProvider,
      Provider<StoryApiService> storyApiProvider,
      Provider<StoryRepository> storyRepositoryProvider,
      Provider<ThemeService> themeServiceProvider,
      Provider<UploadService> uploadServiceProvider,
      Provider<Long> userIdProvider) {
    // Providers are resolved left to right in this order, so context is requested first and the
    // user id last; the argument order must match the DraftService constructor's parameter order.
    return new DraftService(
        contextProvider.get(), changeBusProvider.get(), draftRepositoryProvider.get(), httpClientProvider.get(), storyApiProvider.get(), storyRepositoryProvider.get(), themeServiceProvider.get(), uploadServiceProvider.get(), userIdProvider.get());
  }

  public static DraftService_Factory create(
      Provider<Context> contextProvider,
      Provider<ChangeBus> changeBusProvider,
      Provider<DraftRepository> draftRepositoryProvider,
      Provider<RxHttp> httpClientProvider,
      Provider<StoryApiService> storyApiProvider,
      Provider<StoryRepository> storyRepositoryProvider,
      Provider<ThemeService> themeServiceProvider,
      Provider<UploadService> uploadServiceProvider,
      Provider<Long> userIdProvider) {
    // Only wraps the providers; nothing is resolved until get() is called on the result.
    return new DraftService_Factory(contextProvider, changeBusProvider, draftRepositoryProvider, httpClientProvider, storyApiProvider, storyRepositoryProvider, themeServiceProvider, uploadServiceProvider, userIdProvider);
  }

  public static DraftService newDraftService(
      Context context,
      ChangeBus changeBus,
      DraftRepository draftRepository,
      RxHttp httpClient,
      StoryApiService storyApi,
      StoryRepository storyRepository,
      ThemeService themeService,
      UploadService uploadService,
      long userId) {
    // Uses the values directly, so each argument is passed exactly as given and no provider is
    // involved.
    return new DraftService(context, changeBus, draftRepository, httpClient, storyApi, storyRepository, themeService, uploadService, userId);
  }
}
