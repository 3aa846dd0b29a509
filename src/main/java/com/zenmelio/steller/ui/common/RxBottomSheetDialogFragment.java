/*
 * Base class for bottom-sheet dialog fragments that logs lifecycle steps and ties view binding and
 * a presenter to resume and pause. Views are bound through the subclass's onBind on every resume
 * and released on every pause, so bindings exist only while the sheet is in the foreground. The
 * presenter resumes after binding and pauses before unbinding. The class also offers shared error
 * toasts and ways to close the sheet or navigate up.
 */
package com.zenmelio.steller.ui.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.navigation.NavigationActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class RxBottomSheetDialogFragment extends BottomSheetDialogFragment {
    private static final Logger logger = LoggerFactory.getLogger(RxBottomSheetDialogFragment.class);

    /**
     * Dismissed in onDestroyView so a dialog shown by a subclass does not stay on screen after the
     * view is gone.
     */
    protected AlertDialog alert;
    protected Unbinder unbinder;
    /**
     * True only between an onBind that returned an unbinder and the next onUnbind.
     */
    private boolean bound;

    /**
     * Returning null means nothing was bound, and isBound then stays false.
     */
    public abstract Unbinder onBind(View view);

    protected abstract Presenter getPresenter();

    @Override
    @CallSuper
    public void onAttach(Context context) {
        logger.info("onAttach: {}", this);
        super.onAttach(context);
    }

    @CallSuper
    public void onCreateView() {
        logger.info("onCreateView: {}", this);
    }

    @Override
    @CallSuper
    public void onResume() {
        logger.info("onResume: {}", this);
        super.onResume();

        View view = getView();
        if (view != null) {
            // Binding is repeated on each resume because onPause releases it.
            unbinder = onBind(view);
            bound = unbinder != null;
        }

        // Called after binding so the presenter can use the bound views right away.
        getPresenter().onResume();
    }

    public boolean isBound() {
        return bound;
    }

    @CallSuper
    public void onUnbind() {
        if (unbinder != null) {
            unbinder.unbind();
            bound = false;
        }
    }

    @Override
    @CallSuper
    public void onPause() {
        logger.info("onPause: {}", this);
        super.onPause();
        // The presenter is paused first so it stops touching views before they are released.
        getPresenter().onPause();
        onUnbind();
    }

    @Override
    @CallSuper
    public void onSaveInstanceState(Bundle state) {
        logger.info("onSaveInstanceState: {}", this);
        super.onSaveInstanceState(state);
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        logger.info("onDestroyView: {}", this);
        if (alert != null) {
            alert.dismiss();
        }

        super.onDestroyView();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        logger.info("onDestroy: {}", this);
        super.onDestroy();

        // A null presenter is skipped here.
        Presenter presenter = getPresenter();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * text is a string resource id; the resolved message is logged and then shown as a short
     * toast.
     */
    public void showError(@StringRes int text) {
        String error = getString(text);
        logger.info("Showing \"{}\" error", error);
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    public void showGenericError() {
        showError(R.string.something_went_wrong);
    }

    /**
     * Tries in order: an enclosing FragmentNavigator, then the parent fragment's child back stack,
     * then finishing the host activity, and otherwise only logs a warning. When no navigator is
     * found, the parent fragment is read directly, so one has to exist.
     */
    public void finish() {
        logger.info("finish: {}", this);
        FragmentNavigator fragmentNavigator = Fragments.getOptionalAncestor(this, FragmentNavigator.class);
        if (fragmentNavigator != null) {
            fragmentNavigator.finishCurrent();
        } else {
            FragmentManager fm = getParentFragment().getChildFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
            } else {
                Context context = getContext();
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                } else {
                    logger.warn("finish: failed to finish.");
                }
            }
        }
    }

    /**
     * Hands up navigation to the enclosing NavigationActivity, and only logs a warning when there
     * is none.
     */
    public void up() {
        NavigationActivity navigationActivity =
                Fragments.getOptionalAncestor(this, NavigationActivity.class);
        if (navigationActivity != null) {
            navigationActivity.onSupportNavigateUp();
        } else {
            logger.warn("Fragment not in NavigationActivity.");
        }
    }
}
