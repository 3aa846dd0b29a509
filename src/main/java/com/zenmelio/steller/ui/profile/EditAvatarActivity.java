/*
 * Screen for changing a user's avatar: it shows the current picture in a cropping view and hosts
 * an image-only, single-selection media picker. The activity is a thin view. onCreate injects the
 * presenter, binds the views and hands the user from the launch intent to the presenter. After
 * that, the presenter drives the screen through show, the progress-bar methods and
 * showMediaPicker. Picker and crop-view callbacks are forwarded back to the presenter, and the
 * back key is offered to the presenter first.
 */
package com.zenmelio.steller.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmelio.common.di.HasComponent;
import com.zenmelio.common.ui.RxActivity;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.ui.common.di.ActivityModule;
import com.zenmelio.steller.ui.common.view.croppable.FillCropView;
import com.zenmelio.steller.ui.common.view.croppable.FillCropViewListener;
import com.zenmelio.steller.ui.mediapicker.MediaEntry;
import com.zenmelio.steller.ui.mediapicker.MediaPickerFragment;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EditAvatarActivity extends RxActivity implements
        HasComponent<EditAvatarComponent>, MediaPickerFragment.Listener, MediaPickerFragment.OnChangeListener, FillCropViewListener {

    private static final Logger logger = LoggerFactory.getLogger(EditAvatarActivity.class);

    @Inject EditAvatarPresenter presenter;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.progress) ProgressBar progressBar;
    @BindView(R.id.avatar_picture_view) FillCropView avatarPictureView;

    private EditAvatarComponent component;


    private static final String PICKER_FRAGMENT_TAG = "picker";
    private static final String USER_PARAM = "user";

    /**
     * The user travels as a Parcelable extra under USER_PARAM, and onCreate reads it back.
     */
    public static Intent getLaunchIntent(Context context, User user) {
        Bundle extras = new Bundle();
        extras.putParcelable(USER_PARAM, user);
        Intent intent = new Intent(context, EditAvatarActivity.class);
        intent.putExtras(extras);

        return intent;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public EditAvatarComponent component() {
        return component;
    }

    public FillCropView getAvatarPictureView() {
        return avatarPictureView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is built and injected before super.onCreate, so presenter is already set
        // when the base class's onCreate runs. getPresenter returns this field.
        component = StellerApp.component(this)
                .editAvatar(new ActivityModule(this));
        component.inject(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_avatar);
        // Binding must follow setContentView because it looks up views in the inflated layout.
        ButterKnife.bind(this);

        avatarPictureView.setListener(this);
        avatarPictureView.setEnabled(true);

        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        User user = extras.getParcelable(USER_PARAM);

        // The view is given to the presenter before onCreate, so the presenter can call back into
        // it with the user.
        presenter.setView(this);
        presenter.onCreate(user);
    }

    @Override
    public void onBackPressed() {
        logger.info("onBackPressed()");
        // The default back behaviour runs only when the presenter does not consume the event.
        final boolean handled = presenter.onBackPressed();
        if (!handled)
            super.onBackPressed();
    }

    public void show(User user) {
        // Without an avatar URL, the crop view is left unchanged.
        if (user.getAvatarImageUrl() != null) {
            avatarPictureView.show(user.getAvatarImageUrl(), user.getAvatarImageBg(), null);
        }
    }

    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    public void showMediaPicker() {
        final FragmentManager fm = getSupportFragmentManager();
        final MediaPickerFragment fragment = (MediaPickerFragment) fm.findFragmentByTag(
                PICKER_FRAGMENT_TAG);
        // An existing picker found by tag means one is already shown, so a second one is not
        // added.
        if (fragment != null) return;

        final MediaPickerFragment pickerFragment = MediaPickerFragment
                .newSingleSelectionInstance(MediaPickerFragment.MediaFilter.IMAGES_ONLY);

        fm.beginTransaction()
                .add(R.id.media_picker_container, pickerFragment, PICKER_FRAGMENT_TAG)
                .commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onPictureChanged(FillCropView view) {
        final FragmentManager fm = getSupportFragmentManager();
        final MediaPickerFragment fragment = (MediaPickerFragment) fm.findFragmentByTag(
                PICKER_FRAGMENT_TAG);
        // Once the crop view's picture changes, the open picker's buttons are enabled. If no
        // picker is open, nothing happens.
        if (fragment != null)
            fragment.setButtonsEnabled(true);
    }

    @Override
    public void onSelectedMediaChanged(List<MediaEntry> media) {
        // The picker is single-selection, so only the first entry is passed on. The list is
        // expected to hold at least one entry.
        presenter.onSelectedAvatarMediaChanged(media.get(0));
    }

    @Override
    public void onImportMedia(List<MediaEntry> media) {
        presenter.onImportAvatarMedia();
    }

    @Override
    public void onCancelMediaImport() {
        presenter.onCancelMediaSelection();
    }
}
