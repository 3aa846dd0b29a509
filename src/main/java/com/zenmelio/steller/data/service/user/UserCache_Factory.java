/*
 * Builds UserCache objects for Dagger. get() asks the repository provider for a value on each call
 * and passes it to the constructor. The static helpers build the same object from a provider or
 * from a repository that is already in hand.
 */
package com.zenmelio.steller.data.service.user;

import com.zenmelio.steller.data.db.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCache_Factory implements Factory<UserCache> {
  private final Provider<UserRepository> repositoryProvider;

  public UserCache_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserCache get() {
    // This class keeps no instance, so each call creates a new UserCache.
    return provideInstance(repositoryProvider);
  }

  public static UserCache provideInstance(Provider<UserRepository> repositoryProvider) {
    return new UserCache(repositoryProvider.get());
  }

  public static UserCache_Factory create(Provider<UserRepository> repositoryProvider) {
    return new UserCache_Factory(repositoryProvider);
  }

  public static UserCache newUserCache(UserRepository repository) {
    return new UserCache(repository);
  }
}
