/*
 * Bottom sheet that lists ways to share one story in a grid and forwards every user action to
 * ShareStoryPresenter. newInstance puts the story id into the arguments; onAttach injects the
 * presenter and creates the adapter; onBind wires the adapter and grid into the bound
 * RecyclerView; onActivityCreated attaches the view to the presenter and starts it with the story
 * id. Row taps, activity results and resume are passed on to the presenter, which can reach the
 * list through getAdapter.
 */
package com.zenmelio.steller.ui.sharing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.zenmelio.steller.ui.common.RxBottomSheetDialogFragment;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import javax.inject.Inject;

public class ShareStoryDialog extends RxBottomSheetDialogFragment implements ShareItemView.Listener {

    private static final String STORY_ID_PARAM = "STORY_ID";

    @Inject
    ShareStoryPresenter presenter;

    @BindView(R.id.share_recycler)
    RecyclerView recycler;

    @BindDimen(R.dimen.min_share_item_width)
    int minShareItemWidth;

    private ShareAdapter adapter;

    /**
     * The dialog must be created here, because onActivityCreated reads the id from the arguments
     * that only this factory sets.
     */
    public static ShareStoryDialog newInstance(long storyId) {
        final Bundle args = new Bundle();
        args.putLong(STORY_ID_PARAM, storyId);
        final ShareStoryDialog dialog = new ShareStoryDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public ShareAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and the adapter come first, because onBind and onActivityCreated both use
        // them.
        StellerApp.component(getContext()).share(new FragmentModule(this)).inject(this);
        adapter = new ShareAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_share, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Bundle args = getArguments();
        // getLong yields 0 if the key is absent.
        final long storyId = args.getLong(STORY_ID_PARAM);
        presenter.setView(this);
        presenter.onCreate(storyId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onShareClick(ShareItemView view) {
        presenter.onShareClick(view.getItem());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public Unbinder onBind(View view) {
        final Unbinder result = ButterKnife.bind(this, view);
        adapter.setListener(this);
        recycler.setAdapter(adapter);
        final int spanCount = getSpanCount();
        final GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
        recycler.setLayoutManager(manager);
        ((SimpleItemAnimator) recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        return result;
    }

    @Override
    public void onUnbind() {
        // The listener is dropped before the base unbinding, so the adapter keeps no link to this
        // dialog.
        adapter.setListener(null);
        super.onUnbind();
    }

    private int getSpanCount() {
        int width = getResources().getDisplayMetrics().widthPixels;
        // Fits as many minimum-width items across the screen as it allows, kept between 1 and 5: a
        // 1080 px screen with a 200 px minimum gives 5, while a 150 px result of 0 is raised to 1.
        return MoreMath.clamp(width / minShareItemWidth, 1, 5);
    }
}
