/*
 * Ties Butter Knife view binding and a presenter to the Fragment lifecycle. On resume the subclass
 * binds against the current view, then the presenter is resumed; on pause the presenter is paused,
 * then the bindings are released. The last dialog shown is kept in alert and dismissed when the
 * view is destroyed, and the presenter is told to destroy itself in onDestroy. finish() pops the
 * parent's child back stack when it has entries and otherwise finishes the hosting Activity.
 */
package com.zenmelio.common.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.Unbinder;

import com.zenmelio.common.R;
import com.zenmelio.common.ui.presenter.Presenter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base Fragment class that ties view binding and a {@link Presenter} to the Fragment lifecycle.
 */
public abstract class RxFragment extends Fragment {

    private static final Logger logger = LoggerFactory.getLogger(RxFragment.class);

    /**
     * {@link Unbinder} for use in Butter Knife.
     */
    protected Unbinder unbinder;

    /**
     * True only after onBind returned a non-null unbinder during onResume; reset to false by
     * onUnbind.
     */
    private boolean bound;

    public boolean isBound() {
        return bound;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        logger.info("onAttach: {}", this);
        super.onAttach(context);
    }

    @CallSuper
    public void onCreateView() {
        logger.info("onCreateView: {}", this);
    }

    @CallSuper
    @Override
    public void onDestroy() {
        logger.info("onDestroy: {}", this);
        super.onDestroy();
        // A null presenter is allowed here and simply skipped.
        final Presenter presenter = getPresenter();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        logger.info("onDestroyView: {}", this);
        // Dismisses the dialog before the view hierarchy is torn down.
        if (alert != null) {
            alert.dismiss();
        }
        super.onDestroyView();
    }

    @CallSuper
    @Override
    public void onPause() {
        logger.info("onPause: {}", this);
        super.onPause();
        // The presenter pauses while the views are still bound, and only then are they unbound.
        getPresenter().onPause();
        onUnbind();
    }

    @CallSuper
    @Override
    public void onResume() {
        logger.info("onResume: {}", this);
        super.onResume();
        // Without a view, binding is skipped and unbinder and bound keep their earlier values.
        final View view = getView();
        if (view != null) {
            unbinder = onBind(view);
            logger.info("onBind: unbinder = {}", unbinder);
            bound = (unbinder != null);
        }
        // Resumed after binding, so the presenter finds the views already bound.
        getPresenter().onResume();
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        logger.info("onSaveInstanceState: {}", this);
        super.onSaveInstanceState(outState);
    }

    @CallSuper
    public void onUnbind() {
        logger.info("onUnbind: unbinder = {}", unbinder);
        // With no unbinder, there is nothing to release and bound is left as it is.
        if (unbinder != null) {
            unbinder.unbind();
            bound = false;
        }
    }

    /**
     * Not all Fragments will need to bind their lifecycle to views, which is
     * why this implementation is optional. If a Fragment does need to bind,
     * override this to return a valid Unbinder.
     */
    @Nullable
    public Unbinder onBind(View view) {
        // The default binds nothing, so bound stays false.
        return null;
    }

    public void finish() {
        logger.info("finish: {}", this);
        // For example, a nested fragment whose parent's child manager holds two back stack entries
        // pops one; a top-level fragment finishes its Activity instead.
        final Fragment parentFragment = getParentFragment();
        final FragmentManager childFragmentManager = parentFragment != null ? parentFragment.getChildFragmentManager() : null;
        if (childFragmentManager != null && childFragmentManager.getBackStackEntryCount() > 0) {
            childFragmentManager.popBackStack();
        } else {
            final Context context = getContext();
            // A null or non-Activity context, such as after detaching, only logs a warning.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            } else {
                logger.warn("finish: failed to finish.");
            }
        }
    }

    public void showError(@StringRes int stringRes) {
        final String error = getString(stringRes);
        logger.info("Showing \"{}\" error", error);
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Holds only the most recently shown dialog; each show replaces the reference.
     */
    protected AlertDialog alert;

    public void showErrorDialog(@StringRes int titleRes, @StringRes int stringRes) {
        final String error = getString(stringRes);
        logger.info("Showing \"{}\" error", error);
        // OK only closes the dialog, and setCancelable(false) stops the back key from closing it.
        alert = new AlertDialog.Builder(getActivity())
                .setTitle(titleRes)
                .setMessage(error)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {})
                .setCancelable(false)
                .show();
    }

    public void showFatalErrorDialog(@StringRes int stringRes) {
        final String error = getString(stringRes);
        logger.info("Showing \"{}\" fatal error", error);
        // OK calls this fragment's finish(), leaving the screen.
        alert = new AlertDialog.Builder(getContext())
                .setMessage(error)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                .setCancelable(false)
                .show();
    }

    public void showGenericError() {
        showError(R.string.something_went_wrong);
    }

    /**
     * Must be non-null whenever onResume and onPause run, because they call it without a check.
     */
    protected abstract Presenter getPresenter();
}
