// Stand-in for the Firebase Analytics service: the user, screens and events it is handed go to
// the log.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FirebaseAnalytics {
    private static final Logger logger = LoggerFactory.getLogger(FirebaseAnalytics.class);
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setUserId(String id) {
        logger.info("Firebase user id: {}", id);
    }

    /**
     * Any name is logged, where Firebase drops events whose names break its naming rules.
     */
    public void logEvent(String name, Bundle params) {
        logger.info("Firebase event {}: {}", name, params);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        logger.info("Firebase screen {} ({}) in {}", screenName, screenClassOverride, activity);
    }
}
