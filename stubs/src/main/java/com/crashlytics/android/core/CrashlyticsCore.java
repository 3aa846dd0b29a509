// Stand-in for the core of the Crashlytics crash-reporting kit: what it is handed goes to the log.
package com.crashlytics.android.core;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CrashlyticsCore {
    private static final Logger logger = LoggerFactory.getLogger(CrashlyticsCore.class);

    public void setUserIdentifier(String identifier) {
        logger.info("Crashlytics core user identifier: {}", identifier);
    }
}
