/*
 * Drives the signed-out flows, sign-up, sign-in, password reset, social providers and onboarding,
 * under Robolectric. Each outcome is confirmed in the session state or by reading the account back
 * from the server through the signed-in user's services. Most tests first create an account with
 * the shared signUp helper and sign it out, then start SignInActivity afresh and walk its
 * fragments, which replace one another inside signin_frame. screen() waits for a wanted control to
 * appear before any tap, and dialogMessage() reads the latest dialog for errors and confirmations.
 */
package com.zenmelio.steller.ui.signin;

import static com.zenmelio.steller.ui.main.ScreensTest.enter;
import static com.zenmelio.steller.ui.main.ScreensTest.idle;
import static com.zenmelio.steller.ui.main.ScreensTest.in;
import static com.zenmelio.steller.ui.main.ScreensTest.signOut;
import static com.zenmelio.steller.ui.main.ScreensTest.signUp;
import static com.zenmelio.steller.ui.main.ScreensTest.signUpForm;
import static com.zenmelio.steller.ui.main.ScreensTest.start;
import static com.zenmelio.steller.ui.main.ScreensTest.string;
import static com.zenmelio.steller.ui.player.SignedInApp.await;
import static com.zenmelio.steller.ui.player.SignedInApp.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerAppTest.LocalServerApp;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.ui.common.view.FormEditText;
import com.zenmelio.steller.ui.onboarding.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The sign-in jobs, each from the screen where it starts, through the manifest's app against the
 * replacement API server: sign up's newsletter choice, sign in, reset password, the Facebook,
 * Twitter and Instagram stand-ins, onboarding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocalServerApp.class)
public class SignInJobsTest {

    /**
     * Blocks for the first user component Session.observe() emits. The tests call it only after a
     * sign-up or sign-in.
     */
    private static UserComponent user() {
        return Session.observe().toBlocking().first();
    }

    /** The sign-in screen's current fragment's view, once the screen shows the given view. */
    private static View screen(SignInActivity signIn, int id) throws InterruptedException {
        // Polls until the frame's current fragment has a view containing the id, because each step
        // swaps fragments asynchronously. The fragment's view is then looked up again for the
        // caller.
        await(() -> in(signIn, R.id.signin_frame).getView() != null
                && in(signIn, R.id.signin_frame).getView().findViewById(id) != null);
        return in(signIn, R.id.signin_frame).getView();
    }

    private static void tap(SignInActivity signIn, int id) throws InterruptedException {
        // Taps only once the control is on screen, so callers need no separate wait.
        screen(signIn, id).findViewById(id).performClick();
    }

    /** The shown item of the list whose view of the given id reads the text, or null. */
    private static View item(RecyclerView list, int id, String text) {
        // Only the children the RecyclerView has laid out are searched, so an item outside that
        // range gives null. The first match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && text.equals(String.valueOf(view.getText()))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String dialogMessage() {
        // Gives null while no dialog has been shown, so await() keeps polling instead of failing.
        // It expects the latest dialog to have a standard message view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
    }

    @Test
    public void signUpNewsletterSwitchStartsOnAndOneTapOptsOut() throws Exception {
        // The form is taken before signing up so the switch can be checked and changed first, and
        // signUp then receives that same form.
        View form = signUpForm();
        SwitchCompat newsletter = form.findViewById(R.id.receive_email_btn);
        assertTrue(newsletter.isChecked());
        assertEquals(string(R.string.receive_newsletter), String.valueOf(newsletter.getText()));

        newsletter.performClick();
        signUp(form, "ann");
        // Read from the server after sign-up, which shows the single tap reached the registration
        // rather than only changing the screen.
        assertFalse(user().userService().settings(FetchStrategy.API_WITH_FALLBACK).toBlocking().single().isNewsletterEmail());
    }

    @Test
    public void signInRefusesAWrongPasswordAndSignsInByEmail() throws Exception {
        // An account is created and signed out first so sign-in has one to find. The e-mail and
        // password typed below must match what signUp registered.
        signOut(signUp("ann"));
        SignInActivity signIn = start(SignInActivity.class, new Intent());
        tap(signIn, R.id.sign_in_now_tv);
        View form = screen(signIn, R.id.sign_in_btn);

        enter(form, R.id.username_tv, "ann");
        enter(form, R.id.password_tv, "wrong");
        form.findViewById(R.id.sign_in_btn).performClick();
        // A wrong password must bring up the invalid_username_password dialog and leave the
        // session signed out. The same form is then reused.
        await(() -> string(R.string.invalid_username_password).equals(dialogMessage()));
        assertFalse(Session.isAuthenticated());

        // The second try puts the e-mail in the username field, so the server must accept either
        // form of login.
        enter(form, R.id.username_tv, "ann@example.org");
        enter(form, R.id.password_tv, "secret1");
        form.findViewById(R.id.sign_in_btn).performClick();
        await(signIn::isFinishing);
        // The screen must finish with RESULT_SIGNED_IN, and the server's self must be the account
        // made above.
        assertEquals(SignInActivity.RESULT_SIGNED_IN, shadowOf(signIn).getResultCode());
        assertEquals("ann", user().userService().self(FetchStrategy.API_WITH_FALLBACK).toBlocking().single().getUsername());
    }

    @Test
    public void resetPasswordIsSentForTheAccountAndBackToSignIn() throws Exception {
        signOut(signUp("ann"));
        SignInActivity signIn = start(SignInActivity.class, new Intent());
        tap(signIn, R.id.sign_in_now_tv);
        // The reset form opens from the sign-in fragment in the same frame, so two taps are
        // needed.
        tap(signIn, R.id.forgot_password_tv);
        View form = screen(signIn, R.id.reset_password_btn);

        enter(form, R.id.username_tv, "ann@example.org");
        form.findViewById(R.id.reset_password_btn).performClick();
        await(() -> string(R.string.reset_password_instructions).equals(dialogMessage()));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        screen(signIn, R.id.sign_in_btn);
    }

    @Test
    public void facebookTwitterAndInstagramSignUpOnceThenSignIn() throws Exception {
        // The three arrays run in parallel: each provider button is paired with the username and
        // index-based e-mail used to register through it.
        int[] providers = {R.id.facebook_btn, R.id.twitter_btn, R.id.instagram_btn};
        String[] usernames = {"fay", "tom", "ivy"};
        for (int i = 0; i < providers.length; i++) {
            SignInActivity signIn = start(SignInActivity.class, new Intent());
            tap(signIn, providers[i]);
            // An account the server doesn't know goes on to registration, without a password.
            View form = screen(signIn, R.id.register_btn);
            // Registration after a provider keeps the password field hidden.
            assertEquals(View.GONE, form.findViewById(R.id.password_tv).getVisibility());
            // Only this provider fills in the username itself, so the test waits for that value
            // before typing over it.
            if (providers[i] == R.id.instagram_btn) {
                // Instagram's own users/self names the account.
                await(() -> String.valueOf(((FormEditText) form.findViewById(R.id.username_tv)).getText())
                        .startsWith("instagram_"));
            }
            enter(form, R.id.username_tv, usernames[i]);
            enter(form, R.id.email_tv, "user" + i + "@example.org");
            form.findViewById(R.id.register_btn).performClick();
            await(Session::isAuthenticated);
            // Kept to check that the second sign-in lands on the same account.
            long id = Session.getAuthUserId();
            signOut(signIn);

            // A second tap of the same provider must sign straight in, finishing with
            // RESULT_SIGNED_IN for the same id and with no registration step.
            SignInActivity again = start(SignInActivity.class, new Intent());
            tap(again, providers[i]);
            await(again::isFinishing);
            assertEquals(SignInActivity.RESULT_SIGNED_IN, shadowOf(again).getResultCode());
            assertEquals(id, Session.getAuthUserId());
            // Signed out again so the next provider starts from a signed-out session.
            signOut(again);
        }
    }

    @Test
    public void onboardingFollowsATopicThenThePeopleOfItsStories() throws Exception {
        // bob's story tagged #travel, the hashtag of the server's topic Travel.
        SignInActivity bobSignIn = signUp("bob");
        // The new account's access token is read from the preferences the app writes, so call()
        // can post the story as that user.
        String token = new Preferences(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))
                .getAccessToken();
        call("POST", "/v1/stories", token,
                "{\"version\":4,\"pages\":[{\"layers\":[{\"type\":\"paragraph\",\"text\":\"Lisbon #travel\"}]}]}");
        // Read while still signed in as the story's author, for the final following check.
        long bob = Session.getAuthUserId();
        signOut(bobSignIn);

        // Signing up goes on to onboarding.
        SignInActivity signIn = signUp("ann");
        // Sign-up only requests OnboardingActivity, so the recorded intent is started here.
        OnboardingActivity onboarding = start(OnboardingActivity.class, shadowOf(signIn).getNextStartedActivity());
        RecyclerView topics = onboarding.findViewById(R.id.feed_recycler);
        await(() -> item(topics, R.id.name_tv, "Travel") != null);
        // Following the topic and then tapping done moves on to the people step.
        item(topics, R.id.name_tv, "Travel").findViewById(R.id.follow_btn).performClick();
        idle();  // ButterKnife takes one tap a frame
        onboarding.findViewById(R.id.done_btn).performClick();

        // The people step lists the authors of the topic's stories, each already chosen.
        await(() -> item(onboarding.findViewById(R.id.feed_recycler), R.id.user_feed_item_username, "bob") != null);
        onboarding.findViewById(R.id.done_btn).performClick();
        await(onboarding::isFinishing);

        // The topic fetched by id must now be followed, and the first account followed must be the
        // story's author, proving the people step sent its preselection. get(0) throws on an empty
        // list, which fails the test.
        assertTrue(user().topicService().get(1, FetchStrategy.API_WITH_FALLBACK).toBlocking().single().isFollowed());
        assertEquals(bob, user().userService().following(Session.getAuthUserId(), null, FetchStrategy.API_WITH_FALLBACK)
                .toBlocking().single().getData().get(0).getId());
    }
}
