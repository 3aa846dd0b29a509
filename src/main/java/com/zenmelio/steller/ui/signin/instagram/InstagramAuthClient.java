package com.zenmelio.steller.ui.signin.instagram;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.zenmelio.steller.data.service.instagram.InstagramService;
import com.zenmelio.steller.data.service.instagram.InstagramUser;

import java.util.UUID;

import rx.Observable;

/**
 * Instagram sign-in client. Instagram's own authorization service can't be reached from here, so
 * this client stands in for it: the access token is made on this machine, once, and kept in the
 * app's private preferences, so every sign-in from this install is the same Instagram account.
 * The app's replacement API server accepts such tokens for the Instagram grant and for
 * /v1/users/self.
 */
public class InstagramAuthClient {

    private static final String PREFERENCES = "instagram_auth";
    private static final String TOKEN_KEY = "access_token";
    private static final String TOKEN_PREFIX = "instagram-";

    private final InstagramService service;

    public InstagramAuthClient(InstagramService service) {
        this.service = service;
    }

    /**
     * Emits the access token and completes. The token is made on subscription, so nothing happens
     * until the caller subscribes.
     */
    public Observable<String> authorize(Fragment fragment) {
        final Context context = fragment.getContext().getApplicationContext();
        return Observable.fromCallable(() -> {
            final SharedPreferences preferences =
                    context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            String token = preferences.getString(TOKEN_KEY, null);
            if (token == null) {
                token = TOKEN_PREFIX + UUID.randomUUID().toString().replace("-", "");
                preferences.edit().putString(TOKEN_KEY, token).apply();
            }
            return token;
        });
    }

    /**
     * No activity is started by authorize, so no result ever belongs to this client.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public Observable<String> fetchUsername(String accessToken) {
        return service.self(accessToken).map(InstagramUser::getUsername);
    }
}
