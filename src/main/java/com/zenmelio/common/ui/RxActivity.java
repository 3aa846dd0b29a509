package com.zenmelio.common.ui;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.Unbinder;

import com.zenmelio.common.R;
import com.zenmelio.common.ui.presenter.Presenter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base Activity class that ties view binding and a {@link Presenter} to the Activity lifecycle.
 */
public abstract class RxActivity extends AppCompatActivity {

    private static final Logger logger = LoggerFactory.getLogger(RxActivity.class);

    /**
     * {@link Unbinder} for use in Butter Knife.
     */
    protected Unbinder unbinder;

    private boolean bound;
    protected AlertDialog alert;

    public boolean isBound() {
        return bound;
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        logger.info("onCreate: {}", this);

        Platform.UI_LOADED.onCompleted();

        super.onCreate(savedInstanceState);
    }

    @CallSuper
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        logger.info("onRestoreInstanceState: {}", this);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Final so that binding always runs after super.onResume; subclasses hook in through onBind
     * instead. bound is true only when onBind returned a non-null Unbinder.
     */
    @Override
    protected final void onResume() {
        super.onResume();
        unbinder = onBind();
        logger.info("onBind: unbinder = {}", unbinder);
        bound = (unbinder != null);
    }

    @CallSuper
    protected void onUnbind() {
        logger.info("onUnbind: unbinder = {}", unbinder);
        if (unbinder != null) {
            unbinder.unbind();
            bound = false;
        }
    }

    @CallSuper
    @Override
    protected void onResumeFragments() {
        logger.info("onResumeFragments: {}", this);
        super.onResumeFragments();
        // Resumes the presenter here rather than in onResume, so it runs after the attached
        // fragments have been resumed.
        getPresenter().onResume();
    }

    @CallSuper
    @Override
    protected void onPause() {
        logger.info("onPause: {}", this);
        // The presenter is paused before the views are unbound, so it can still reach bound views
        // during its onPause.
        super.onPause();
        getPresenter().onPause();
        onUnbind();
        // The dialog is kept across ordinary pauses and dismissed here when the Activity is
        // finishing; onDestroy dismisses it in any other case.
        if (isFinishing() && alert != null) {
            alert.dismiss();
        }
    }

    @CallSuper
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        logger.info("onSaveInstanceState: {}", this);
        super.onSaveInstanceState(outState);
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        logger.info("onDestroy: {}", this);
        super.onDestroy();
        if (alert != null) {
            alert.dismiss();
        }
        // getPresenter() is called with no null check in every lifecycle step, so it must never
        // return null.
        getPresenter().onDestroy();
    }

    /**
     * Not all Activities will need to bind their lifecycle to views, which is
     * why this implementation is optional. If an Activity does need to bind,
     * override this to return a valid Unbinder.
     */
    @Nullable
    protected Unbinder onBind() {
        // With null, isBound() stays false and onUnbind() has nothing to release.
        return null;
    }

    protected abstract Presenter getPresenter();

    public void showError(@StringRes int stringRes) {
        final String error = getString(stringRes);
        logger.info("Showing \"{}\" error", error);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    public void showFatalError(@StringRes int stringRes) {
        final String error = getString(stringRes);
        logger.info("Showing \"{}\" fatal error", error);
        // Not cancelable, so only OK closes it, and OK finishes the Activity. The dialog is kept
        // in alert so onPause can dismiss it.
        alert = new AlertDialog.Builder(this)
                .setMessage(error)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                .setCancelable(false)
                .show();
    }

    public void showGenericError() {
        showError(R.string.something_went_wrong);
    }
}
