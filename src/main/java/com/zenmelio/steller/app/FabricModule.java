package com.zenmelio.steller.app;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;

import javax.inject.Singleton;

import dagger.Provides;

/**
 * The Fabric kits that Analytics registers and reports to.
 */
@dagger.Module
public class FabricModule {

    @Provides @Singleton Crashlytics getCrashlytics() {
        return new Crashlytics();
    }

    @Provides @Singleton Answers getAnswers() {
        return new Answers();
    }
}
