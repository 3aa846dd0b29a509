/*
 * Sets the package-private presenter field of a fragment directly when the fragment is injected.
 */
package com.zenmelio.steller.ui.authoring;

public final class AddPageFragment_MembersInjector {
  public static void injectPresenter(AddPageFragment instance, AddPagePresenter presenter) {
    instance.presenter = presenter;
  }
}
