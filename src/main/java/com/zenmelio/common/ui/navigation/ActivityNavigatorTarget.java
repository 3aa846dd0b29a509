/*
 * Lets navigation code start activities through a held activity by passing each call straight to
 * it, so a request code given to startActivityForResult comes back to that activity.
 */
package com.zenmelio.common.ui.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts activities from an activity; results come back to its onActivityResult.
 */
public class ActivityNavigatorTarget implements NavigatorTarget {
    private final Activity activity;

    public ActivityNavigatorTarget(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        // The activity is itself the context.
        return activity;
    }

    @Override
    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
