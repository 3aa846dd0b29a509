package com.zenmelio.steller.ui.main;

import static com.zenmelio.steller.ui.player.SignedInApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.feed.Loader;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerAppTest.LocalServerApp;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.ui.common.navigation.NavigationActivity;
import com.zenmelio.steller.ui.common.view.FormEditText;
import com.zenmelio.steller.ui.deeplink.DeepLinkActivity;
import com.zenmelio.steller.ui.feed.user.UserFeedFragment;
import com.zenmelio.steller.ui.feed.user.UserFeedPresenter;
import com.zenmelio.steller.ui.profile.ProfileFragment;
import com.zenmelio.steller.ui.profile.settings.UserSettingsActivity;
import com.zenmelio.steller.ui.signin.RegistrationFragment;
import com.zenmelio.steller.ui.signin.SignInActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The screens of ui (but authoring and the player), through the manifest's app with its real graph,
 * against the replacement API server in-process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApp.class)
public class ScreensTest {

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Fragment in(FragmentActivity activity, int container) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    public static Fragment current(StellerTabActivity tabs) {
        idle();
        return tabs.getCurrentFragment();
    }

    public static Fragment root(Activity activity) {
        idle();
        return ((NavigationActivity) activity).getRootFragment().getCurrentFragment();
    }

    /** Checks the fragment's type and that its view holds the bound view; returns its view. */
    public static View shown(Fragment fragment, Class<?> type, int id) {
        idle();
        assertEquals(type, fragment.getClass());
        assertNotNull(fragment.getView().findViewById(id));
        return fragment.getView();
    }

    public static String text(View view, int id) {
        return String.valueOf(((TextView) view.findViewById(id)).getText());
    }

    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static String error(View form, int field) {
        return text(form.findViewById(field), R.id.error_tv);
    }

    /** Focuses the field (leaving the one focused before) and types the text. */
    public static void enter(View form, int field, String text) {
        EditText edit = ((FormEditText) form.findViewById(field)).getEditText();
        edit.requestFocus();
        edit.setText(text);
        idle();
    }

    /** Opens the sign-up form from the sign-in screen's email button. */
    public static View signUpForm() {
        SignInActivity signIn = start(SignInActivity.class, new Intent());
        in(signIn, R.id.signin_frame).getView().findViewById(R.id.email_btn).performClick();
        return shown(in(signIn, R.id.signin_frame), RegistrationFragment.class, R.id.register_btn);
    }

    public static SignInActivity signUp(String username) throws InterruptedException {
        return signUp(signUpForm(), username);
    }

    /** Fills the sign-up form and sends it; returns once signed in. */
    public static SignInActivity signUp(View form, String username) throws InterruptedException {
        enter(form, R.id.email_tv, username + "@example.org");
        enter(form, R.id.name_tv, "Ann");
        enter(form, R.id.username_tv, username);
        enter(form, R.id.password_tv, "secret1");
        form.findViewById(R.id.register_btn).performClick();
        await(Session::isAuthenticated);
        return (SignInActivity) form.getContext();
    }

    /** Signs out as the user does: the user settings' sign-out button, confirmed; returns those settings. */
    public static Activity signOut(Activity from) throws InterruptedException {
        Activity settings = start(UserSettingsActivity.class, UserSettingsActivity.getLaunchIntent(from));
        root(settings).getView().findViewById(R.id.sign_out_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !Session.isAuthenticated());
        return settings;
    }

    @Test
    public void linkOpensItsScreenInTheTabs() throws Exception {
        // A link to the signed-up user's profile passes through DeepLinkActivity into the tabs,
        // which push the profile, loaded from the server.
        SignInActivity signIn = signUp("ann");
        Activity link = start(DeepLinkActivity.class,
                DeepLinkActivity.getLaunchIntent(signIn, "steller://open-profile?id=" + Session.getAuthUserId()));
        StellerTabActivity linked = start(StellerTabActivity.class, shadowOf(link).getNextStartedActivity());
        View linkedProfile = shown(current(linked), ProfileFragment.class, R.id.profile_display_name_tv);
        await(() -> text(linkedProfile, R.id.profile_display_name_tv).equals("Ann"));
    }

    @Test
    public void signUpFormChecksEachFieldAndAvailabilityAtTheServer() throws Exception {
        // ann is registered, then signed out through the user settings.
        signOut(signUp("ann"));

        // Sent empty: each field says what it lacks, and nothing is sent.
        View form = signUpForm();
        form.findViewById(R.id.register_btn).performClick();
        idle();
        assertEquals(string(R.string.invalid_email), error(form, R.id.email_tv));
        assertEquals(string(R.string.missing_full_name), error(form, R.id.name_tv));
        assertEquals(string(R.string.missing_username), error(form, R.id.username_tv));
        assertEquals(string(R.string.missing_password), error(form, R.id.password_tv));
        assertEquals(View.INVISIBLE, form.findViewById(R.id.progress).getVisibility());

        // Format and length, checked as each field is left.
        enter(form, R.id.email_tv, "ann@");
        enter(form, R.id.username_tv, "ann-b");
        assertEquals(string(R.string.invalid_email), error(form, R.id.email_tv));
        enter(form, R.id.password_tv, "12345");
        assertEquals(string(R.string.invalid_username_format), error(form, R.id.username_tv));
        enter(form, R.id.username_tv, "abcdefghijklmnop");
        assertEquals(string(R.string.invalid_password_length), error(form, R.id.password_tv));
        enter(form, R.id.name_tv, "Ann");
        assertEquals(string(R.string.invalid_username_length), error(form, R.id.username_tv));

        // ann's email and username are taken at the server, and a taken field keeps the form from
        // being sent; a free username clears its error.
        enter(form, R.id.password_tv, "secret1");
        enter(form, R.id.email_tv, "ann@example.org");
        enter(form, R.id.username_tv, "ann");
        enter(form, R.id.name_tv, "Ann");
        await(() -> error(form, R.id.email_tv).equals(string(R.string.email_taken))
                && error(form, R.id.username_tv).equals(string(R.string.username_taken)));
        form.findViewById(R.id.register_btn).performClick();
        assertEquals(View.INVISIBLE, form.findViewById(R.id.progress).getVisibility());
        enter(form, R.id.username_tv, "ben");
        enter(form, R.id.name_tv, "Ann");
        await(() -> form.findViewById(R.id.username_tv).findViewById(R.id.error_tv).getVisibility() == View.GONE);
        assertFalse(Session.isAuthenticated());
    }

    /** Records what the feed asks for and answers each request when told to. */
    static class PagedLoader implements Loader<User> {
        final List<String> asked = new ArrayList<>();
        PublishSubject<CursorableList<User>> pending;

        Observable<CursorableList<User>> ask(String request) {
            asked.add(request);
            return pending = PublishSubject.create();
        }

        void answer(String before, String after) {
            pending.onNext(new CursorableList<>(new ArrayList<>(), new CursorableList.Cursor(before, after)));
            pending.onCompleted();
            idle();
        }

        @Override public Observable<CursorableList<User>> load() { return ask("load"); }
        @Override public Observable<CursorableList<User>> refresh() { return ask("refresh"); }
        @Override public Observable<CursorableList<User>> before(String id) { return ask("before " + id); }
        @Override public Observable<CursorableList<User>> after(String id) { return ask("after " + id); }
    }

    @Test
    public void feedAsksForEachPageOnceUntilTheCursorEnds() throws Exception {
        StellerTabActivity tabs = start(StellerTabActivity.class, new Intent());
        current(tabs);
        tabs.getCurrentFragmentNavigator().navigateToUserFollowers(1);
        UserFeedPresenter feed = ((UserFeedFragment) current(tabs)).getPresenter();
        PagedLoader pages = new PagedLoader();

        feed.setLoader(pages);
        feed.onLoadMoreBottom();            // the first load is still in flight
        pages.answer("b", "20");
        feed.onLoadMoreTop();               // a first page's before cursor is dropped
        feed.onLoadMoreBottom();
        feed.onLoadMoreBottom();            // the page after 20 is in flight
        feed.onRefresh();                   // and so is a refresh skipped
        pages.answer(null, "40");
        feed.onLoadMoreBottom();
        pages.answer(null, null);           // the end
        feed.onLoadMoreBottom();
        feed.onRefresh();                   // starts over from the first page
        pages.answer(null, "20");
        feed.onLoadMoreBottom();

        assertEquals(Arrays.asList("load", "after 20", "after 40", "refresh", "after 20"), pages.asked);
    }
}
