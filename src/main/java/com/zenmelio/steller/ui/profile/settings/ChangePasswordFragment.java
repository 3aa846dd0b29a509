/*
 * Presents a form for setting or changing the account password. Binding the layout hides the
 * old-password field, uses the set-password title and wires the text, focus and editor-action
 * listeners. setOldPasswordHidden(false) reveals the old field and switches to the change-password
 * title; the presenter, registered as the view in onActivityCreated, reaches the public state
 * methods for errors, progress and enabling. Submitting by the button or by the keyboard's done
 * action sends the old password, or null while that field is hidden, to the presenter. onUnbind
 * detaches the listeners before the base class runs.
 */
package com.zenmelio.steller.ui.profile.settings;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmelio.common.ui.SimpleTextWatcher;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.Keyboard;
import com.zenmelio.common.utils.validators.ValidationStatus;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.view.FormEditText;

import javax.inject.Inject;

public class ChangePasswordFragment extends NavigatingFragment {
    @BindView(R.id.field_password_old)
    FormEditText oldPasswordField;
    @BindView(R.id.field_password_new)
    FormEditText newPasswordField;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.button_done)
    Button doneButton;

    @Inject
    ChangePasswordPresenter presenter;

    /**
     * The watchers are kept in fields so onUnbind can remove the same instances it added.
     */
    private TextWatcher oldPasswordTextWatcher;
    private TextWatcher newPasswordTextWatcher;
    /**
     * Mirrors the old field's visibility; onDoneClick reads it to choose between sending the old
     * password and sending null.
     */
    private boolean oldPasswordHidden;
    /**
     * Becomes true on the first edit of the old field and is never reset, so the empty-field error
     * appears only after the user has typed there.
     */
    private boolean oldPasswordChanged;

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @OnClick(R.id.button_done)
    public void onDoneClick() {
        // Null is sent while the old field is hidden, whatever text it holds; otherwise its
        // current text is sent, which may be empty.
        String oldPassword = null;
        if (!oldPasswordHidden) {
            oldPassword = oldPasswordField.getText().toString();
        }

        // The new password is not passed here; the presenter receives it as it is typed, through
        // onPasswordTextChanged.
        presenter.onChangePassword(oldPassword);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        StellerApp.component(context).userSettings(new FragmentModule(this)).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView();
        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers this fragment with the presenter so the presenter can call the state methods
        // below.
        presenter.setView(this);
    }

    @Override
    public Unbinder onBind(View view) {
        Unbinder unbinder = ButterKnife.bind(this, view);
        // Same AppCompatActivity cast as in AboutFragment; another host type throws here.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The form starts with the old field hidden, which also sets the title and moves the
        // keyboard to the new field. This runs before the listeners below are attached, so none of
        // them sees these changes.
        setOldPasswordHidden(true);

        oldPasswordTextWatcher = new SimpleTextWatcher(o -> oldPasswordTextChanged(o));
        oldPasswordField.addTextChangedListener(oldPasswordTextWatcher);
        // Losing focus after an edit may show the empty-field error; see oldPasswordFocusChanged.
        oldPasswordField.setOnFocusChangeListener((v, hasFocus) -> oldPasswordFocusChanged(hasFocus));

        // Edits to and focus changes on the new-password field go straight to the presenter.
        newPasswordTextWatcher = new SimpleTextWatcher(presenter::onPasswordTextChanged);
        newPasswordField.addTextChangedListener(newPasswordTextWatcher);
        newPasswordField.setOnFocusChangeListener((v, hasFocus) ->
                presenter.onPasswordFocusChanged(hasFocus));
        newPasswordField.setOnEditorActionListener((v, actionId, event) ->
                onEditorAction(v, actionId, event));
        return unbinder;
    }

    @Override
    public void onUnbind() {
        // Removal needs the stored instance because removeTextChangedListener matches the exact
        // watcher object.
        oldPasswordField.removeTextChangedListener(oldPasswordTextWatcher);
        oldPasswordTextWatcher = null;
        oldPasswordField.setOnFocusChangeListener(null);

        newPasswordField.removeTextChangedListener(newPasswordTextWatcher);
        newPasswordTextWatcher = null;
        newPasswordField.setOnFocusChangeListener(null);
        newPasswordField.setOnEditorActionListener(null);

        super.onUnbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the soft keyboard when the screen stops, since focusOnFirstEditText may have
        // opened it.
        Keyboard.hide(getView());
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    //******************* Listeners *************************//

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action submits; returning false for other actions leaves them to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onDoneClick();
            return true;
        }
        return false;
    }

    //******************* State modification *************************//

    public void showOldPasswordInvalidError() {
        oldPasswordField.setError(getString(R.string.invalid_password));
    }

    public void showOldPasswordEmptyError() {
        oldPasswordField.setError(getString(R.string.no_old_password));
    }

    public void hideOldPasswordError() {
        oldPasswordField.setError(null);
    }

    public void showNewPasswordError(ValidationStatus errorType) {
        // A null status throws NullPointerException at the switch; a status not listed here leaves
        // the field's current error as it is.
        switch (errorType) {
            case OK:
                newPasswordField.setError(null);
                break;
            case EMPTY:
                newPasswordField.setError(getString(R.string.no_new_password));
                break;
            case INVALID_LENGTH:
                newPasswordField.setError(getString(R.string.invalid_password_length));
                break;
        }
    }

    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        // INVISIBLE and not GONE keeps the bar's space in the layout, so the form does not shift
        // when the bar reappears.
        progressBar.setVisibility(View.INVISIBLE);
    }

    public void setOldPasswordHidden(boolean hidden) {
        // The flag is assigned first because updateTitle and focusOnFirstEditText both read it.
        oldPasswordHidden = hidden;
        // GONE removes the field from the layout so the new-password field moves up into its
        // place.
        oldPasswordField.setVisibility(hidden ? View.GONE : View.VISIBLE);
        updateTitle();
        focusOnFirstEditText();
    }

    public void setFormEnabled(boolean isEnabled) {
        // Both fields and the done button are toggled together.
        View[] views = {oldPasswordField, newPasswordField, doneButton};
        for (View view : views) {
            view.setEnabled(isEnabled);
        }
    }

    //******************* Helper methods *************************//

    final void oldPasswordTextChanged(CharSequence text) {
        hideOldPasswordError();
        oldPasswordChanged = true;
    }

    private void oldPasswordFocusChanged(boolean hasFocus) {
        // Example: the user types "a", deletes it and moves focus away; oldPasswordChanged is true
        // and the length is 0, so the empty error shows. Leaving the field untouched shows
        // nothing.
        if (!hasFocus && oldPasswordChanged) {
            if (oldPasswordField.getText().length() == 0) {
                showOldPasswordEmptyError();
            }
        }
    }

    private void updateTitle() {
        // Casts the host the same way as onBind; if there is no action bar, the title is left
        // alone.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(oldPasswordHidden ? R.string.action_set_password :
                    R.string.action_change_password);
        }
    }

    private void focusOnFirstEditText() {
        // The keyboard goes to the first visible field, which is the new-password field while the
        // old one is hidden.
        FormEditText editText = oldPasswordHidden ? newPasswordField : oldPasswordField;
        Keyboard.show(editText.getEditText());
    }
}
