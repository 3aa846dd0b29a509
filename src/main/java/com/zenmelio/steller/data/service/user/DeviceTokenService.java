/*
 * Registers this device's push token with the backend for the signed-in user. registerDeviceToken
 * asks GcmTokens for a token, wraps it in a DeviceToken and posts it through the user API,
 * emitting Void when that completes. For the anonymous user id it returns a ready-made Void
 * observable and makes no request.
 */
package com.zenmelio.steller.data.service.user;

import static com.zenmelio.steller.data.common.Constants.ANONYMOUS_USER_ID;

import com.zenmelio.common.rx.Observables;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.api.user.DeviceToken;
import com.zenmelio.steller.data.api.user.UserApiService;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

/**
 * Registration service for saving device tokens.
 */
@UserScope
public class DeviceTokenService {
    private static final Logger logger = LoggerFactory.getLogger(DeviceTokenService.class);

    private final UserApiService api;
    private final GcmTokens gcmTokens;
    private final long authUserId;

    @Inject
    public DeviceTokenService(UserApiService api, GcmTokens gcmTokens,
                              @Named("auth-user-id") long authUserId) {
        this.api = api;
        this.gcmTokens = gcmTokens;
        this.authUserId = authUserId;
    }

    /**
     * Registers the current device for push with the backend.
     */
    public Observable<Void> registerDeviceToken() {
        // Checked before any work, so an anonymous id never triggers a token fetch or an API call.
        if (authUserId == ANONYMOUS_USER_ID) {
            return Observables.VOID;
        }

        // Nothing runs until subscription; a failure from the token fetch or the API call reaches
        // the subscriber as an error.
        return gcmTokens.getToken()
                .flatMap(gcmToken -> {
                    logger.info("Obtained GCM token");
                    DeviceToken deviceToken = new DeviceToken();
                    deviceToken.setToken(gcmToken);
                    return api.addDeviceToken(authUserId, deviceToken);
                })
                .map(Observables::toVoid);
    }
}
