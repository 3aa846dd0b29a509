/*
 * Hosts an authoring flow that swaps a media picker fragment and an editor fragment in one
 * container and shows a discard-changes bottom sheet. It forwards picker callbacks, back presses
 * and saved state to the injected presenter. onCreate builds the Dagger subcomponent that injects
 * this activity and that component() exposes to the fragments. Back presses go to the fragments
 * first, then to the presenter, and only then to the default handling.
 */
package com.zenmelio.steller.ui.authoring.v2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenmelio.common.di.HasComponent;
import com.zenmelio.common.ui.RxActivity;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.ui.common.di.ActivityModule;
import com.zenmelio.steller.ui.common.view.ConfirmBottomSheet;
import com.zenmelio.steller.ui.mediapicker.MediaEntry;
import com.zenmelio.steller.ui.mediapicker.MediaPickerFragment;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Authoring2Activity extends RxActivity implements HasComponent<Authoring2Component>, MediaPickerFragment.Listener {

    private static final Logger logger = LoggerFactory.getLogger(Authoring2Activity.class);

    private static final String PICKER_FRAGMENT_TAG = "picker";
    private static final String EDITOR_FRAGMENT_TAG = "editor";

    public static Intent getLaunchIntent(Context context) {
        logger.info("Creating launch intent for new story");
        // The extras bundle is empty, so the intent carries no data.
        Bundle extras = new Bundle();
        Intent intent = new Intent(context, Authoring2Activity.class);
        intent.putExtras(extras);
        return intent;
    }

    private Authoring2Component component;

    private BottomSheetDialog dialog;

    @Inject
    Authoring2Presenter presenter;

    @Override
    public Authoring2Component component() {
        return component;
    }

    /**
     * The component is built and injected before super.onCreate, because super.onCreate recreates
     * saved fragments, and they can ask component() for it. setView runs last, once the layout is
     * set and views are bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        component = StellerApp.component(this).authoringV2(new ActivityModule(this));
        component.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authoring_2);
        ButterKnife.bind(this);
        presenter.setView(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        presenter.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    /**
     * Returns whichever fragment occupies the root container, picker or editor, or null if neither
     * does.
     */
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.root);
    }

    /**
     * The tag check makes a repeat call a no-op while the picker is attached. The replace removes
     * whatever fragment was in the root container.
     */
    public void showMultiSelectionMediaPicker(String title) {
        if (getSupportFragmentManager().findFragmentByTag(PICKER_FRAGMENT_TAG) != null) {
            return;
        }
        MediaPickerFragment fragment = MediaPickerFragment.newMultiSelectionInstance(MediaPickerFragment.MediaFilter.ALL, false, title);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.root, fragment, PICKER_FRAGMENT_TAG)
                .commit();
    }

    public void showEditor() {
        if (getSupportFragmentManager().findFragmentByTag(EDITOR_FRAGMENT_TAG) != null) {
            return;
        }
        Fragment attachFragment = EditorFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.root, attachFragment, EDITOR_FRAGMENT_TAG)
                .commit();
    }

    /**
     * The && short-circuits, so the presenter is not asked if a fragment consumed the press. The
     * activity's default back handling runs only when neither did.
     */
    @Override
    public void onBackPressed() {
        logger.info("onBackPressed()");
        if (!Fragments.onBackPressedHandled(getSupportFragmentManager()) &&
                !presenter.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * The action finishes the activity after closing the sheet, while cancel only closes it. On
     * dismiss, the sheet's listener is cleared so it stops referring to this activity.
     */
    public void showConfirmExit() {
        ConfirmBottomSheet confirmBottomSheet = new ConfirmBottomSheet(this);
        confirmBottomSheet.setActionLabel(R.string.discard_changes);
        confirmBottomSheet.setListener(new ConfirmBottomSheet.Listener() {
            @Override
            public void onAction() {
                dismissDialog();
                finish();
            }

            @Override
            public void onCancel() {
                dismissDialog();
            }
        });
        showDialog(confirmBottomSheet, dialog -> confirmBottomSheet.setListener(null));
    }

    /**
     * The wrapped dismiss listener runs the caller's callback and then clears the field, so dialog
     * is null whenever no sheet is showing.
     */
    private void showDialog(View view, DialogInterface.OnDismissListener dismissListener) {
        dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);
        dialog.setOnDismissListener(dialogInterface -> {
            dismissListener.onDismiss(dialogInterface);
            dialog = null;
        });
        dialog.show();
    }

    /**
     * The field is nulled right away as well as in the dismiss listener, so later calls do
     * nothing.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Requires the picker fragment to be attached under its tag; otherwise the lookup is null and
     * the first call throws a NullPointerException. Passing true disables picking and buttons and
     * shows progress, and passing false reverses all three.
     */
    public void showMediaImportProgress(boolean show) {
        MediaPickerFragment fragment = (MediaPickerFragment) getSupportFragmentManager().findFragmentByTag(PICKER_FRAGMENT_TAG);
        fragment.setPickerEnabled(!show);
        fragment.setButtonsEnabled(!show);
        fragment.setProgressVisible(show);
    }

    /**
     * Picker callbacks are passed to the presenter unchanged.
     */
    @Override
    public void onImportMedia(List<MediaEntry> entries) {
        presenter.onImportMedia(entries);
    }

    @Override
    public void onCancelMediaImport() {
        presenter.onCancelMediaImport();
    }
}
