/*
 * Fetches a GCM registration token through InstanceID, using the sender id from app resources. The
 * call is wrapped in a lazy Observable that runs on the IO scheduler, and failures are logged and
 * then passed on as errors.
 */
package com.zenmelio.steller.data.service.user;

import android.content.Context;

import com.google.android.gms.iid.InstanceID;
import com.zenmelio.common.di.ForApplication;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.user.UserScope;

import java.io.IOException;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Provides GCM device tokens.
 */
@UserScope
public class GcmTokens {
    private static final Logger logger = LoggerFactory.getLogger(GcmTokens.class);

    private final Context context;

    @Inject
    public GcmTokens(@ForApplication Context context) {
        this.context = context;
    }

    public Observable<String> getToken() {
        return Observable
                .fromCallable(() -> {
                    try {
                        final InstanceID instanceID = InstanceID.getInstance(context);
                        return instanceID.getToken(
                                context.getString(R.string.gcm_defaultSenderId),
                                "GCM");
                    } catch (IOException e) {
                        logger.warn("failed to obtain GCM token: {}", e);
                        // Rethrowing after logging lets the IOException reach subscribers such as
                        // DeviceTokenService as an onError, instead of being swallowed.
                        throw e;
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}
