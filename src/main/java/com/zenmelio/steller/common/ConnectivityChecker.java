/*
 * Answers whether the device has a connected network right now, and whether a failure should count
 * as a network problem. isNetworkError unwraps one ExecutionException layer. It then treats I/O,
 * Facebook authorization and Twitter auth failures as network errors only while isConnected
 * reports no connection, so the same failures while online count as ordinary errors.
 */
package com.zenmelio.steller.common;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.FacebookAuthorizationException;
import com.twitter.sdk.android.core.TwitterAuthException;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConnectivityChecker {

    private final ConnectivityManager manager;

    @Inject
    public ConnectivityChecker(final ConnectivityManager manager) {
        this.manager = manager;
    }

    public boolean isConnected() {
        final NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        // When there is no active network, getActiveNetworkInfo gives null, which is treated as
        // disconnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public boolean isNetworkError(final Throwable ex) {
        Throwable t = ex;

        if (ex instanceof ExecutionException) {
            t = t.getCause();
        }

        if (t instanceof IOException) {
            return !isConnected();
        }

        if (t instanceof FacebookAuthorizationException) {
            return !isConnected();
        }

        if (t instanceof TwitterAuthException) {
            return !isConnected();
        }

        return false;
    }
}
