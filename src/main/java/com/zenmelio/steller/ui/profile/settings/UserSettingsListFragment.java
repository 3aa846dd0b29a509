/*
 * Shows the user-settings screen: a toolbar, one description row for each of three linked-account
 * types, and rows that hand taps to the presenter. The presenter is injected in onAttach. The
 * layout is inflated in onCreateView, and onBind sets up fields and click methods. The presenter
 * gets this fragment as its view in onActivityCreated, so the presenter can call the show*Account
 * methods once accounts load. Sign-out is the only action that asks for confirmation before it
 * reaches the presenter.
 */
package com.zenmelio.steller.ui.profile.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class UserSettingsListFragment extends NavigatingFragment {
    /**
     * Filled by the inject call in onAttach. getPresenter returns this same instance to
     * NavigatingFragment.
     */
    @Inject
    UserSettingsListPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Null until onBind binds the layout. The show*Account methods write to these three views, so
     * they must run only while the views are bound.
     */
    @BindView(R.id.facebook_description_tv)
    TextView facebookDescription;

    @BindView(R.id.twitter_description_tv)
    TextView twitterDescription;

    @BindView(R.id.instagram_description_tv)
    TextView instagramDescription;

    public static UserSettingsListFragment newInstance() {
        return new UserSettingsListFragment();
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection runs here so that presenter is set before onActivityCreated and any click
        // handler use it. FragmentModule receives this fragment.
        StellerApp.component(context)
                .userSettings(new FragmentModule(this))
                .inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();
        // Create the view
        return inflater.inflate(R.layout.fragment_user_settings, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Setup view
        presenter.setView(this);
    }

    @Override
    public Unbinder onBind(View view) {
        // Fills toolbar and the three description fields and attaches the @OnClick methods. The
        // returned Unbinder undoes all of this.
        Unbinder unbinder = ButterKnife.bind(this, view);
        // The cast requires the host activity to be an AppCompatActivity; any other host throws
        // ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        activity.setSupportActionBar(toolbar);

        ActionBar actionBar = activity.getSupportActionBar();
        // getSupportActionBar can return null, so the title and up-arrow settings apply only when
        // a bar exists.
        if (actionBar != null) {
            actionBar.setTitle(R.string.user_settings);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        return unbinder;
    }

    /**
     * A null account means no account of this type was found, so the row shows the not_connected
     * string instead of a description. The Twitter and Instagram methods below follow the same
     * rule.
     */
    public void showFacebookAccount(LinkedAccount account) {
        if (account != null) {
            facebookDescription.setText(account.getDescription());
        } else {
            facebookDescription.setText(R.string.not_connected);
        }
    }

    public void showTwitterAccount(LinkedAccount account) {
        if (account != null) {
            twitterDescription.setText(account.getDescription());
        } else {
            twitterDescription.setText(R.string.not_connected);
        }
    }

    public void showInstagramAccount(LinkedAccount account) {
        if (account != null) {
            instagramDescription.setText(account.getDescription());
        } else {
            instagramDescription.setText(R.string.not_connected);
        }
    }

    /**
     * Each click method only forwards to the presenter method of the same name, which decides
     * where to navigate.
     */
    @OnClick(R.id.liked_stories_tv)
    public void onLikedStoriesClick() {
        presenter.onLikedStoriesClick();
    }

    @OnClick(R.id.facebook_row)
    public void onFacebookClick() {
        presenter.onFacebookClick();
    }

    @OnClick(R.id.twitter_row)
    public void onTwitterClick() {
        presenter.onTwitterClick();
    }

    @OnClick(R.id.instagram_row)
    public void onInstagramClick() {
        presenter.onInstagramClick();
    }

    @OnClick(R.id.notifications_tv)
    public void onNotificationsClick() {
        presenter.onNotificationsClick();
    }

    @OnClick(R.id.change_password_tv)
    public void onChangePasswordClick() {
        presenter.onChangePasswordClick();
    }

    @OnClick(R.id.about_tv)
    public void onAboutClick() {
        presenter.onAboutClick();
    }

    /**
     * The negative button has a null listener, so Cancel just closes the dialog. Only the positive
     * button reaches presenter.onSignOutClick.
     */
    @OnClick(R.id.sign_out_btn)
    public void onSignOutClick() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.confirm_signout)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.sign_out, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onSignOutClick();
                    }
                })
                .show();
    }
}
