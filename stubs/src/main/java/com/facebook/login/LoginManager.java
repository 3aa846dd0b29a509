// Stand-in for the Facebook sign-in, which needs Facebook's service: a login hands the registered
// callback, on the main thread, an access token made on this machine, "facebook-token-" and a
// random UUID kept in the app's preferences (this machine's Facebook account), which the
// replacement API server accepts as a Facebook sign-in. A fragment with no context gets an error.
package com.facebook.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;
import java.util.UUID;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }

    /** The stand-in keeps no signed-in state: the token stays this machine's account. */
    public void logOut() {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        final FacebookCallback<LoginResult> callback = this.callback;
        Context context = fragment.getContext();
        if (context == null) {
            callback.onError(new FacebookException("the fragment is not attached"));
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("facebook_sign_in", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = "facebook-token-" + UUID.randomUUID();
            preferences.edit().putString("token", token).apply();
        }
        final AccessToken accessToken = new AccessToken(token);
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new LoginResult(accessToken)));
    }
}
