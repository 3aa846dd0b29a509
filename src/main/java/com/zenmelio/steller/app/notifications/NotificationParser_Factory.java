/*
 * Dagger factory for NotificationParser. get builds a parser from the ObjectMapper provider's
 * current value, and static helpers either create the factory or build a parser directly from a
 * given mapper. The factory keeps no instance, so each get call constructs a new parser.
 */
package com.zenmelio.steller.app.notifications;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationParser_Factory implements Factory<NotificationParser> {
  private final Provider<ObjectMapper> objectMapperProvider;

  public NotificationParser_Factory(Provider<ObjectMapper> objectMapperProvider) {
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public NotificationParser get() {
    return provideInstance(objectMapperProvider);
  }

  public static NotificationParser provideInstance(Provider<ObjectMapper> objectMapperProvider) {
    return new NotificationParser(objectMapperProvider.get());
  }

  public static NotificationParser_Factory create(Provider<ObjectMapper> objectMapperProvider) {
    return new NotificationParser_Factory(objectMapperProvider);
  }

  public static NotificationParser newNotificationParser(ObjectMapper objectMapper) {
    return new NotificationParser(objectMapper);
  }
}
