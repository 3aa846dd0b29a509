/*
 * Shows the linked account of one social type and connects or disconnects it with a switch.
 * newInstance puts the type in the arguments. onAttach injects the presenter, and
 * onActivityCreated gives the presenter this view and the type. The presenter then calls back
 * showAccount, the progress methods and showError. Switch clicks and activity results go to the
 * presenter, which does the linking.
 */
package com.zenmelio.steller.ui.profile.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.service.user.LinkedAccount;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import javax.inject.Inject;

/**
 * Settings of one linked account type: shows whether it is connected and connects or
 * disconnects it through the switch.
 */
public class SettingsAccountFragment extends NavigatingFragment {

    /**
     * Key under which newInstance stores the account type and getType reads it back.
     */
    private static final String ACCOUNT_TYPE_PARAM = "ACCOUNT_TYPE";

    @Inject
    SettingsAccountPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.account_description_tv)
    TextView description;

    @BindView(R.id.link_switch)
    Switch linkSwitch;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * The type is stored as a Serializable argument, so it survives when the system recreates the
     * fragment from its arguments.
     */
    public static SettingsAccountFragment newInstance(LinkedAccount.Type type) {
        Bundle args = new Bundle();
        args.putSerializable(ACCOUNT_TYPE_PARAM, type);
        SettingsAccountFragment fragment = new SettingsAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injects in onAttach, which runs before onActivityCreated and the click handler, so
        // presenter is set before they use it.
        StellerApp.component(context)
                .userSettings(new FragmentModule(this))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();
        return inflater.inflate(R.layout.fragment_settings_account, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hands the presenter this view plus the type from the arguments. The presenter matches
        // that type against the accounts it loads.
        presenter.setView(this, getType());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the presenter, whatever its request code.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Unbinder onBind(View view) {
        Unbinder unbinder = ButterKnife.bind(this, view);
        // The cast requires an AppCompatActivity host. The toolbar then becomes the action bar,
        // titled with the account's service name and showing an up arrow.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getTitle());
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        return unbinder;
    }

    public LinkedAccount.Type getType() {
        // Only works on a fragment built by newInstance. Without arguments, getArguments returns
        // null and this throws.
        return (LinkedAccount.Type) getArguments().getSerializable(ACCOUNT_TYPE_PARAM);
    }

    public String getTitle() {
        // A null type throws here. Any type other than FACEBOOK or TWITTER gets the Instagram
        // name.
        switch (getType()) {
            case FACEBOOK:
                return getString(R.string.facebook);
            case TWITTER:
                return getString(R.string.twitter);
            default:
                return getString(R.string.instagram);
        }
    }

    /**
     * A null account means none of this type is linked.
     */
    public void showAccount(LinkedAccount account) {
        description.setText(account != null ? account.getDescription() : getString(R.string.not_connected));
        // The switch mirrors the account. For example, a null account shows the not-connected text
        // and an unchecked switch, which undoes any toggle the presenter did not act on.
        linkSwitch.setChecked(account != null);
    }

    public void showProgressDialog() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressDialog() {
        // INVISIBLE keeps the bar's space in the layout, so hiding it does not shift the views
        // around it.
        progressBar.setVisibility(View.INVISIBLE);
    }

    public void showError(String title, String message) {
        // Not cancelable, so only the OK button closes it. That button does nothing else.
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
                })
                .setCancelable(false)
                .show();
    }

    /**
     * A click has already toggled the switch, so its state is the one asked for.
     */
    @OnClick(R.id.link_switch)
    void onLinkClick() {
        presenter.onLinkChanged(linkSwitch.isChecked());
    }
}
