/*
 * Exposes a context and activity-start calls, plain or with a request code.
 */
package com.zenmelio.common.ui.navigation;

import android.content.Context;
import android.content.Intent;

public interface NavigatorTarget {
    Context getContext();
    void startActivity(Intent intent);
    void startActivityForResult(Intent intent, int requestCode);
}
