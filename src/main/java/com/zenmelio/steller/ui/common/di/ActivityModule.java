package com.zenmelio.steller.ui.common.di;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zenmelio.common.di.ForActivity;
import com.zenmelio.steller.ui.common.ActivityNavigator;
import com.zenmelio.steller.ui.common.FragmentNavigator;

import dagger.Module;
import dagger.Provides;

/**
 * Bindings for graphs hosted by an activity: the activity as context, its navigator and its Glide
 * request manager.
 */
@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides @ForActivity Context getContext() {
        return activity;
    }

    @Provides ActivityNavigator getActivityNavigator() {
        return new ActivityNavigator(activity);
    }

    /**
     * An activity has no NavRootFragment back stack of its own, so there is no fragment navigation
     * here; NavigatingPresenter.navigator() reports that.
     */
    @Provides @Nullable FragmentNavigator getFragmentNavigator() {
        return null;
    }

    @Provides RequestManager getGlideRequestManager() {
        return Glide.with(activity);
    }
}
