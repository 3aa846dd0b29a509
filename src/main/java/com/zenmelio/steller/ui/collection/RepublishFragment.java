/*
 * Shows the collections a story can be republished into and passes the user's choice to
 * RepublishPresenter. onAttach injects the fragment and hands the story id from the arguments to
 * the presenter, and onActivityCreated registers the fragment as the presenter's view. The
 * presenter then calls setLoading and show, which adds a child CollectionFeedFragment. Tapping
 * done reads that feed's selection and sends it back to the presenter.
 */
package com.zenmelio.steller.ui.collection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.feed.collection.CollectionFeedFragment;

import java.util.HashSet;

import javax.inject.Inject;

public class RepublishFragment extends NavigatingFragment {

    private static final String STORY_ID_ARG = "story_id";
    /**
     * onClickDone finds the child feed that show added only by this tag, so both places must use
     * the same value.
     */
    private static final String COLLECTION_FEED_FRAGMENT_TAG = "collection_feed_fragment";

    @Inject
    RepublishPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.feed_overlay)
    View overlay;
    @BindView(R.id.done_btn)
    Button doneButton;
    @OnClick(R.id.done_btn)
    public void onClickDone() {
        // Get the selected collection ids in feed
        CollectionFeedFragment feedFragment =
                (CollectionFeedFragment)getChildFragmentManager().findFragmentByTag(COLLECTION_FEED_FRAGMENT_TAG);
        // Until show has added the feed, a tap on done does nothing.
        if (feedFragment != null) {
            presenter.onClickDone(feedFragment.getAdapter().getSelection());
        }
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    /**
     * The story id travels in the arguments bundle, which Android keeps and hands back when it
     * recreates the fragment.
     */
    public static RepublishFragment newInstance(long storyId) {
        Bundle args = new Bundle();
        args.putLong(STORY_ID_ARG, storyId);
        RepublishFragment republishFragment = new RepublishFragment();
        republishFragment.setArguments(args);
        return republishFragment;
    }

    /**
     * INVISIBLE keeps the progress bar and overlay in the layout, and disabling done blocks
     * another submit while a request is in flight.
     */
    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        overlay.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        doneButton.setEnabled(!loading);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection must come before the next call, because presenter stays null until inject
        // runs; getArguments is null, and the call throws, if the fragment was not made through
        // newInstance.
        StellerApp.component(context)
                .republish(new FragmentModule(this))
                .inject(this);

        // Forward to presenter
        presenter.onAttach(getArguments().getLong(STORY_ID_ARG));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();
        View fragmentView = inflater.inflate(R.layout.fragment_republish, container, false);
        // Binds the views before returning them, since setLoading and the click handler use these
        // fields.
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter only gets its view here, after the layout is inflated and bound, so its
        // later setLoading calls find the views in place.
        presenter.setView(this);
    }

    public void show(long userId, HashSet<Long> collectionIds) {
        FragmentManager fragmentManager = getChildFragmentManager();
        // The tag check keeps a repeat call, or a recreated fragment whose child manager restored
        // the feed, from adding a second feed; the collection ids reach the feed only when it is
        // first created.
        if (fragmentManager.findFragmentByTag(COLLECTION_FEED_FRAGMENT_TAG) == null) {
            CollectionFeedFragment collectionFeedFragment =
                    CollectionFeedFragment.newRepublishStoryInstance(userId, collectionIds);
            fragmentManager.beginTransaction()
                    .add(R.id.collection_feed, collectionFeedFragment, COLLECTION_FEED_FRAGMENT_TAG)
                    .commit();
        }
    }

}
