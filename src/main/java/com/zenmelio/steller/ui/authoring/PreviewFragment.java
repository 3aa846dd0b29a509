/*
 * Shows a full-screen preview of the current draft in a StoryPager, framed by a top bar with a
 * page counter and a bottom bar with back and publish buttons. User and pager events go to
 * PreviewPresenter, which calls back into the fragment to size the pager, pad the bars and
 * configure the pager after the first layout has been measured. Back and publish requests end at
 * the Listener of the enclosing fragment, which is looked up on attach.
 */
package com.zenmelio.steller.ui.authoring;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmelio.common.di.Components;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.draft.Draft;
import com.zenmelio.steller.ui.common.Dimension;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.Views;
import com.zenmelio.steller.ui.player.pager.StoryPager;
import com.zenmelio.steller.ui.player.pager.StoryPagerAdapter;

import javax.inject.Inject;

public class PreviewFragment extends NavigatingFragment implements StoryPager.Listener {
    /**
     * Implemented by the enclosing fragment; the back button, a swipe down and the publish button
     * all reach it through the presenter rather than directly.
     */
    public interface Listener {
        void onBack();
        void onPublish();
    }

    @BindView(R.id.preview_root)
    RelativeLayout root;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.page_number_text)
    TextView pageNumberText;
    @BindView(R.id.bottom_bar)
    LinearLayout bottomBar;
    @BindView(R.id.pager)
    StoryPager pager;

    /**
     * Resolved in onAttach, so it is only available from attach onwards; the presenter reads it
     * through getListener on each click.
     */
    private Listener listener;

    @Inject
    PreviewPresenter presenter;

    public Listener getListener() {
        return listener;
    }

    public static PreviewFragment newInstance() {
        return new PreviewFragment();
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to happen here, before onActivityCreated and onResume use the presenter.
        Components.get(getActivity(), AuthoringComponent.class).inject(this);
        listener = Fragments.getParent(this, Listener.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();
        return inflater.inflate(R.layout.fragment_preview, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs before onResume, so the presenter has its view and a fresh laidOut signal before it
        // subscribes to that signal in its own onResume.
        presenter.setView(this);
    }

    @Override
    public Unbinder onBind(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        Views.onFirstLayout(root, () -> {
            // The layout callback can arrive after the views have been unbound and root cleared,
            // so it stops here instead of measuring views that are gone.
            if (root == null) {
                return;
            }
            int width = root.getWidth();
            // The pager may only use the space between the bars, e.g. a 1920-pixel root with a
            // 150-pixel top bar and a 200-pixel bottom bar leaves 1570.
            int height = root.getHeight() - topBar.getHeight() - bottomBar.getHeight();
            presenter.onLayout(width, height);
        });
    }

    @Override
    public void onUnbind() {
        // Stop receiving pager callbacks before the views are unbound
        pager.setStoryPagerListener(null);
        super.onUnbind();
    }

    public void setPagerActive(boolean active) {
        pager.setActive(active);
    }

    public void setPagerDimensions(Dimension size) {
        // The existing layout params are changed in place, and requestLayout is what makes the new
        // size take effect.
        ViewGroup.LayoutParams lp = pager.getLayoutParams();
        lp.width = size.width;
        lp.height = size.height;
        pager.requestLayout();
    }

    public void setToolbarPadding(int leftPadding, int topPadding) {
        // The left value pads both horizontal sides and the top value pads both vertical sides, so
        // each bar stays centred over the narrower pager.
        topBar.setPadding(leftPadding, topPadding, leftPadding, topPadding);
        bottomBar.setPadding(leftPadding, topPadding, leftPadding, topPadding);
    }

    public void configurePager(Draft draft) {
        StoryPagerAdapter adapter = new StoryPagerAdapter(draft);
        // The presenter creates each page's layout item for this adapter.
        adapter.setDataSource(presenter);
        // The listener is set before the adapter so page-change callbacks fired while the adapter
        // is installed reach the page counter.
        pager.setStoryPagerListener(this);
        pager.setStoryPagerAdapter(adapter);
        // Always starts on the first page, without animation, whenever the pager is configured
        // again after a resume.
        pager.setCurrentPage(0, false);
    }

    @OnClick(R.id.back_btn)
    public void onBackClick() {
        presenter.onBackClick();
    }

    @OnClick(R.id.publish_btn)
    public void onClickPublish() {
        presenter.onPublishClick();
    }

    // StoryPager.Listener methods

    @Override
    public void onSwipeDown() {
        presenter.onBackClick();
    }

    @Override
    public void onNextTapped() {
        pager.tryLoadNext();
    }

    @Override
    public void onPreviousTapped() {
        pager.tryLoadPrevious();
    }

    @Override
    public void onDoubleTap() {

    }

    @Override
    public void onPausePlaying() {

    }

    @Override
    public void onResumePlaying() {

    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onCurrentPageChanged(int currentPagePosition, int totalPageCount) {
        // Positions are zero-based, so position 0 of 5 pages shows "1 / 5".
        pageNumberText.setText(String.format("%d / %d", currentPagePosition + 1, totalPageCount));
    }
}
