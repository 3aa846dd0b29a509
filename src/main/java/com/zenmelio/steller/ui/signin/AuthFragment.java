/*
 * Serves as the base fragment for sign-in screens. User actions and activity results go to an
 * AuthPresenter that each subclass supplies, and the presenter drives the screen back through
 * these view methods. Taps on the three social buttons go straight to the presenter, which then
 * calls showProgressDialog, hideProgressDialog, showRegistration and dismiss. The last two hand
 * off to the hosting SignInActivity.
 */
package com.zenmelio.steller.ui.signin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmelio.steller.R;
import com.zenmelio.steller.data.service.authentication.Registration;
import com.zenmelio.steller.ui.common.NavigatingFragment;

public abstract class AuthFragment extends NavigatingFragment {

    @BindView(R.id.progress) ProgressBar progressBar;

    @Override
    protected abstract AuthPresenter getPresenter();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Called after super so the presenter can pass the result to the login client of whichever
        // provider flow is pending.
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Requires the fragment to be attached to a SignInActivity; with any other host the cast
     * throws, and so does dismiss below.
     */
    public void showRegistration(Registration registration) {
        ((SignInActivity) getActivity()).showRegistration(registration);
    }

    public void dismiss(int code) {
        ((SignInActivity) getActivity()).dismiss(code);
    }

    public void showProgressDialog() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressDialog() {
        // INVISIBLE rather than GONE keeps the bar's layout space, so the views around it do not
        // shift when it hides.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.facebook_btn)
    public void onFacebookSignIn() {
        getPresenter().onSignInFacebook();
    }

    @OnClick(R.id.twitter_btn)
    public void onTwitterSignIn() {
        getPresenter().onSignInTwitter();
    }

    @OnClick(R.id.instagram_btn)
    public void onInstagramSignIn() {
        getPresenter().onSignInInstagram();
    }
}
