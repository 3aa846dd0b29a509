/*
 * Shows the local invite page, whose SMS and email buttons pass straight to the presenter.
 * onAttach injects the presenter through the friend-finding subcomponent, and onCreateView
 * inflates the layout and binds the buttons. onActivityCreated then hands the fragment to the
 * presenter, which uses it to read strings and start the compose activities.
 */
package com.zenmelio.steller.ui.friends;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import javax.inject.Inject;

public class FindFriendsLocalFragment extends NavigatingFragment {

    @Inject FindFriendsLocalPresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        StellerApp.component(context)
                .findFriends(new FragmentModule(this))
                .inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both invite handlers in the presenter call into this fragment, so this reference must be
        // set before either button is pressed.
        presenter.setView(this);
    }

    @Override
    protected FindFriendsLocalPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_find_friends_local, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.sms_btn)
    void onClickSmsButton() {
        presenter.onInviteViaSms();
    }

    @OnClick(R.id.email_btn)
    void onClickEmailButton() {
        presenter.onInviteViaEmail();
    }
}
