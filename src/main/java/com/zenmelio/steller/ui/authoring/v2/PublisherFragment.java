/*
 * Hosts a publishing screen and sends back presses to its presenter. On attach it takes its
 * presenter from the activity's Authoring2Component, looks up a parent that implements Listener,
 * and registers itself as the presenter's view; the presenter then reaches the listener through
 * getListener. The layout is inflated in onCreateView, and its views are bound in onBind through
 * ButterKnife.
 */
package com.zenmelio.steller.ui.authoring.v2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenmelio.common.di.Components;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.BackButtonHandler;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.NavigatingFragment;

import javax.inject.Inject;

public class PublisherFragment extends NavigatingFragment implements BackButtonHandler {
    @BindView(R.id.publish_cover_img) ImageView cover;
    @BindView(R.id.publish_cover_progress) ProgressBar coverProgressBar;
    @BindView(R.id.publish_progress) ProgressBar progressBar;
    @BindView(R.id.publish_status_tv) TextView status;
    @BindView(R.id.publish_story_btn) Button publishButton;

    /**
     * Set by injection in onAttach and null before that.
     */
    @Inject PublisherPresenter presenter;
    /**
     * Parent looked up in onAttach; PublisherPresenter checks it for null before use.
     */
    private Listener listener;

    public static PublisherFragment newInstance() {
        return new PublisherFragment();
    }

    public Listener getListener() {
        return listener;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come before setView, which dereferences presenter.
        Components.get(getActivity(), Authoring2Component.class).inject(this);
        // The listener is in place before the presenter gets this view, so a back press can always
        // read it.
        this.listener = Fragments.getParent(this, Listener.class);
        presenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_publisher2, container, false);
    }

    @Override
    public Unbinder onBind(View view) {
        // The returned Unbinder nulls the bound view fields again when unbind is called.
        return ButterKnife.bind(this, view);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onBackPressed() {
        // The presenter always returns true, so the back press never falls through to default
        // handling.
        return presenter.onBackPressed();
    }

    /**
     * Implemented by a parent fragment or activity that acts when publishing is cancelled.
     */
    public interface Listener {
        void onCancelPublish();
    }
}
