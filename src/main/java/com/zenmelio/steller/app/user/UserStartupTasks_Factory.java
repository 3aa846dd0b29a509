/*
 * Dagger factory that builds a UserStartupTasks from six providers, one per constructor argument.
 * get and provideInstance resolve every provider on each call and construct a new instance, so
 * this class holds no instance of its own. create only stores the providers, and
 * newUserStartupTasks takes values that are already resolved.
 */
package com.zenmelio.steller.app.user;

import com.zenmelio.steller.data.service.common.CachePruner;
import com.zenmelio.steller.data.service.info.InfoService;
import com.zenmelio.steller.data.service.theme.ThemeService;
import com.zenmelio.steller.data.service.user.DeviceTokenService;
import com.zenmelio.steller.data.service.user.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserStartupTasks_Factory implements Factory<UserStartupTasks> {
  /**
   * Supplies the named authenticated flag; its Boolean is unboxed when passed to the constructor,
   * so a null from this provider would throw.
   */
  private final Provider<Boolean> authenticatedProvider;

  private final Provider<InfoService> infoServiceProvider;

  private final Provider<ThemeService> themeServiceProvider;

  private final Provider<DeviceTokenService> deviceTokenServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<CachePruner> prunerProvider;

  public UserStartupTasks_Factory(Provider<Boolean> authenticatedProvider,
      Provider<InfoService> infoServiceProvider, Provider<ThemeService> themeServiceProvider,
      Provider<DeviceTokenService> deviceTokenServiceProvider, Provider<UserService> userServiceProvider,
      Provider<CachePruner> prunerProvider) {
    this.authenticatedProvider = authenticatedProvider;
    this.infoServiceProvider = infoServiceProvider;
    this.themeServiceProvider = themeServiceProvider;
    this.deviceTokenServiceProvider = deviceTokenServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.prunerProvider = prunerProvider;
  }

  @Override
  public UserStartupTasks get() {
    // Delegates to the static form so both paths share one construction sequence.
    return provideInstance(authenticatedProvider, infoServiceProvider, themeServiceProvider, deviceTokenServiceProvider, userServiceProvider, prunerProvider);
  }

  public static UserStartupTasks provideInstance(Provider<Boolean> authenticatedProvider,
      Provider<InfoService> infoServiceProvider, Provider<ThemeService> themeServiceProvider,
      Provider<DeviceTokenService> deviceTokenServiceProvider, Provider<UserService> userServiceProvider,
      Provider<CachePruner> prunerProvider) {
    // Each provider is resolved once per call, in the constructor's parameter order, so providers
    // that create objects give each UserStartupTasks a fresh set of dependencies.
    return new UserStartupTasks(authenticatedProvider.get(), infoServiceProvider.get(), themeServiceProvider.get(), deviceTokenServiceProvider.get(), userServiceProvider.get(), prunerProvider.get());
  }

  public static UserStartupTasks_Factory create(Provider<Boolean> authenticatedProvider,
      Provider<InfoService> infoServiceProvider, Provider<ThemeService> themeServiceProvider,
      Provider<DeviceTokenService> deviceTokenServiceProvider, Provider<UserService> userServiceProvider,
      Provider<CachePruner> prunerProvider) {
    // Stores the providers without calling them; nothing is resolved until get is called.
    return new UserStartupTasks_Factory(authenticatedProvider, infoServiceProvider, themeServiceProvider, deviceTokenServiceProvider, userServiceProvider, prunerProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already hold all six values.
   */
  public static UserStartupTasks newUserStartupTasks(boolean authenticated,
      InfoService infoService, ThemeService themeService, DeviceTokenService deviceTokenService,
      UserService userService, CachePruner pruner) {
    return new UserStartupTasks(authenticated, infoService, themeService, deviceTokenService, userService, pruner);
  }
}
