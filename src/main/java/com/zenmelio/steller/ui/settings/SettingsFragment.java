/*
 * Shows a settings screen where the user picks the API endpoint, either from preset resource
 * values or from a typed custom value. onCreate injects dependencies, subscribes to preference
 * changes and records the endpoint in effect. onViewCreated builds one radio button per preset
 * plus a custom button, and both a selection and a Done press write the endpoint to Preferences.
 * onDestroy compares the stored endpoint with the recorded one; if they differ, it signs out and
 * ends the process after two seconds.
 */
package com.zenmelio.steller.ui.settings;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenmelio.common.di.Components;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.data.service.authentication.AuthenticationService;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class SettingsFragment extends Fragment {

    @Inject
    Preferences preferences;

    @Inject
    AuthenticationService authentication;

    private CompositeSubscription subscription;
    private String originalEndpoint;

    public SettingsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first, because the preferences field is used right below; the
        // component is looked up through the hosting activity.
        Components.get(getActivity(), SettingsComponent.class).inject(this);

        subscription = new CompositeSubscription();

        // The subscription is kept in the composite so that onDestroy can unsubscribe it;
        // callbacks arrive on the main thread.
        subscription.add(preferences.observeChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onNext(String preference) {
                        if (preference.equals("api_endpoint")) {

                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));

        // Endpoint in effect when the screen opened; onDestroy compares against it to decide
        // whether to sign out and exit.
        originalEndpoint = preferences.getApiEndpoint();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.preferenses, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final RadioGroup radioGroup = view.findViewById(R.id.rgPrefs);
        final EditText customEndpoint = view.findViewById(R.id.etCustomEndpoint);

        // Initial value for custom field
        customEndpoint.setText(preferences.getApiEndpoint());
        // The field stays read-only until the custom button is selected.
        customEndpoint.setEnabled(false);

        String[] labels = getResources().getStringArray(R.array.api_endpoint_labels);
        // Labels and values are paired by index: a values array shorter than labels makes the loop
        // below throw, and extra values are ignored.
        final String[] values = getResources().getStringArray(R.array.api_endpoint_values);

        // Listen for selection changes
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Id 100 marks the custom button; its value is saved only when the user presses
                // Done in the text field.
                if (checkedId == 100) {
                    customEndpoint.setEnabled(true);
                } else {
                    customEndpoint.setEnabled(false);
                    // Preset buttons get ids 0 to n-1 and are added in that order, so the checked
                    // id doubles as the child index whose tag holds the endpoint; this relies on
                    // the group having no other children ahead of them.
                    preferences.setApiEndpoint((String) group.getChildAt(checkedId).getTag());
                }
            }
        });

        // The listener is already attached, so checking the matching button here writes that same
        // value back to Preferences.
        for (int i = 0; i < labels.length; i++) {
            RadioButton rb = createRadioButton(i, labels[i], values[i]);
            radioGroup.addView(rb);
            // Only a button whose value equals the stored endpoint ends up checked; for example, a
            // stored value equal to values[1] checks button 1.
            rb.setChecked(values[i].equals(preferences.getApiEndpoint()));
        }

        // Create custom setting option, which can be edited by editText
        final RadioButton rb = createRadioButton(100, "custom", customEndpoint.getText().toString());

        // The custom button's tag starts as the stored endpoint, and the button is checked only
        // when no preset matched; it is checked before being added, so the group takes it as the
        // selection when it joins.
        if (radioGroup.getCheckedRadioButtonId() == -1) {
            rb.setChecked(true);
        }

        radioGroup.addView(rb);

        customEndpoint.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On Done, the typed text becomes both the custom button's tag and the saved
                // endpoint; other editor actions return false, so default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    customEndpoint.clearFocus();
                    rb.setText("\u0421ustom");
                    rb.setTag(customEndpoint.getText().toString());
                    preferences.setApiEndpoint((String) rb.getTag());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Shows the label and value together, so label "Main" with value "x" reads "Main -> x"; the
     * value is also stored as the tag that the selection handlers save.
     */
    private RadioButton createRadioButton(int id, String label, String tag) {
        RadioButton btn = new RadioButton(getContext());
        btn.setText(label + " -> " + tag);
        btn.setId(id);
        btn.setTag(tag);
        return btn;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing here stops preference callbacks once the fragment is gone.
        subscription.unsubscribe();

        // Any change made on this screen, by preset or by custom value, leads to sign-out and a
        // forced exit; the two-second timer lets the toast appear before the process ends. An
        // unchanged endpoint does nothing.
        if (!originalEndpoint.equals(preferences.getApiEndpoint())) {
            // API_ENDPOINT are changed
            authentication.signOut();
            Toast.makeText(getActivity(), "Application will close because endpoint changed, please reopen.", Toast.LENGTH_LONG).show();
            Observable.timer(2, TimeUnit.SECONDS)
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            System.exit(0);
                        }
                    });
        }

    }
}
