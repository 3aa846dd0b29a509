package com.zenmelio.steller.ui.common.di;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zenmelio.common.di.ForActivity;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.navigation.navroot.NavRootFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Bindings for graphs hosted by a fragment. Fragment navigation goes through the fragment itself
 * when it is a NavRootFragment, else through its nearest NavRootFragment ancestor.
 */
@Module
public class FragmentModule {

    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The hosting activity; the fragment must be attached.
     */
    @Provides @ForActivity Context getContext() {
        return fragment.getActivity();
    }

    @Provides ActivityNavigator getActivityNavigator() {
        return new ActivityNavigator(fragment);
    }

    /**
     * Null when the fragment sits under no NavRootFragment.
     */
    @Provides @Nullable FragmentNavigator getFragmentNavigator(Preferences preferences) {
        NavRootFragment root = fragment instanceof NavRootFragment
                ? (NavRootFragment) fragment
                : Fragments.getOptionalAncestor(fragment, NavRootFragment.class);
        return root == null ? null : new FragmentNavigator(root, preferences.getApiEndpoint());
    }

    /**
     * Glide 3 knows only the support library's fragments, so requests follow the host activity.
     */
    @Provides RequestManager getGlideRequestManager() {
        return Glide.with(fragment.getActivity());
    }
}
