/*
 * Dagger module that provides the app's IAnalytics as a singleton Analytics and includes
 * FabricModule and FirebaseModule, where the Crashlytics, Answers and FirebaseAnalytics it needs
 * can come from.
 */
package com.zenmelio.steller.app;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.di.ForApplication;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = {FabricModule.class, FirebaseModule.class})
public class AnalyticsModule {

    @Provides @Singleton IAnalytics getAnalytics(@ForApplication Context applicationContext,
                                                 Crashlytics crashlytics, Answers answers,
                                                 FirebaseAnalytics firebase) {
        // The Analytics is returned without calling init; Fabric is not started until init is
        // called on it.
        return new Analytics(applicationContext, crashlytics, answers, firebase);
    }
}
