/*
 * Hosts the sign-in flow in one frame, starting on SignUpFragment and swapping the sign-in,
 * registration and reset-password screens in on the back stack. A launch intent can carry an
 * intent to start after sign-in, a user id to ignore, an anonymous flag and a bundle to return.
 * dismiss reads these extras to either start the follow-up activity or return the bundle as the
 * result, then finishes. Up navigation pops one screen, or closes the activity when none remain.
 */
package com.zenmelio.steller.ui.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.zenmelio.steller.R;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.data.service.authentication.Registration;

public class SignInActivity extends AppCompatActivity {

    private static final String POST_SIGN_IN_INTENT = "POST_SIGN_IN_INTENT";
    private static final String POST_SIGN_IN_BUNDLE = "POST_SIGN_IN_BUNDLE";
    private static final String IGNORE_USER_ID = "IGNORE_USER_ID";
    private static final String ANONYMOUS = "ANONYMOUS";
    private static final String SIGN_UP_FRAGMENT_TAG = "sign_up";

    /**
     * Result code that callers can pass to dismiss. Its value is above Activity.RESULT_FIRST_USER
     * (1).
     */
    public static final int RESULT_SIGNED_IN = 100;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SignInActivity.class);
    }

    public static Intent getLaunchIntent(Context context, Intent postSignInIntent, long ignoreUserId, boolean isAnonymous) {
        Intent intent = new Intent(context, SignInActivity.class);
        intent.putExtra(POST_SIGN_IN_INTENT, postSignInIntent);
        intent.putExtra(IGNORE_USER_ID, ignoreUserId);
        intent.putExtra(ANONYMOUS, isAnonymous);
        // A non-anonymous launch clears the existing task, so this activity starts as the root of
        // a new task.
        if (!isAnonymous) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        return intent;
    }

    public static Intent getLaunchIntent(Context context, Bundle postSignInBundle) {
        Intent intent = new Intent(context, SignInActivity.class);
        intent.putExtra(POST_SIGN_IN_BUNDLE, postSignInBundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Runs on every create, including after a configuration change. The tag lookup in
        // showSignUp keeps a restored fragment from being added a second time.
        showSignUp();
    }

    public void showSignUp() {
        SignUpFragment signUpFragment = (SignUpFragment) getSupportFragmentManager().findFragmentByTag(SIGN_UP_FRAGMENT_TAG);

        Intent intent = getIntent();
        if (signUpFragment == null) {
            signUpFragment = SignUpFragment.newInstance(
                    intent.getBooleanExtra(ANONYMOUS, true));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.signin_frame, signUpFragment, SIGN_UP_FRAGMENT_TAG)
                    .commit();
        }
    }

    public void showResetPassword() {
        ResetPasswordFragment resetFragment = ResetPasswordFragment.newInstance();

        // replace with addToBackStack(null) lets back or up return to the previous screen, playing
        // the enter_from_left and exit_to_right pop animations.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                        R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(R.id.signin_frame, resetFragment)
                .addToBackStack(null)
                .commit();
    }

    public void showSignIn() {
        SignInFragment signInFragment = SignInFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                        R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(R.id.signin_frame, signInFragment)
                .addToBackStack(null)
                .commit();
    }

    public void showRegistration(Registration registration) {
        RegistrationFragment registrationFragment = RegistrationFragment.newInstance(registration);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                        R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(R.id.signin_frame, registrationFragment)
                .addToBackStack(null)
                .commit();
    }

    public void dismiss(int resultSignedIn) {
        Intent thisIntent = getIntent();
        Intent postSignInIntent = thisIntent.getParcelableExtra(POST_SIGN_IN_INTENT);
        long ignoreUserId = thisIntent.getLongExtra(IGNORE_USER_ID, 0);
        boolean isAnonymous = thisIntent.getBooleanExtra(ANONYMOUS, true);
        // The follow-up intent is skipped only for an anonymous launch whose ignore id equals the
        // session's user id. Example: anonymous, ignoreUserId 42, session id 42 gives ignore =
        // true, so the bundle path runs. A missing IGNORE_USER_ID reads as 0.
        boolean ignore = isAnonymous && Session.getAuthUserId() == ignoreUserId;

        Intent intent;
        if (postSignInIntent != null && !ignore) {
            // When a follow-up activity is started, the result carries no data intent.
            intent = null;
            startActivity(postSignInIntent);
        } else {
            intent = new Intent();
            Bundle bundle = thisIntent.getBundleExtra(POST_SIGN_IN_BUNDLE);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
        }
        // The result code is set on both paths before finishing.
        setResult(resultSignedIn, intent);
        finish();

    }

    @Override
    public boolean onSupportNavigateUp() {
        // popBackStackImmediate pops before returning. With an empty back stack, up closes the
        // whole activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            finish();
        }
        return true;
    }
}
