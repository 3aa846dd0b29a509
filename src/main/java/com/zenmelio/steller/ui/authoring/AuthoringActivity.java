/*
 * Hosts the story-authoring screen. It builds an AuthoringComponent and injects an
 * AuthoringPresenter, then reads which draft or story to open from the launch extras and passes
 * that to the presenter before attaching itself as the view. The presenter then drives the screen
 * through the public show, hide and get methods. Each show method swaps one fragment into the
 * single authoring_frame container under a fixed tag. Picker callbacks, back presses, dialog
 * clicks and saved-state bundles are all forwarded to that same presenter, so the activity keeps
 * no authoring state beyond its component.
 */
package com.zenmelio.steller.ui.authoring;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenmelio.common.di.HasComponent;
import com.zenmelio.common.ui.RxActivity;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.db.theme.Theme;
import com.zenmelio.steller.ui.common.di.ActivityModule;
import com.zenmelio.steller.ui.mediapicker.MediaEntry;
import com.zenmelio.steller.ui.mediapicker.MediaPickerFragment;
import com.zenmelio.steller.ui.theme.ThemePickerFragment;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthoringActivity extends RxActivity implements
        HasComponent<AuthoringComponent>,
        MediaPickerFragment.Listener,
        ThemePickerFragment.Listener {

    public final static int RESULT_SAVED_DRAFT = 100;

    /**
     * Extra keys. DRAFT_ID and STORY_ID are written only when a launch builder has an id to pass,
     * so onCreate uses containsKey to tell "no id" (null) apart from an id of 0.
     */
    private final static String DRAFT_ID = "draft";
    private final static String STORY_ID = "story";
    private final static String NAVIGATE_TO_DRAFTS = "navigate_to_drafts";

    /**
     * Fragment tags. The show methods look them up to avoid adding a second copy, and the get and
     * hide methods use them to find the live instance in the fragment manager.
     */
    private static final String EDITOR_FRAGMENT_TAG = "editor";
    private static final String PICKER_FRAGMENT_TAG = "picker";
    private static final String THEME_PICKER_FRAGMENT_TAG = "themes";
    private static final String PUBLISHER_FRAGMENT_TAG = "publisher";
    private static final String LOADER_FRAGMENT_TAG = "loader";

    private static final Logger logger = LoggerFactory.getLogger(AuthoringActivity.class);

    /**
     * Set in onCreate and returned by component(). It stays null until onCreate has run.
     */
    private AuthoringComponent component;

    @Inject
    AuthoringPresenter presenter;

    /**
     * Builds the intent for a brand-new story. It carries no draft or story id, so onCreate passes
     * both ids as null, and it always sets the navigate-to-drafts flag to true.
     */
    public static Intent getLaunchIntent(final Context context) {
        logger.info("Creating launch intent for new story.");
        final Bundle bundle = new Bundle();
        bundle.putBoolean(NAVIGATE_TO_DRAFTS, true);

        Intent intent = new Intent(context, AuthoringActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Reopens a saved draft. Here the caller chooses the navigate-to-drafts flag, whereas
     * getLaunchIntent always forces it to true.
     */
    public static Intent getLaunchIntentForDraft(final Context context, final long draftId, boolean navigateToDraft) {
        logger.info("Creating launch intent for draft.");
        final Bundle bundle = new Bundle();
        bundle.putLong(DRAFT_ID, draftId);
        bundle.putBoolean(NAVIGATE_TO_DRAFTS, navigateToDraft);

        Intent intent = new Intent(context, AuthoringActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Opens an existing story. It omits the navigate flag, so onCreate reads it with its default
     * of false.
     */
    public static Intent getLaunchIntentForStory(final Context context, final long storyId) {
        logger.info("Creating launch intent for story: id = {}", storyId);
        final Bundle bundle = new Bundle();
        bundle.putLong(STORY_ID, storyId);

        Intent intent = new Intent(context, AuthoringActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public AuthoringComponent component() {
        return component;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is created and injected before super.onCreate, so anything reached from
        // super.onCreate, such as fragments being restored, already finds the component and the
        // presenter in place.
        component = StellerApp.component(this).authoring(new ActivityModule(this));
        component.inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authoring);

        final Bundle bundle = getIntent().getExtras();

        // Example: a draft launch with id 42 gives draftId=42 and storyId=null, while a new-story
        // launch gives null for both.
        final Long draftId = bundle.containsKey(DRAFT_ID) ? bundle.getLong(DRAFT_ID) : null;
        final Long storyId = bundle.containsKey(STORY_ID) ? bundle.getLong(STORY_ID) : null;
        final boolean navigateToDraft = bundle.getBoolean(NAVIGATE_TO_DRAFTS, false);

        // The presenter receives the ids first, then any saved state (null on a first launch), and
        // only then the view. On recreation the platform also calls onRestoreInstanceState below,
        // so the presenter is handed the same bundle a second time.
        presenter.onCreate(draftId, storyId, navigateToDraft);
        presenter.onRestoreInstanceState(savedInstanceState);
        presenter.setView(this);
    }

    @Override
    protected Unbinder onBind() {
        return ButterKnife.bind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // super runs first so the platform writes its own state, and the presenter then adds its
        // entries to the same bundle.
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        presenter.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        logger.info("onBackPressed()");

        // Back presses are offered first to the child fragments, then to the presenter, and only
        // if both decline do they reach the default handling. That default handling is what
        // reverses the back-stack entry added by showPublisher.
        if (Fragments.onBackPressedHandled(getSupportFragmentManager())) {
            // Back press was handled by child fragment
            return;
        }

        if (presenter.onBackPressed()) {
            // Presenter handled the onBackPressed event
            return;
        }

        super.onBackPressed();
    }

    ///////////////////////////////////////////////////////////////////////////
    // MediaPickerFragment.Listener implementation
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onImportMedia(List<MediaEntry> mediaEntries) {
        presenter.onImportMedia(mediaEntries);
    }

    @Override
    public void onCancelMediaImport() {
        presenter.onCancelMediaImport();
    }

    ///////////////////////////////////////////////////////////////////////////
    // ThemePickerFragment.Listener implementation
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onSelectedTheme(Theme theme) {
        presenter.onSelectedTheme(theme);
    }

    /**
     * Cancelling theme selection discards the draft rather than only closing the picker.
     */
    @Override
    public void onCancelThemeSelection() {
        presenter.onDiscardDraft();
    }

    ///////////////////////////////////////////////////////////////////////////
    // API
    ///////////////////////////////////////////////////////////////////////////

    public void showLoader(final long storyId) {
        // Unlike the other show methods, this one does not check for an existing tag, so each call
        // puts a new LoaderFragment for the given story into the frame.
        logger.info("showLoader()");

        // No fragment transaction is started once the activity is finishing.
        if (isFinishing()) {
            logger.info("showLoader(): isFinishing = true");
            return;
        }

        // replace removes whatever fragment currently fills authoring_frame, so the loader,
        // editor, theme picker, media picker and publisher each occupy the whole frame in turn.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.authoring_frame,
                        LoaderFragment.newInstance(storyId),
                        LOADER_FRAGMENT_TAG)
                .commit();
    }

    public void showEditor() {
        logger.info("showEditor()");

        if (isFinishing()) {
            logger.info("showEditor(): isFinishing = true");
            return;
        }

        // When an editor is already present the method returns, so repeated calls keep the
        // existing editor and its state instead of swapping in a new one.
        if (getSupportFragmentManager().findFragmentByTag(EDITOR_FRAGMENT_TAG) != null) {
            return;
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.authoring_frame,
                        EditorFragment.newInstance(),
                        EDITOR_FRAGMENT_TAG)
                .commit();
    }

    /**
     * Returns null when no editor is attached, including just after showEditor, because commit
     * runs later and not at once.
     */
    public EditorFragment getEditor() {
        return (EditorFragment) getSupportFragmentManager().findFragmentByTag(EDITOR_FRAGMENT_TAG);
    }

    public void showThemePicker() {
        logger.info("showThemePicker()");

        if (isFinishing()) {
            logger.info("showThemePicker(): isFinishing = true");
            return;
        }

        if (getSupportFragmentManager().findFragmentByTag(THEME_PICKER_FRAGMENT_TAG) != null) {
            return;
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.authoring_frame, ThemePickerFragment.newInstance(), THEME_PICKER_FRAGMENT_TAG)
                .commit();
    }

    public void hideThemePicker() {
        logger.info("hideThemePicker()");

        // The fragment is removed without adding another one, so the frame stays empty until the
        // presenter calls a show method.
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(THEME_PICKER_FRAGMENT_TAG);
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(fragment)
                    .commit();
        }
    }

    public void showMultiSelectionPicker(final String pickerTitle) {
        logger.info("showMultiSelectionPicker()");

        if (isFinishing()) {
            logger.info("showMultiSelectionPicker(): isFinishing = true");
            return;
        }

        if (getSupportFragmentManager().findFragmentByTag(PICKER_FRAGMENT_TAG) != null) {
            return;
        }

        // A multi-selection picker over all media types with the given title. Its results come
        // back through onImportMedia or onCancelMediaImport.
        final Fragment mediaPicker = MediaPickerFragment.newMultiSelectionInstance(
                MediaPickerFragment.MediaFilter.ALL,
                true,
                pickerTitle);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.authoring_frame,
                    mediaPicker,
                    PICKER_FRAGMENT_TAG)
                .commit();
    }

    public MediaPickerFragment getPicker() {
        return (MediaPickerFragment) getSupportFragmentManager().findFragmentByTag(PICKER_FRAGMENT_TAG);
    }

    public void hidePicker() {
        logger.info("hidePicker()");
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(PICKER_FRAGMENT_TAG);
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(fragment)
                    .commit();
        }
    }

    public void showPublisher() {
        logger.info("showPublisher()");

        if (isFinishing()) {
            logger.info("showPublisher(): isFinishing = true");
            return;
        }

        if (getSupportFragmentManager().findFragmentByTag(PUBLISHER_FRAGMENT_TAG) != null) {
            return;
        }

        // This is the only transaction added to the back stack, so a back press that no fragment
        // or the presenter handles restores the fragment that was in the frame before it.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.authoring_frame,
                        PublisherFragment.newInstance(),
                        PUBLISHER_FRAGMENT_TAG)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Passing true shows progress and disables the picker's buttons, its list and its back button;
     * false reverses all four. Nothing happens if no picker is attached.
     */
    public void showMediaImportProgress(boolean progress) {
        final MediaPickerFragment mediaPicker = getPicker();
        if (mediaPicker != null) {
            mediaPicker.setButtonsEnabled(!progress);
            mediaPicker.setProgressVisible(progress);
            mediaPicker.setPickerEnabled(!progress);
            mediaPicker.setBackButtonEnabled(!progress);
        }
    }

    /**
     * setCancelable(false) means the dialog can only be closed with OK, so
     * presenter.onFailedMediaOkClicked runs whenever a shown dialog is dismissed.
     */
    public void showFailedMediaImport(@StringRes int errorResId) {
        new AlertDialog.Builder(this)
                .setMessage(errorResId)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> presenter.onFailedMediaOkClicked())
                .setCancelable(false)
                .show();
    }
}
