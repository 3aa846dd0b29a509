/*
 * Wraps one SharedPreferences store with typed accessors for the API endpoint, user ID, access
 * token, a lazily created Steller-ID and a rated-version marker. Every changed key is republished
 * through an Rx stream fed by a listener registered in the constructor. All writes use commit(),
 * so they finish on the calling thread before the method returns.
 */
package com.zenmelio.steller.data;

import android.content.SharedPreferences;

import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.subjects.PublishSubject;

@Singleton
public class Preferences {

    private static final Logger logger = LoggerFactory.getLogger(Preferences.class);

    public static final String ACCESS_TOKEN = "access_token";
    public static final String API_ENDPOINT_KEY = "api_endpoint";
    public static final String INSTAGRAM_ENDPOINT_KEY = "instagram_endpoint";
    public static final String USER_ID = "user_id";
    public static final String STELLER_ID = "steller_id";
    public static final String RATED_VERSION = "rated_version";

    private final SharedPreferences preferences;
    private final PublishSubject<String> changes = PublishSubject.create();
    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly; without
     * this reference the listener could be collected and change events would stop.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener listener;

    @Inject
    public Preferences(SharedPreferences preferences) {
        this.preferences = preferences;

        listener = (sharedPreferences, key) -> changes.onNext(key);
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public String getApiEndpoint() {
        return preferences.getString(API_ENDPOINT_KEY, null);
    }

    public void setApiEndpoint(String apiEndpoint) {
        preferences.edit()
            .putString(API_ENDPOINT_KEY, apiEndpoint)
            .commit();
    }

    public String getInstagramEndpoint() {
        return preferences.getString(INSTAGRAM_ENDPOINT_KEY, "https://api.instagram.com");
    }

    public long getUserId() {
        // Gives 0 until setUserIdAndAccessToken has stored a value.
        return preferences.getLong(USER_ID, 0);
    }

    public String getAccessToken() {
        return preferences.getString(ACCESS_TOKEN, null);
    }

    /**
     * Both values go through one editor and one commit, so they are written together rather than
     * in two separate saves.
     */
    public void setUserIdAndAccessToken(long userId, String accessToken) {
        preferences.edit()
            .putLong(USER_ID, userId)
            .putString(ACCESS_TOKEN, accessToken)
            .commit();
    }

    public String getStellerId() {
        String stellerId = preferences.getString(STELLER_ID, null);
        if (stellerId == null) {
            // Built from a random UUID with its hyphens removed (32 hex characters) followed by
            // the current epoch milliseconds; 32 characters plus a 13-digit time gives 45. It is
            // stored at once so later calls reuse the same value.
            stellerId = UUID.randomUUID().toString().replaceAll("-", "") +
                System.currentTimeMillis();
            preferences.edit().putString(STELLER_ID, stellerId).commit();
            logger.info("Created new Steller-ID: {}", stellerId);
        } else {
            logger.info("Using Steller-ID: {}", stellerId);
        }
        return stellerId;
    }

    public Observable<String> observeChanges() {
        // Subscribers see only keys changed after they subscribe; buffering lets a slow subscriber
        // fall behind without a backpressure error.
        return changes.onBackpressureBuffer();
    }

    public void setVersionRated() {
        preferences.edit().putInt(RATED_VERSION, 142).commit();
    }

    public boolean isVersionRated() {
        // Example: nothing stored reads as 0 and gives false; 142, as written by setVersionRated,
        // gives true; a stored 150 gives false.
        int ratedVersion = preferences.getInt(RATED_VERSION, 0);
        // Definitely not rated.
        if (ratedVersion == 0) {
            return false;
        }
        // Rated in this version or an older one.
        return ratedVersion <= 142;
    }
}
