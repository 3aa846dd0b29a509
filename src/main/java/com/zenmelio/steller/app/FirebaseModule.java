package com.zenmelio.steller.app;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenmelio.common.di.ForApplication;

import javax.inject.Singleton;

import dagger.Provides;

@dagger.Module
public class FirebaseModule {

    @Provides @Singleton FirebaseAnalytics getFirebaseAnalytics(@ForApplication Context context) {
        return FirebaseAnalytics.getInstance(context);
    }
}
