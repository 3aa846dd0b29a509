// Stand-in for the Crashlytics crash-reporting kit: the keys and user details it is handed go to
// the log.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Crashlytics {
    private static final Logger logger = LoggerFactory.getLogger(Crashlytics.class);

    public final CrashlyticsCore core = new CrashlyticsCore();

    public static void setString(String key, String value) {
        logger.info("Crashlytics key {} = {}", key, value);
    }

    public static void setUserIdentifier(String identifier) {
        logger.info("Crashlytics user identifier: {}", identifier);
    }

    public static void setUserName(String name) {
        logger.info("Crashlytics user name: {}", name);
    }

    public static void setUserEmail(String email) {
        logger.info("Crashlytics user email: {}", email);
    }
}
