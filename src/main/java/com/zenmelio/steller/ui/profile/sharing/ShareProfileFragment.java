/*
 * Screen that previews the user's shareable landscape image above a share button. onAttach injects
 * the preview presenter and the Glide request manager, onBind binds the views and installs the
 * toolbar as the action bar, and onActivityCreated attaches this fragment to the presenter.
 * showUser loads the image and enables the button, showSharing opens ShareProfileDialog as a child
 * fragment, and button clicks go back to the presenter. Activity results are passed down to child
 * fragments, so an open dialog also receives them.
 */
package com.zenmelio.steller.ui.profile.sharing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import javax.inject.Inject;

public class ShareProfileFragment extends NavigatingFragment {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.share_img) ImageView shareImage;
    @BindView(R.id.share_btn) Button shareButton;

    @Inject ShareProfilePreviewPresenter presenter;
    @Inject RequestManager glideManager;

    /* Construction */

    public static ShareProfileFragment newInstance() {
        // The arguments bundle stays empty because the fragment takes no inputs.
        Bundle args = new Bundle();

        ShareProfileFragment fragment = new ShareProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /* Fragment */

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        StellerApp.component(context).shareProfile(new FragmentModule(this)).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        super.onCreateView();
        return inflater.inflate(R.layout.fragment_share_profile, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.setView(this);
    }

    @Override
    public Unbinder onBind(View view) {
        Unbinder unbinder = ButterKnife.bind(this, view);

        // The cast assumes the host is an AppCompatActivity; any other host makes this throw
        // ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);

        ActionBar bar = activity.getSupportActionBar();
        // getSupportActionBar can return null, so the title and up arrow are set only when a bar
        // exists.
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(true);
            bar.setDisplayHomeAsUpEnabled(true);
        }
        return unbinder;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child fragment, including an open ShareProfileDialog, receives the same result,
        // which in the dialog's case is then handed to its presenter.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    /* View */

    public void showUser(User user) {
        // DiskCacheStrategy.ALL keeps both the downloaded original and the transformed image in
        // Glide's disk cache.
        glideManager.load(user.getLandscapeShareImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(shareImage);
        shareButton.setEnabled(true);
    }

    public void showSharing(User user) {
        // Showing the dialog through the child fragment manager ties it to this fragment, which is
        // how onActivityResult above can reach it.
        ShareProfileDialog.newInstance(user).show(getChildFragmentManager(), null);
    }

    /* Click handlers */

    @OnClick(R.id.share_btn)
    public void onClickShare() {
        presenter.onClickShare();
    }

}
