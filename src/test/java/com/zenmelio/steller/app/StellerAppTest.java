package com.zenmelio.steller.app;

import static com.zenmelio.steller.ui.main.ScreensTest.current;
import static com.zenmelio.steller.ui.main.ScreensTest.idle;
import static com.zenmelio.steller.ui.main.ScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import butterknife.internal.DebouncingOnClickListener;

import com.zenmelio.steller.R;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.ui.home.HomeFragment;
import com.zenmelio.steller.ui.main.StellerTabActivity;
import com.zenmelio.steller.ui.main.StellerTabPresenter;
import com.zenmelio.steller.ui.signin.SignInActivity;
import com.zenmelio.stubs.server.ApiServer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app as its manifest says, pointed at the replacement API server on this machine.
 * Also the README's start command: with -Dstart.png=FILE it writes what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StellerAppTest.LocalServerApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StellerAppTest {

    /**
     * The manifest's StellerApp, with its api_endpoint and instagram_endpoint settings on a fresh
     * local server, which stops when the test's app ends.
     */
    public static class LocalServerApp extends StellerApp {
        public ApiServer server;

        /** The test's activities not destroyed yet, those of them started, those resumed. */
        private final List<Activity> created = new ArrayList<>();
        private final List<Activity> started = new ArrayList<>();
        private final List<Activity> resumed = new ArrayList<>();

        @Override
        public void onCreate() {
            Preferences preferences = new Preferences(PreferenceManager.getDefaultSharedPreferences(this));
            try {
                server = new ApiServer(0);
                server.start();
                preferences.setApiEndpoint("http://127.0.0.1:" + server.port());
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putString(Preferences.INSTAGRAM_ENDPOINT_KEY, "http://127.0.0.1:" + server.port()).commit();
                beforeGraph(preferences);
                // ButterKnife takes one click a frame: its static flag is set again by a message
                // that the end of an earlier test may have dropped. Each test starts with it set.
                Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
                clicks.setAccessible(true);
                clicks.setBoolean(null, true);
            } catch (IOException | ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            super.onCreate();
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle state) { created.add(activity); }
                @Override public void onActivityStarted(Activity activity) { started.add(activity); }
                @Override public void onActivityResumed(Activity activity) { resumed.add(activity); }
                @Override public void onActivityPaused(Activity activity) { resumed.remove(activity); }
                @Override public void onActivityStopped(Activity activity) { started.remove(activity); }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
                @Override public void onActivityDestroyed(Activity activity) { created.remove(activity); }
            });
        }

        /** What a subclass stores before the app builds its graph. */
        protected void beforeGraph(Preferences preferences) throws IOException {
        }

        /**
         * Destroys the test's activities, which Robolectric leaves as they are: else their
         * presenters would go on following the session, which outlives the app, and act on the next
         * test's app (saving a finished test's draft into the next one's database, for one).
         */
        @Override
        public void onTerminate() {
            for (Activity activity : new ArrayList<>(created)) {
                destroy(activity);
            }
            server.stop();
            super.onTerminate();
        }

        /** Pauses, stops and destroys the activity, as far as it has not been yet. */
        public void destroy(Activity activity) {
            Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
            if (resumed.contains(activity)) {
                instrumentation.callActivityOnPause(activity);
            }
            if (started.contains(activity)) {
                instrumentation.callActivityOnStop(activity);
            }
            instrumentation.callActivityOnDestroy(activity);
        }
    }

    @Test
    public void startsFromTheManifestToTheFirstScreen() throws Exception {
        StellerApp app = (StellerApp) RuntimeEnvironment.getApplication();
        assertNotNull(StellerApp.component(app));

        // As in a new process: Robolectric keeps the app's static fields across the test classes
        // that share its sandbox, and the tab screen asks for sign-in on a process's first start.
        newProcess();

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals("com.zenmelio.steller.ui.main.StellerTabActivity", launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Signed out, the first start sends the user to sign-in.
        assertEquals(SignInActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Lets the first answers of the server reach the screen.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = activity.getWindow().getDecorView();
        assertTrue(screen.isShown());

        String png = System.getProperty("start.png");
        if (png != null) {
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** Sets the tab screen's first-start flag again, as a new process would have it. */
    private static void newProcess() throws ReflectiveOperationException {
        Field firstLaunch = StellerTabPresenter.class.getDeclaredField("firstLaunch");
        firstLaunch.setAccessible(true);
        firstLaunch.set(null, true);
    }

    @Test
    public void backingOutOfSignInAtFirstStartLeavesTheHomeTab() throws Exception {
        // A new process, signed out: the launcher's tab screen sends the user to sign-in.
        newProcess();
        StellerApp app = (StellerApp) RuntimeEnvironment.getApplication();
        StellerTabActivity tabs = start(StellerTabActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ShadowActivity.IntentForResult toSignIn = shadowOf(tabs).getNextStartedActivityForResult();
        assertEquals(SignInActivity.class.getName(), toSignIn.intent.getComponent().getClassName());

        // The user backs out of sign-in, which gives the tab screen its cancelled result.
        SignInActivity signIn = start(SignInActivity.class, toSignIn.intent);
        signIn.onBackPressed();
        assertTrue(signIn.isFinishing());
        shadowOf(tabs).receiveResult(toSignIn.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        idle();

        // Still signed out, the tab screen stays on the home tab.
        assertFalse(tabs.isFinishing());
        assertEquals(HomeFragment.class, current(tabs).getClass());
        assertTrue(((ViewGroup) tabs.findViewById(R.id.tab_toolbar)).getChildAt(0).isSelected());
    }
}
