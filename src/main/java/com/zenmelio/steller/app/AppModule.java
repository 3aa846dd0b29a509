/*
 * Dagger module for application-wide singletons: the StellerApp itself, the same object again as
 * the @ForApplication Context, a shared SQLite database, the ContentResolver and the
 * ConnectivityManager; it includes AnalyticsModule so IAnalytics is in the same graph.
 */
package com.zenmelio.steller.app;

import android.content.ContentResolver;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;

import com.zenmelio.common.di.ForApplication;
import com.zenmelio.steller.data.db.SharedDb;
import com.zenmelio.steller.data.db.SharedDbHelper;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = AnalyticsModule.class)
public class AppModule {

    private final StellerApp app;

    public AppModule(StellerApp app) {
        this.app = app;
    }

    @Provides @Singleton StellerApp getApp() {
        return app;
    }

    @Provides @ForApplication @Singleton Context getContext() {
        return app;
    }

    @Provides @SharedDb @Singleton SQLiteDatabase getSharedDb(@ForApplication Context context) {
        // The helper is not kept; only the database it returns is, and @Singleton makes that
        // happen once per component.
        SharedDbHelper helper = new SharedDbHelper(context);
        return helper.getWritableDatabase();
    }

    @Provides @Singleton ContentResolver getContentResolver(@ForApplication Context context) {
        return context.getContentResolver();
    }

    @Provides @Singleton ConnectivityManager getConnectivityManager(@ForApplication Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

}
