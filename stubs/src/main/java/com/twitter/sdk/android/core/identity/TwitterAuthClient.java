// Stand-in for the Twitter sign-in, which needs Twitter's service: authorize hands the callback,
// on the main thread, a session whose token is made on this machine, "twitter-token-" and a random
// UUID kept in the app's preferences (this machine's Twitter account, secret "twitter-secret-"
// and the same UUID), which the replacement API server accepts as a Twitter sign-in. The account
// has no known user name. A finishing activity gets an error. It starts no activity, so no
// activity result is ever its own.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;

import java.util.UUID;

public class TwitterAuthClient {

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        if (activity.isFinishing()) {
            callback.failure(new TwitterAuthException("the activity is finishing"));
            return;
        }
        SharedPreferences preferences = activity.getSharedPreferences("twitter_sign_in", Context.MODE_PRIVATE);
        String account = preferences.getString("account", null);
        if (account == null) {
            account = UUID.randomUUID().toString();
            preferences.edit().putString("account", account).apply();
        }
        final TwitterSession session = new TwitterSession(
                new TwitterAuthToken("twitter-token-" + account, "twitter-secret-" + account), null);
        new Handler(Looper.getMainLooper()).post(() -> callback.success(new Result<>(session)));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
