/*
 * A screen that either creates a story collection or edits an existing one, and hands every user
 * event (typing, focus changes, Done, save, cancel, back, up, menu, header picking, permission
 * results) to an injected presenter. The presenter drives the screen back through its public
 * methods: show, progress, form enabling, field errors, the media picker and the dialogs. onCreate
 * sets everything up in order: build and inject the component, bind views, wire listeners, then
 * pick create or edit mode from whether the intent extras carry a collection. The header picker is
 * a fragment found by tag, and the header picture view is enabled only while that picker is
 * attached.
 */
package com.zenmelio.steller.ui.collection;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.ImmutableList;
import com.zenmelio.common.di.HasComponent;
import com.zenmelio.common.ui.RxActivity;
import com.zenmelio.common.ui.SimpleTextWatcher;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.common.utils.Keyboard;
import com.zenmelio.common.utils.validators.ValidationStatus;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.db.collection.StoryCollection;
import com.zenmelio.steller.ui.common.DrawableTinter;
import com.zenmelio.steller.ui.common.Views;
import com.zenmelio.steller.ui.common.di.ActivityModule;
import com.zenmelio.steller.ui.common.view.ConfirmBottomSheet;
import com.zenmelio.steller.ui.common.view.FormEditText;
import com.zenmelio.steller.ui.common.view.croppable.FillCropView;
import com.zenmelio.steller.ui.common.view.croppable.FillCropViewListener;
import com.zenmelio.steller.ui.mediapicker.MediaEntry;
import com.zenmelio.steller.ui.mediapicker.MediaPickerFragment;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EditCollectionActivity extends RxActivity
    implements HasComponent<EditCollectionComponent>, MediaPickerFragment.Listener,
    MediaPickerFragment.OnChangeListener, FillCropViewListener {
  private static final Logger logger = LoggerFactory.getLogger(EditCollectionActivity.class);

  public static final String COLLECTION_PARAM = "collection";
  private static final String PICKER_FRAGMENT_TAG = "picker";

  /**
   * Built on RESULT_FIRST_USER, so it cannot equal RESULT_OK or RESULT_CANCELED; nothing in this
   * class sets it.
   */
  public static final int RESULT_DELETED = RESULT_FIRST_USER + 99;

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.collection_header_picture_view) FillCropView headerPictureView;
  @BindView(R.id.edit_header_button) ImageButton editHeaderButton;
  @BindView(R.id.collection_name_tv) FormEditText collectionName;
  @BindView(R.id.collection_description_tv) FormEditText collectionDescription;
  @BindView(R.id.edit_collection_cancel_btn) Button cancelButton;
  @BindView(R.id.edit_collection_save_btn) Button saveButton;
  @BindView(R.id.progress) ProgressBar progressBar;

  /**
   * Tinted once in onCreate and read later by onCreateOptionsMenu, which depends on onCreate
   * having run first.
   */
  private Drawable moreIcon;

  @BindColor(R.color.mid_gray) int midGrayColor;

  @Inject EditCollectionPresenter presenter;

  /**
   * Non-null only while the "more" bottom sheet is showing; its dismiss listener and dismissDialog
   * both reset it to null.
   */
  private BottomSheetDialog dialog;

  private EditCollectionComponent component;

  /**
   * Used to edit: the collection travels as a parcelable under COLLECTION_PARAM, and its presence
   * is what turns on edit mode.
   */
  public static Intent getLaunchIntent(Context context, StoryCollection collection) {
    Bundle b = new Bundle();
    b.putParcelable(COLLECTION_PARAM, collection);
    Intent intent = new Intent(context, EditCollectionActivity.class);
    intent.putExtras(b);
    return intent;
  }

  /**
   * Used to create. The empty bundle makes getExtras() return a bundle rather than null, so the
   * getParcelable calls in onCreate and onCreateOptionsMenu do not fail; they yield null, which
   * selects create mode.
   */
  public static Intent getLaunchIntent(Context context) {
    Intent intent = new Intent(context, EditCollectionActivity.class);
    intent.putExtras(new Bundle());
    return intent;
  }

  @Override
  protected Presenter getPresenter() {
    return presenter;
  }

  @Override
  public EditCollectionComponent component() {
    return component;
  }

  public FillCropView getHeaderPictureView() {
    return headerPictureView;
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The component is built and injected before super.onCreate, so the presenter returned by
    // getPresenter() already exists when the superclass runs.
    this.component = StellerApp.component(this).editCollection(new ActivityModule(this));
    component().inject(this);

    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_edit_collection);
    // Must come before any @BindView or @BindColor field is used; headerPictureView and
    // midGrayColor are read right after this.
    ButterKnife.bind(this);

    headerPictureView.setListener(this);

    // Each change sends the full current text to the presenter, which decides what error, if any,
    // to show.
    collectionName.addTextChangedListener(new SimpleTextWatcher(
        name -> presenter.onCollectionNameTextChanged(name)));
    collectionName.setOnFocusChangeListener((v, hasFocus) ->
        presenter.onCollectionNameFocusChanged(hasFocus));
    // Both fields send their IME actions to onEditorAction, so pressing Done in either field
    // saves.
    collectionName.setOnEditorActionListener(
        (v, actionId, event) -> EditCollectionActivity.this.onEditorAction(v, actionId, event));

    collectionDescription.addTextChangedListener(new SimpleTextWatcher(
        description -> presenter.onCollectionDescriptionTextChanged(description)));
    collectionDescription.setOnFocusChangeListener((v, hasFocus) ->
        presenter.onCollectionDescriptionFocusChanged(hasFocus));
    collectionDescription.setOnEditorActionListener(
        (v, actionId, event) -> EditCollectionActivity.this.onEditorAction(v, actionId, event));

    Bundle extras = getIntent().getExtras();
    // Null when launched through the no-argument getLaunchIntent.
    StoryCollection collectionParam = extras.getParcelable(COLLECTION_PARAM);

    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayShowTitleEnabled(true);
    actionBar.setDisplayHomeAsUpEnabled(true);

    DrawableTinter tinter = new DrawableTinter(this);
    moreIcon = tinter.add(R.drawable.ic_more_horiz_black_24dp);
    // Tints every drawable added to the tinter, here only moreIcon, with the mid-gray color bound
    // above.
    tinter.tint(midGrayColor);

    // Create mode changes the title and relabels the save button; edit mode changes only the
    // title.
    if (collectionParam == null) {
      actionBar.setTitle(R.string.new_collection);
      saveButton.setText(getString(R.string.create));
    } else {
      actionBar.setTitle(R.string.edit_collection);
    }

    // The view is attached before presenter.onCreate, so the presenter can already call show or
    // other view methods during it.
    presenter.setView(this);
    presenter.onCreate(collectionParam);
  }

  @Override
  public void onBackPressed() {
    logger.info("onBackPressed()");
    // Attached fragments, such as the media picker, get the back press first. Otherwise it cancels
    // the same way the cancel button and the up arrow do; only the discard dialog's yes button
    // passes true.
    if (!Fragments.onBackPressedHandled(getSupportFragmentManager())) {
      presenter.onCancel(false);
    }
  }

  public void show(StoryCollection model) {
    // The header is shown from the model's image URL and background, with null as the third
    // argument.
    headerPictureView.show(model.getHeaderImageUrl(), model.getHeaderImageBg(), null);
    collectionName.setText(model.getName());
    collectionDescription.setText(model.getDescription());
  }

  public void showProgressBar() {
    progressBar.setVisibility(View.VISIBLE);
  }

  public void hideProgressBar() {
    // INVISIBLE rather than GONE keeps the bar's layout space, so the form does not shift when it
    // hides.
    progressBar.setVisibility(View.INVISIBLE);
  }

  public void setFormEnabled(boolean enabled) {
    ImmutableList<View> views = ImmutableList.of(editHeaderButton, collectionName,
        collectionDescription, cancelButton, saveButton);
    for (View v: views) {
      v.setEnabled(enabled);
    }
  }

  /**
   * Maps each validation status to a message. OK clears the error by setting null; a status with
   * no case leaves the current error as it is.
   */
  public void showCollectionNameError(ValidationStatus status) {
    switch (status) {
      case OK: collectionName.setError(null); break;
      case EMPTY: collectionName.setError(getString(R.string.collection_name_empty_error)); break;
      case TAKEN: collectionName.setError(getString(R.string.collection_name_taken_error)); break;
      case RESERVED: collectionName.setError(getString(R.string.collection_name_reserved_error));
        break;
      case INVALID_FORMAT: collectionName.setError(getString(R.string.collection_name_format_error));
        break;
      case INVALID_LENGTH: collectionName.setError(getString(R.string.collection_name_length_error));
        break;
    }
  }

  /**
   * Unlike the OK case, which only clears the message, this turns the field's error display off.
   */
  public void hideCollectionNameError() {
    collectionName.setErrorEnabled(false);
  }

  /**
   * Only OK and INVALID_LENGTH are handled for the description; other statuses leave the error
   * unchanged.
   */
  public void showCollectionDescriptionError(ValidationStatus status) {
    switch (status) {
      case OK: collectionDescription.setError(null); break;
      case INVALID_LENGTH: collectionDescription.setError(
          getString(R.string.collection_description_length_error)); break;
    }
  }

  public void hideCollectionDescriptionError() {
    collectionDescription.setErrorEnabled(false);
  }

  /**
   * Returning true consumes Done, so the default IME handling does not also run; any other action
   * returns false and is left to the system.
   */
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      presenter.onSave();
      return true;
    }
    return false;
  }

  @OnClick(R.id.edit_header_button)
  public void onClickEditHeader() {
    presenter.onEditHeader();
  }

  /**
   * The tag lookup makes repeat calls do nothing, so at most one picker is added. Before adding
   * it, this fades out the edit button, enables the crop view and hides the keyboard.
   */
  public void showMediaPicker() {
    if (getSupportFragmentManager().findFragmentByTag(PICKER_FRAGMENT_TAG) != null) {
      return;
    }

    Views.fade(editHeaderButton, Views.Fade.FADE_OUT);
    headerPictureView.setEnabled(true);
    Keyboard.hide(getCurrentFocus());

    MediaPickerFragment fragment =
        MediaPickerFragment.newSingleSelectionInstance(MediaPickerFragment.MediaFilter.IMAGES_ONLY);
    getSupportFragmentManager().beginTransaction()
        .setCustomAnimations(R.anim.slide_down, R.anim.slide_up)
        .add(R.id.media_picker_container, fragment, PICKER_FRAGMENT_TAG)
        .commit();
  }

  /**
   * Restores the edit button and disables the crop view even when no picker is attached, reversing
   * showMediaPicker.
   */
  public void hideMediaPicker() {
    Fragment fragment = getSupportFragmentManager().findFragmentByTag(PICKER_FRAGMENT_TAG);
    if (fragment != null) {
      getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }
    Views.fade(editHeaderButton, Views.Fade.FADE_IN);
    headerPictureView.setEnabled(false);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Makes the same check as onCreate: no collection parcelable means create mode, and create
    // mode gets no menu.
    Bundle extras = getIntent().getExtras();
    StoryCollection collectionParam = extras.getParcelable(COLLECTION_PARAM);

    // Only show 'more' menu when editing an existing collection
    if (collectionParam == null) {
      return super.onCreateOptionsMenu(menu);
    }

    getMenuInflater().inflate(R.menu.menu_edit_collection, menu);
    // Replaces the inflated icon with the gray-tinted one prepared in onCreate.
    menu.findItem(R.id.action_more).setIcon(moreIcon);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_more) {
      presenter.onMoreMenuSelected();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * The sheet's action button calls presenter.onDelete and its cancel calls onMoreDialogCancel.
   * The dismiss listener detaches the sheet's listener and clears the field, so dismissDialog
   * after a user dismissal finds null.
   */
  public void showMoreDialog() {
    ConfirmBottomSheet view = new ConfirmBottomSheet(this);
    view.setActionLabel(getString(R.string.delete));
    view.setListener(new ConfirmBottomSheet.Listener() {
      @Override
      public void onAction() {
        presenter.onDelete();
      }

      @Override
      public void onCancel() {
        presenter.onMoreDialogCancel();
      }
    });
    dialog = new BottomSheetDialog(this);
    dialog.setContentView(view);
    // The lambda parameter shadows the field, hence this.dialog to clear the field.
    dialog.setOnDismissListener(dialog -> {
      view.setListener(null);
      this.dialog = null;
    });
    dialog.show();
  }

  public void dismissDialog() {
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
    }
  }

  /**
   * Not cancelable, so only yes or no can close it; yes confirms the cancel with true, and no just
   * closes the dialog.
   */
  public void showDiscardDialog() {
    new AlertDialog.Builder(this)
        .setTitle(R.string.unsaved_changes)
        .setMessage(R.string.confirm_cancel_changes)
        .setPositiveButton(android.R.string.yes,
            (dialog, which) -> presenter.onCancel(true))
        .setNegativeButton(android.R.string.no,
            (dialog, which) -> {})
        .setCancelable(false)
        .show();
  }

  /**
   * Also not cancelable: OK goes to onConfirmDelete and cancel to onCancelDelete, so the presenter
   * hears about every outcome.
   */
  public void showConfirmDeleteDialog() {
    new AlertDialog.Builder(this)
        .setTitle(getString(R.string.delete_collection))
        .setMessage(getString(R.string.confirm_delete_collection))
        .setPositiveButton(android.R.string.ok, (dialog, which) -> presenter.onConfirmDelete())
        .setNegativeButton(android.R.string.cancel, (dialog, which) -> presenter.onCancelDelete())
        .setCancelable(false)
        .show();
  }

  @Override
  public void onPictureChanged(FillCropView fillCropView) {
    Fragment fragment = getSupportFragmentManager().findFragmentByTag(PICKER_FRAGMENT_TAG);
    if (fragment != null) {
      ((MediaPickerFragment) fragment).setButtonsEnabled(true);
    }
  }

  @Override
  public void onSelectedMediaChanged(List<MediaEntry> selection) {
    // Passes on only the first entry, matching the single-selection picker opened in
    // showMediaPicker; the list is expected to hold at least one entry.
    presenter.onSelectedCollectionMediaChanged(selection.get(0));
  }

  @Override
  public void onImportMedia(List<MediaEntry> selection) {
    // The selection is not passed on; only the earlier onSelectedMediaChanged call gives the
    // presenter an entry.
    presenter.onSelectHeaderMedia();
  }

  @Override
  public void onCancelMediaImport() {
    presenter.onCancelMediaSelection();
  }

  @OnClick(R.id.edit_collection_cancel_btn)
  public void onClickCancel() {
    presenter.onCancel(false);
  }

  @OnClick(R.id.edit_collection_save_btn)
  public void onClickSave() {
    presenter.onSave();
  }

  @Override
  public boolean onSupportNavigateUp() {
    presenter.onCancel(false);
    return true;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    // Runs the superclass handling first, then passes the same arguments to the presenter.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
}
