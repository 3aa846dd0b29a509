/*
 * Keeps a DeviceTokenService from the latest emitted session and calls its registerDeviceToken
 * when the token refreshes; the session subscription lives from onCreate to onDestroy.
 */
package com.zenmelio.steller.app.notifications;

import com.google.android.gms.iid.InstanceIDListenerService;
import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.data.service.user.DeviceTokenService;

import rx.Subscription;

/**
 * Service that registers the device token again when the instance ID token
 * is refreshed.
 */
public class DeviceTokenListenerService extends InstanceIDListenerService {
    private Subscription subscription;
    private DeviceTokenService deviceTokenService;

    @Override
    public void onCreate() {
        super.onCreate();
        // Each session component emitted replaces the stored service, so a refresh always uses the
        // current session.
        subscription = Session.observe()
                .doOnNext(component -> deviceTokenService = component.deviceTokenService())
                .subscribe(BackgroundObserver.get());
    }

    @Override
    public void onTokenRefresh() {
        // Before any session has been emitted the field is null and the refresh is dropped, not
        // queued.
        if (deviceTokenService != null) {
            deviceTokenService.registerDeviceToken().subscribe(BackgroundObserver.get());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
