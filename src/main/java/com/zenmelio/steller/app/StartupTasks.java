package com.zenmelio.steller.app;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.di.ForApplication;
import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.data.service.authentication.AuthenticationService;
import com.zenmelio.steller.data.service.font.FontService;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * What the app does once at launch: analytics, the device's Steller-ID, the session of the stored
 * user and the font list.
 */
@Singleton
public class StartupTasks {

    private final AuthenticationService authenticationService;
    private final FontService fontService;
    private final Preferences preferences;
    private final IAnalytics analytics;

    @Inject
    public StartupTasks(@ForApplication Context context,
                        AuthenticationService authenticationService,
                        FontService fontService,
                        ObjectMapper objectMapper,
                        Preferences preferences,
                        OkHttpClient httpClient,
                        IAnalytics analytics) {
        this.authenticationService = authenticationService;
        this.fontService = fontService;
        this.preferences = preferences;
        this.analytics = analytics;
    }

    public void run() {
        analytics.init();
        // The interceptor sends this id with every request, so it is set before any session.
        Session.setStellerId(preferences.getStellerId());
        authenticationService.load();
        fontService.sync().subscribe(BackgroundObserver.get());
        analytics.applicationLaunched();
    }
}
