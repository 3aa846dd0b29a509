/*
 * Sign-up landing screen that offers email registration, a link to sign in, and browsing as a
 * guest. newInstance stores the anonymous flag in the arguments. onActivityCreated passes that
 * flag to the injected AuthPresenter before registering the fragment as its view. Navigation goes
 * through casts to the hosting SignInActivity, while browsing as a guest notifies the presenter
 * and closes the activity. Both text links fade to half opacity while pressed.
 */
package com.zenmelio.steller.ui.signin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.service.authentication.Registration;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import javax.inject.Inject;

public class SignUpFragment extends AuthFragment {

    /**
     * Argument key for the anonymous flag, written by newInstance and read back in
     * onActivityCreated.
     */
    private final static String ANONYMOUS_PARAM = "ANONYMOUS";

    @BindView(R.id.browse_as_guest_tv) TextView browseAsGuest;
    @BindView(R.id.sign_in_now_tv) TextView signInNow;

    @Inject AuthPresenter presenter;

    public static SignUpFragment newInstance(boolean anonymous) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ANONYMOUS_PARAM, anonymous);
        SignUpFragment fragment = new SignUpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the injected presenter, which is null until onAttach has run.
     */
    protected AuthPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        StellerApp.component(context)
                .signIn(new FragmentModule(this))
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup, container, false);
        ButterKnife.bind(this, view);

        signInNow.setText(formatSignInLabel());
        // Index 2 of the relative compound drawables is the end drawable. mutate keeps the white
        // filter from reaching other views that share that drawable.
        browseAsGuest.getCompoundDrawablesRelative()[2].mutate().
                setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arguments = getArguments();
        // The flag defaults to true when the key is absent, and it reaches the presenter before
        // setView.
        presenter.setAnonymous(arguments.getBoolean(ANONYMOUS_PARAM, true));
        presenter.setView(this);
    }

    @OnClick(R.id.sign_in_now_tv)
    public void onSignInClick() {
        ((SignInActivity) getActivity()).showSignIn();
    }

    @OnClick(R.id.email_btn)
    public void onSignUp() {
        // A new Registration with the password grant type goes to the activity's showRegistration,
        // which starts the email sign-up path.
        Registration registration = new Registration();
        registration.setGrantType(Registration.GrantType.PASSWORD);
        ((SignInActivity) getActivity()).showRegistration(registration);
    }

    @OnTouch(R.id.sign_in_now_tv)
    public boolean onSignInTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            signInNow.setAlpha(0.5f);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            signInNow.setAlpha(1f);
        }

        // Returning false keeps the touch unconsumed so onSignInClick still fires.
        return false;
    }

    /**
     * Joins the two strings with a space and makes only the second part bold and white.
     */
    private SpannableString formatSignInLabel() {
        String alreadyHaveAccount = getString(R.string.already_have_account);
        String signInNow = getString(R.string.sign_in_now);
        SpannableString signInLabel = new SpannableString(alreadyHaveAccount + " " + signInNow);

        // start skips the space. With a 16-character first string and a 7-character second, the
        // label has 24 characters and the spans cover 17 to 24, exactly the second string.
        final int start = alreadyHaveAccount.length() + 1;
        final int end = signInLabel.length();

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span from taking on
        // the style.
        signInLabel.setSpan(
                new StyleSpan(android.graphics.Typeface.BOLD),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        signInLabel.setSpan(
                new ForegroundColorSpan(Color.WHITE),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return signInLabel;
    }

    @OnTouch(R.id.browse_as_guest_tv)
    public boolean onBrowseTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            browseAsGuest.setAlpha(0.5f);
        }
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            browseAsGuest.setAlpha(1f);
        }

        // false leaves the event to the click listener, which calls onBrowseClick.
        return false;
    }

    @OnClick(R.id.browse_as_guest_tv)
    public void onBrowseClick() {
        presenter.onBrowseClick();
        // The presenter is notified first, then the whole activity is closed.
        getActivity().finish();
    }
}
