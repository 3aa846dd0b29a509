package com.zenmelio.steller.app;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.data.db.CommaSeparatedListConverter;
import com.zenmelio.common.data.db.JsonConverter;
import com.zenmelio.common.di.ForApplication;
import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.sqlite.model.converter.Converters;
import com.zenmelio.sqlite.model.converter.EnumConverter;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.data.service.authentication.AuthenticationService;
import com.zenmelio.steller.data.service.font.FontService;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * What the app does once at launch: the database converters, analytics, the device's Steller-ID,
 * the session of the stored user and the font list.
 */
@Singleton
public class StartupTasks {

    private final AuthenticationService authenticationService;
    private final FontService fontService;
    private final ObjectMapper objectMapper;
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
        this.objectMapper = objectMapper;
        this.preferences = preferences;
        this.analytics = analytics;
    }

    public void run() {
        // Every projection that stores JSON, id lists or enums reads through these.
        Converters.register(JsonConverter.class, new JsonConverter(objectMapper));
        Converters.register(CommaSeparatedListConverter.class, new CommaSeparatedListConverter());
        Converters.register(EnumConverter.class, new EnumConverter());
        analytics.init();
        // The interceptor sends this id with every request, so it is set before any session.
        Session.setStellerId(preferences.getStellerId());
        authenticationService.load();
        fontService.sync().subscribe(BackgroundObserver.get());
        analytics.applicationLaunched();
    }
}
