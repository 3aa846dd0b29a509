/*
 * Shows the find-friends view for one linked account type: either a connect panel with a
 * permission text and link button, or a child user-feed fragment. newInstance stores the type and
 * title as arguments, onAttach injects the presenter and onCreateView binds the views.
 * onActivityCreated then reads the arguments, builds the feed fragment and hands control to the
 * presenter. The presenter calls back into the show, hide and progress methods, while link clicks,
 * activity results and feed errors flow from here to the presenter.
 */
package com.zenmelio.steller.ui.friends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.service.user.LinkedAccount;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.feed.user.UserFeedFragment;
import com.zenmelio.steller.ui.feed.user.UserFeedListener;

import javax.inject.Inject;

public class FindFriendsSocialFragment extends NavigatingFragment implements UserFeedListener {

    private static final String ACCOUNT_TYPE_PARAM = "ACCOUNT_TYPE";
    private static final String TITLE_PARAM = "TITLE";
    /**
     * The tag lets the child feed fragment be found again, so it is added or removed only once.
     */
    private static final String USER_FEED_FRAGMENT_TAG = "user_feed";

    @BindView(R.id.connect_view)
    View connectView;
    @BindView(R.id.permission_tv)
    TextView permissionTextView;
    @BindView(R.id.link_btn)
    Button connectButton;
    @BindView(R.id.feed_frame)
    FrameLayout feedFrame;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @Inject FindFriendsSocialPresenter presenter;

    private LinkedAccount.Type accountType;
    private String title;
    private UserFeedFragment userFeedFragment;

    public static FindFriendsSocialFragment newInstance(LinkedAccount.Type accountType, String title) {
        Bundle args = new Bundle();
        args.putSerializable(ACCOUNT_TYPE_PARAM, accountType);
        args.putString(TITLE_PARAM, title);
        FindFriendsSocialFragment fragment = new FindFriendsSocialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FindFriendsSocialPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter is injected here, before any later lifecycle step that uses it.
        StellerApp.component(context).findFriends(new FragmentModule(this)).inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Arguments are read here rather than in onCreateView because the text views bound there
        // must already exist when their labels are set from the title.
        Bundle args = getArguments();
        accountType = (LinkedAccount.Type) args.getSerializable(ACCOUNT_TYPE_PARAM);
        // A new feed fragment is created on every activity creation, but it is attached only
        // later, by showUserFeedFragment.
        userFeedFragment = UserFeedFragment.newFriendsInstance(accountType);
        title = args.getString(TITLE_PARAM);
        permissionTextView.setText(getString(R.string.find_friends_social_permission, title));
        connectButton.setText(getString(R.string.connect_to_account, title));

        // setView must come before onActivityCreated, because the presenter immediately calls
        // showUserFeedFragment on the view.
        presenter.setView(this);
        presenter.onActivityCreated();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();
        View view = inflater.inflate(R.layout.fragment_find_friends_social, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onUserFeedError(Throwable error) {
        presenter.onUserFeedError(error);
    }

    @OnClick(R.id.link_btn)
    void onConnectClick() {
        presenter.onLink(accountType);
    }

    public String getTitle() {
        return title;
    }

    public void showUserFeedFragment() {
        // The feed fragment is added only when no fragment carries the tag, which prevents a
        // second copy in feed_frame if this method runs again.
        if (getChildFragmentManager().findFragmentByTag(USER_FEED_FRAGMENT_TAG) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.feed_frame, userFeedFragment, USER_FEED_FRAGMENT_TAG).commit();
        }
        connectView.setVisibility(View.GONE);
        feedFrame.setVisibility(View.VISIBLE);
    }

    public void hideUserFeedFragment() {
        if (getChildFragmentManager().findFragmentByTag(USER_FEED_FRAGMENT_TAG) != null) {
            // The fragment is looked up by tag rather than through userFeedFragment, so the
            // attached one is removed even when the field now holds a newer instance.
            getChildFragmentManager().beginTransaction().remove(getChildFragmentManager().findFragmentByTag(USER_FEED_FRAGMENT_TAG)).commit();
        }
        connectView.setVisibility(View.VISIBLE);
        feedFrame.setVisibility(View.GONE);
    }

    public void showProgressDialog() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressDialog() {
        // INVISIBLE, not GONE, keeps the bar's space in the layout, so surrounding views do not
        // shift when progress ends.
        progressBar.setVisibility(View.INVISIBLE);
    }

    public void showError(String title, String message) {
        // The dialog cannot be cancelled by back or outside taps; its OK button does nothing
        // beyond the default dismissal.
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
                })
                .setCancelable(false)
                .show();
    }
}
