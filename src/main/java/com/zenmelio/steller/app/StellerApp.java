package com.zenmelio.steller.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zenmelio.steller.R;
import com.zenmelio.steller.data.Preferences;

import javax.inject.Inject;

/**
 * The Application: builds the app-wide graph, injects itself and runs the startup tasks.
 */
public class StellerApp extends Application {

    @Inject StartupTasks startupTasks;

    private AppComponent component;

    /**
     * The app-wide component of the application that the given context belongs to.
     */
    public static AppComponent component(Context context) {
        return ((StellerApp) context.getApplicationContext()).component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Until an endpoint is picked in the developer settings, the first of their choices is
        // used: Retrofit is built from it as soon as the graph injects.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (preferences.getString(Preferences.API_ENDPOINT_KEY, null) == null) {
            preferences.edit()
                    .putString(Preferences.API_ENDPOINT_KEY, getResources().getStringArray(R.array.api_endpoint_values)[0])
                    .commit();
        }
        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        component.inject(this);
        startupTasks.run();
    }
}
