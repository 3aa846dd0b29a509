/*
 * Android screen for editing a user's profile. It takes a User from its launch intent and fills
 * the form with it. Text, focus and editor-action events from the four text fields, plus clicks
 * and media-picker events, go to an injected EditProfilePresenter, which drives the screen back
 * through public methods such as show, setFormEnabled, the error show/hide pairs,
 * showDiscardDialog and the picker methods. onCreate injects the presenter first, then binds
 * views, and only then hands the activity to the presenter via setView before presenter.onCreate.
 * Whether the header picker is open is decided each time by looking up its fragment tag.
 */
package com.zenmelio.steller.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.common.di.HasComponent;
import com.zenmelio.common.ui.RxActivity;
import com.zenmelio.common.ui.SimpleTextWatcher;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.common.utils.Keyboard;
import com.zenmelio.common.utils.validators.ValidationStatus;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.ui.common.Views;
import com.zenmelio.steller.ui.common.di.ActivityModule;
import com.zenmelio.steller.ui.common.view.AvatarEditView;
import com.zenmelio.steller.ui.common.view.FormEditText;
import com.zenmelio.steller.ui.common.view.LockableScrollView;
import com.zenmelio.steller.ui.common.view.croppable.FillCropView;
import com.zenmelio.steller.ui.common.view.croppable.FillCropViewListener;
import com.zenmelio.steller.ui.mediapicker.MediaEntry;
import com.zenmelio.steller.ui.mediapicker.MediaPickerFragment;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action0;

/**
 * Implements the picker and crop-view listener interfaces itself, so the picker fragment and the
 * header view call back into this activity, which relays each event to the presenter.
 */
public class EditProfileActivity extends RxActivity
        implements HasComponent<EditProfileComponent>,
        MediaPickerFragment.Listener,
        MediaPickerFragment.OnChangeListener,
        FillCropViewListener {

    /**
     * Every picker lookup uses this tag; a found fragment means the picker is showing, which is
     * how showMediaPickerForHeader avoids adding a second one.
     */
    private static final String PICKER_FRAGMENT_TAG = "picker";
    /**
     * Extras key written by getLaunchIntent and read in onCreate; the User travels as a Parcelable
     * under it.
     */
    private static final String USER_PARAM = "user";

    private static final Logger logger = LoggerFactory.getLogger(EditProfileActivity.class);

    @Inject
    EditProfilePresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.profile_edit_sv)
    LockableScrollView profileEditScrollView;
    @BindView(R.id.edit_header_button)
    ImageButton editHeaderButton;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.avatar_edit_view)
    AvatarEditView avatarEditView;

    @BindView(R.id.username_tv)
    FormEditText username;
    @BindView(R.id.name_tv)
    FormEditText name;
    @BindView(R.id.bio_tv)
    FormEditText bio;
    @BindView(R.id.website_tv)
    FormEditText website;

    @BindView(R.id.header_picture_view)
    FillCropView headerPictureView;

    @BindView(R.id.edit_profile_cancel_btn)
    Button cancelButton;
    @BindView(R.id.edit_profile_save_btn)
    Button saveButton;

    @BindView(R.id.profile_edit_container)
    ViewGroup editContainer;

    @BindView(R.id.edit_profile_media_picker_container)
    FrameLayout mediaPickerContainer;

    /**
     * Built in onCreate, so component() returns null if called before then.
     */
    private EditProfileComponent component;

    /**
     * onCreate reads the user from the extras without checking for their absence, so the activity
     * expects to be started with an intent built here.
     */
    public static Intent getLaunchIntent(Context context, User user) {
        Bundle args = new Bundle();
        args.putParcelable(USER_PARAM, user);
        logger.info("Creating launch intent for user: {}", user);
        Intent launchIntent = new Intent(context, EditProfileActivity.class);
        launchIntent.putExtras(args);
        return launchIntent;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public EditProfileComponent component() {
        return component;
    }

    public FillCropView getHeaderPictureView() {
        return headerPictureView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is injected before super.onCreate, so getPresenter already returns it
        // while the base class's onCreate runs.
        component = StellerApp.component(this).editProfile(new ActivityModule(this));
        component.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Bound after setContentView; every listener set below uses these bound fields.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar comes from the toolbar set on the previous line.
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Each text field is wired the same way: text and focus changes go to the presenter, and
        // editor actions go to onEditorAction so the keyboard's Done key saves.
        name.addTextChangedListener(new SimpleTextWatcher(presenter::onNameTextChanged));
        name.setOnFocusChangeListener((v, hasFocus) -> presenter.onNameFocusChanged(hasFocus));
        name.setOnEditorActionListener(this::onEditorAction);

        username.addTextChangedListener(new SimpleTextWatcher(presenter::onUsernameTextChanged));
        username.setOnFocusChangeListener((v, hasFocus) -> presenter.onUsernameFocusChanged(hasFocus));
        username.setOnEditorActionListener(this::onEditorAction);

        website.addTextChangedListener(new SimpleTextWatcher(presenter::onWebsiteTextChanged));
        website.setOnFocusChangeListener((v, hasFocus) -> presenter.onWebsiteFocusChanged(hasFocus));
        website.setOnEditorActionListener(this::onEditorAction);

        bio.addTextChangedListener(new SimpleTextWatcher(presenter::onBioTextChanged));
        bio.setOnFocusChangeListener((v, hasFocus) -> presenter.onBioFocusChanged(hasFocus));
        bio.setOnEditorActionListener(this::onEditorAction);

        headerPictureView.setListener(this);

        // Place the media picker right below the header picture once its height is known
        Views.onFirstLayout(headerPictureView, new Action0() {
            @Override
            public void call() {
                // Skips the margin change if the header view field is no longer set when the
                // callback runs.
                if (headerPictureView == null) return;
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)
                    mediaPickerContainer.getLayoutParams();
                // The picker's top margin equals the header's height; with a 600px header, the
                // picker starts 600px down in its FrameLayout, leaving the header visible above
                // it.
                params.setMargins(0, headerPictureView.getHeight(), 0, 0);
                mediaPickerContainer.requestLayout();
            }
        });

        Bundle intentExtras = getIntent().getExtras();
        User user = intentExtras.getParcelable(USER_PARAM);

        // setView comes first so the presenter can call back into the view, for example
        // show(user), while handling onCreate.
        presenter.setView(this);
        presenter.onCreate(user);
    }

    @Override
    public void onBackPressed() {
        logger.info("onBackPressed()");
        // An open fragment such as the picker gets first claim on Back. Only when none handles it
        // is Back treated like the cancel button, with false; the discard dialog's Yes passes
        // true.
        if (!Fragments.onBackPressedHandled(getSupportFragmentManager())) {
            presenter.onCancel(false);
        }
    }

    public void show(User user) {
        // Loads the header from the user's image URL and background value, with null as the third
        // argument.
        headerPictureView.show(user.getHeaderImageUrl(), user.getHeaderImageBg(),
                               null);
        avatarEditView.setUser(user);
        name.setText(user.getDisplayName());
        username.setText(user.getUsername());
        website.setText(user.getUrl());
        bio.setText(user.getBio());
    }

    /**
     * The dialog is non-cancelable, so the user must choose. No leaves the form untouched; Yes
     * calls onCancel(true).
     */
    public void showDiscardDialog() {
        new AlertDialog.Builder(this)
            .setTitle(R.string.unsaved_changes)
            .setMessage(R.string.confirm_cancel_changes)
            .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                presenter.onCancel(true);
            })
            .setNegativeButton(android.R.string.no, (dialog, which) -> {
                // Do nothing
            })
            .setCancelable(false)
            .show();
    }

    public void showMediaPickerForHeader() {
        FragmentManager fm = getSupportFragmentManager();
        // Repeated taps must not add a second picker, so a picker already present ends the call.
        Fragment picker = fm.findFragmentByTag(PICKER_FRAGMENT_TAG);
        if (picker != null) {
            return;
        }

        // While the picker is open, the edit button fades out and the header view is enabled for
        // cropping. The scroll view jumps to the top and locks, keeping the header in place above
        // the picker positioned at its height.
        Views.fade(editHeaderButton, Views.Fade.FADE_OUT);
        headerPictureView.setEnabled(true);
        profileEditScrollView.fullScroll(View.FOCUS_UP);
        profileEditScrollView.setScrollingEnabled(false);

        // Hides the keyboard and moves focus off the text fields so the picker is not covered.
        Keyboard.hide(name);
        editContainer.requestFocus();

        picker = MediaPickerFragment.newSingleSelectionInstance(
            MediaPickerFragment.MediaFilter.IMAGES_ONLY);

        // slide_down plays as the picker enters and slide_up when it is later removed.
        fm.beginTransaction()
            .setCustomAnimations(R.anim.slide_down, R.anim.slide_up)
            .add(R.id.edit_profile_media_picker_container, picker, PICKER_FRAGMENT_TAG)
            .commit();
    }

    /**
     * Reverses showMediaPickerForHeader. The button, header and scrolling are restored even when
     * no picker fragment is found.
     */
    public void hidePicker() {
        Fragment picker = getSupportFragmentManager().findFragmentByTag(PICKER_FRAGMENT_TAG);
        if (picker != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(picker)
                    .commit();
        }
        Views.fade(editHeaderButton, Views.Fade.FADE_IN);
        headerPictureView.setEnabled(false);
        profileEditScrollView.setScrollingEnabled(true);
    }

    /**
     * Cancel and save are included, so while the form is disabled neither button works. Back still
     * reaches onBackPressed.
     */
    public void setFormEnabled(boolean enabled) {
        for (View view : new View[] {
            avatarEditView, editHeaderButton, name, username, website, bio,
            cancelButton, saveButton }) {
            view.setEnabled(enabled);
        }
    }

    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so nothing shifts when
        // it toggles.
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * setError(null) clears the message, while hideNameError turns error display off. Any status
     * without a case here leaves the current error as it is.
     */
    public void showNameError(ValidationStatus status) {
        switch (status) {
            case OK:
                name.setError(null);
                break;
            case EMPTY:
                name.setError(getString(R.string.missing_full_name));
                break;
        }
    }

    public void hideNameError() {
        name.setErrorEnabled(false);
    }

    /**
     * Each username status has its own string; a status with no case leaves the existing error
     * unchanged.
     */
    public void showUsernameError(ValidationStatus status) {
        switch (status) {
            case OK:
                username.setError(null);
                break;
            case EMPTY:
                username.setError(getString(R.string.missing_username));
                break;
            case INVALID_LENGTH:
                username.setError(getString(R.string.invalid_username_length));
                break;
            case INVALID_FORMAT:
                username.setError(getString(R.string.invalid_username_format));
                break;
            case TAKEN:
                username.setError(getString(R.string.username_taken));
                break;
        }
    }

    public void hideUsernameError() {
        username.setErrorEnabled(false);
    }

    /**
     * Website has no EMPTY case, so an EMPTY status changes nothing here.
     */
    public void showWebsiteError(ValidationStatus status) {
        switch (status) {
            case OK:
                website.setError(null);
                break;
            case INVALID_FORMAT:
                website.setError(getString(R.string.invalid_website_format));
                break;
            case INVALID_LENGTH:
                website.setError(getString(R.string.invalid_website_length));
                break;
        }
    }

    public void hideWebsiteError() {
        website.setErrorEnabled(false);
    }

    /**
     * Only length is reported for the bio; other statuses leave the field as it is.
     */
    public void showBioError(ValidationStatus status) {
        switch (status) {
            case OK:
                bio.setError(null);
                break;
            case INVALID_LENGTH:
                bio.setError(getString(R.string.invalid_bio_length));
                break;
        }
    }

    public void hideBioError() {
        bio.setErrorEnabled(false);
    }

    @Override
    public void showGenericError() {
        Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only Done is consumed, by saving and returning true. Other actions return false so the
     * framework's default, such as moving to the next field, still happens.
     */
    public boolean onEditorAction(TextView v, int actionID, KeyEvent event) {
        if (actionID == EditorInfo.IME_ACTION_DONE) {
            presenter.onSave();
            return true;
        }
        return false;
    }

    public void hideAvatarEditView() {
        Views.fade(avatarEditView, Views.Fade.FADE_OUT);
    }

    public void showAvatarEditView() {
        Views.fade(avatarEditView, Views.Fade.FADE_IN);
    }

    @OnClick(R.id.edit_header_button)
    public void onClickEditHeader() {
        presenter.onEditHeader();
    }

    @OnClick(R.id.avatar_edit_view)
    public void onClickEditAvatar() {
        presenter.onEditAvatar();
    }

    @Override
    public void onSelectedMediaChanged(List<MediaEntry> selectedMedia) {
        // The picker is single-selection, so only the first entry is used; get(0) throws on an
        // empty list.
        presenter.onSelectedHeaderMediaChanged(selectedMedia.get(0));
    }

    @Override
    public void onImportMedia(List<MediaEntry> selectedMedia) {
        // The list is not passed on; the presenter is only told to use the header media it last
        // received through onSelectedMediaChanged.
        presenter.onSelectHeaderMedia();
    }

    @Override
    public void onCancelMediaImport() {
        presenter.onCancelMediaSelection();
    }

    @OnClick(R.id.edit_profile_cancel_btn)
    public void onClickCancel() { presenter.onCancel(false); }

    @OnClick(R.id.edit_profile_save_btn)
    public void onClickSave() {
        presenter.onSave();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up finishes directly rather than going through presenter.onCancel, so no discard dialog
        // appears on this path.
        finish();
        return true;
    }

    @Override
    public void onPictureChanged(FillCropView view) {
        // Once the header picture has changed, the picker's buttons are enabled if it is still
        // open.
        Fragment picker = getSupportFragmentManager().findFragmentByTag(PICKER_FRAGMENT_TAG);
        if (picker != null) {
            ((MediaPickerFragment) picker).setButtonsEnabled(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The base class handles the result first, then the presenter gets the same arguments.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
