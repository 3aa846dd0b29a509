/*
 * Bottom-sheet dialog that lists share targets for one user in a grid. newInstance stores the user
 * in the arguments; onAttach injects the presenter and creates the adapter, onBind wires the
 * adapter and grid layout to the views, and onActivityCreated hands the user to the presenter.
 * Share-item taps and activity results are passed to ShareProfilePresenter, and onUnbind cuts the
 * adapter's listener link back to this dialog.
 */
package com.zenmelio.steller.ui.profile.sharing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.MoreMath;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.ui.common.RxBottomSheetDialogFragment;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.sharing.ShareAdapter;
import com.zenmelio.steller.ui.sharing.ShareItemView;

import javax.inject.Inject;

public class ShareProfileDialog extends RxBottomSheetDialogFragment
        implements ShareItemView.Listener
{
    private static final String USER_PARAM = "user";

    @BindView(R.id.share_recycler) RecyclerView recycler;
    @BindView(R.id.share_title_tv) TextView title;

    /**
     * Minimum width in pixels of one share cell; getSpanCount divides the screen width by it to
     * choose the number of columns.
     */
    @BindDimen(R.dimen.min_share_item_width) int minShareItemWidth;

    @Inject ShareProfilePresenter presenter;

    private ShareAdapter adapter;

    /* Construction */

    public static ShareProfileDialog newInstance(User user) {
        Bundle args = new Bundle();
        // Storing the User in the arguments lets a recreated dialog read the same user again in
        // onActivityCreated.
        args.putParcelable(USER_PARAM, user);

        ShareProfileDialog fragment = new ShareProfileDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /* ShareProfileDialog */

    public ShareAdapter getAdapter() {
        return adapter;
    }

    /* Fragment */

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here so the presenter is set before onActivityCreated or
        // onActivityResult use it; the adapter is also created here, before onBind needs it.
        StellerApp.component(context).shareProfile(new FragmentModule(this)).inject(this);
        adapter = new ShareAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_share, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base class handles the result first, then the presenter receives the same request
        // code, result code and data.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Construct page from arguments
        User user = getArguments().getParcelable(USER_PARAM);
        // The view is attached before the presenter receives the user in onCreate.
        presenter.setView(this);
        presenter.onCreate(user);
    }

    @Override
    public Unbinder onBind(View view) {
        Unbinder unbinder = ButterKnife.bind(this, view);
        // The adapter reports taps on share items back to onShareClick through this listener.
        adapter.setListener(this);
        recycler.setAdapter(adapter);
        title.setText(R.string.share_profile);

        // Setup grid layout after we have UI
        int spanCount = getSpanCount();

        GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
        recycler.setLayoutManager(manager);

        // Disable change animations
        SimpleItemAnimator animator = (SimpleItemAnimator) recycler.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        return unbinder;
    }

    @Override
    public void onUnbind() {
        // Cleared before the base class unbinds, so the adapter keeps no reference to this dialog
        // once its views are released.
        adapter.setListener(null);
        super.onUnbind();
    }

    @Override
    public void onShareClick(ShareItemView view) {
        presenter.onShareClick(view.getItem());
    }

    /* Private */

    private int getSpanCount() {
        // Example: a 1080-pixel-wide screen with a 240-pixel minimum gives 1080 / 240 = 4 columns
        // by integer division; a quotient below 1 is raised to 1 and one above 5 is cut to 5, so a
        // 2000-pixel screen with that minimum gets 5.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        return MoreMath.clamp(screenWidth / minShareItemWidth, 1, 5);
    }
}
