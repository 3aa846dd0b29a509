/*
 * Returns an activity's injection component cast to the requested class, throwing
 * IllegalArgumentException naming the activity if it lacks HasComponent or its component has
 * another type.
 */
package com.zenmelio.common.di;

import android.app.Activity;

public class Components {
  public static <T> T get(Activity activity, Class<T> component) {
    if (!(activity instanceof HasComponent)) {
      String name = activity.getClass().getCanonicalName();
      throw new IllegalArgumentException(name + " must implement HasComponent");
    }
    Object value = ((HasComponent) activity).component();
    if (!component.isInstance(value)) {
      String name = activity.getClass().getCanonicalName();
      throw new IllegalArgumentException(name + " must have component that implements " + component.getCanonicalName());
    }
    // A null component fails isInstance, so it throws rather than returning null.
    return (T) value;
  }
}
