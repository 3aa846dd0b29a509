package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the old support library's FragmentActivity, which is not served here. Glide 3.8
 * names it in its with(...) overloads and tests contexts against it; no activity of the app is one.
 */
public class FragmentActivity extends Activity {
}
