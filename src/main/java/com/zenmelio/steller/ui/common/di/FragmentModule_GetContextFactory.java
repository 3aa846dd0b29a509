/*
 * Calls FragmentModule.getContext and rejects null, which getActivity yields while the fragment is
 * detached from its activity.
 */
package com.zenmelio.steller.ui.common.di;

import android.content.Context;

import dagger.internal.Preconditions;

public final class FragmentModule_GetContextFactory {
  public static Context proxyGetContext(FragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
