/*
 * Receives a link launch, builds its own injection graph, and passes the intent's data URI to the
 * presenter. The presenter finishes this activity and navigates onward. The static helpers build
 * an explicit intent that carries the URI as its data, which is the same field onCreate later
 * reads.
 */
package com.zenmelio.steller.ui.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenmelio.common.ui.RxActivity;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.ui.common.di.ActivityModule;

import javax.inject.Inject;

/**
 * System entry point after launching from a
 * link. Hands the link on to Steller and finishes.
 */
public class DeepLinkActivity extends RxActivity {

    @Inject
    DeepLinkPresenter presenter;

    /**
     * Parses the string with Uri.parse, which does not validate it, and delegates to the Uri
     * overload.
     */
    public static Intent getLaunchIntent(@NonNull Context context, @NonNull String uri) {
        return getLaunchIntent(context, Uri.parse(uri));
    }

    public static Intent getLaunchIntent(@NonNull Context context, @NonNull Uri uri) {
        final Intent intent = new Intent(context, DeepLinkActivity.class);
        intent.setData(uri);
        return intent;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter field is already set when the
        // base class and the call below use it.
        StellerApp.component(this)
                .deepLink(new ActivityModule(this))
                .inject(this);
        super.onCreate(savedInstanceState);
        // getData() is null when the activity is started without a data URI, and that null goes
        // straight to the presenter.
        final Uri data = getIntent().getData();
        presenter.onCreate(this, data);
    }
}
