// Stand-in for the Fabric kit registry: the kits it is handed go to the log.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Fabric {
    private static final Logger logger = LoggerFactory.getLogger(Fabric.class);

    public static void with(Context context, Object... kits) {
        logger.info("Fabric kits for {}: {}", context.getPackageName(), Arrays.toString(kits));
    }
}
