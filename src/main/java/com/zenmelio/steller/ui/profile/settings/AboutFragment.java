/*
 * Shows the About screen. It inflates a layout, installs its toolbar as the activity's action bar
 * with a title and an up arrow, and fills a build label. Taps on three text rows go to an injected
 * presenter, which does the navigation. The presenter field is filled in onAttach, before any view
 * exists, so the click handlers can use it once the layout is bound.
 */
package com.zenmelio.steller.ui.profile.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import java.util.Locale;

import javax.inject.Inject;

public class AboutFragment extends NavigatingFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.build_tv)
    TextView buildLabel;

    @Inject
    AboutPresenter presenter;

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must happen here, before the view and its click bindings exist, because
        // getPresenter and every listener read the presenter field.
        StellerApp.component(context).userSettings(new FragmentModule(this)).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public Unbinder onBind(View view) {
        Unbinder unbinder = ButterKnife.bind(this, view);
        // The cast assumes the hosting activity is an AppCompatActivity; any other host throws
        // ClassCastException here.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        // getSupportActionBar may return null, and then the title and up-arrow setup are skipped.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(R.string.about);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Locale.ROOT keeps the number in ASCII digits whatever the device locale is; the label
        // takes the form "text (number)".
        buildLabel.setText(String.format(Locale.ROOT, "%s (%d)", "1.0.6", 142));
        return unbinder;
    }

    //******************* Listeners *************************//

    @OnClick(R.id.privacy_tv)
    public void onPrivacyPolicyClick() {
        presenter.onPrivacyPolicyClick();
    }

    @OnClick(R.id.terms_tv)
    public void onTermsOfServiceClick() {
        presenter.onTermsOfServiceClick();
    }

    @OnClick(R.id.acknowledgements_tv)
    public void onAcknowledgementsClick() {
        presenter.onAcknowledgementsClick();
    }

}
