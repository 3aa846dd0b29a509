/*
 * Exposes an object's injection component, which Components.get fetches from an activity and
 * type-checks.
 */
package com.zenmelio.common.di;

public interface HasComponent<T> {
  T component();
}
