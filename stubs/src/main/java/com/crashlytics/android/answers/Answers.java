// Stand-in for the Answers analytics kit (Fabric): the events it is handed go to the log.
package com.crashlytics.android.answers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Answers {
    private static final Logger logger = LoggerFactory.getLogger(Answers.class);

    public void logCustom(CustomEvent event) {
        logger.info("Answers event: {}", event);
    }
}
