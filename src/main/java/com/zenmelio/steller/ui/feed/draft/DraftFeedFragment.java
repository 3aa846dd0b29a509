/*
 * Shows the user's drafts in a grid and relays user actions to DraftFeedPresenter. onAttach
 * injects the presenter, builds the adapter with an empty-state placeholder and finds a parent
 * Listener. onBind then wires the create-story button to a coordinator that follows the recycler.
 * Item views report cover and edit taps back to this fragment through DraftFeedItemListener: cover
 * taps go to the presenter, and edit taps go up to the parent as a draft id. Permission results
 * are forwarded to the presenter so its pending storage check can finish.
 */
package com.zenmelio.steller.ui.feed.draft;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.common.feed.IdentifiableFeedAdapter;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.db.draft.Draft;
import com.zenmelio.steller.ui.common.FloatingActionButtonCoordinator;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.feed.DefaultEmptyPlaceholder;
import com.zenmelio.steller.ui.feed.GridFeedFragment;

import javax.inject.Inject;

public class DraftFeedFragment
    extends GridFeedFragment<Draft> implements DraftFeedItemListener
{
    @Inject DraftFeedPresenter presenter;

    @BindView(R.id.create_story_btn) ImageButton createStoryButton;

    private Listener listener;
    private IdentifiableFeedAdapter<Draft> adapter;
    private FloatingActionButtonCoordinator buttonCoordinator;

    public DraftFeedFragment() {
    }

    public static DraftFeedFragment newInstance() {
        final DraftFeedFragment fragment = new DraftFeedFragment();

        final Bundle arguments = new Bundle();
        // Stores the value 2 under the FEED_SPACING_DP key in the fragment arguments; whatever
        // reads these arguments must use the same key.
        arguments.putInt("FEED_SPACING_DP", 2);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Implemented by the parent found in onAttach; it receives the id of the draft whose edit
     * button was tapped.
     */
    public interface Listener {
        void onEditDraft(long draftId);
    }

    @Override
    public IdentifiableFeedAdapter<Draft> getAdapter() {
        return adapter;
    }

    @Override
    protected DraftFeedPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // getPresenter returns null until this inject call has run, so injection has to happen
        // here, at attach time.
        StellerApp.component(context)
                .draftFeed(new FragmentModule(this))
                .inject(this);

        final String noMadeStories = context.getString(R.string.no_drafts);
        // The binder from getBinder is handed to the adapter, so every item view is wired to this
        // fragment when it is initialised.
        this.adapter = new IdentifiableFeedAdapter<>(getBinder(),
                new DefaultEmptyPlaceholder(noMadeStories), R.layout.feed_item_draft);
        // onEditClick calls listener without a null check, so a parent implementing Listener has
        // to be found here.
        this.listener = Fragments.getParent(this, Listener.class);
    }

    @Override
    public Unbinder onBind(final View view) {
        final Unbinder unbinder = ButterKnife.bind(this, view);
        // Created per view binding because it holds the current recycler and button; onUnbind
        // releases it.
        buttonCoordinator = new FloatingActionButtonCoordinator(getRecycler(), createStoryButton);
        createStoryButton.setVisibility(View.VISIBLE);
        return unbinder;
    }

    @Override
    public void onUnbind() {
        // The coordinator is null after this, and onToolbarStateChanged dereferences it, so
        // toolbar changes may only arrive while a view is bound.
        buttonCoordinator.onUnbind();
        buttonCoordinator = null;
        super.onUnbind();
    }

    @Override
    public void onToolbarStateChanged(boolean visible) {
        if(visible) {
            buttonCoordinator.show();
        } else {
            buttonCoordinator.hide();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the PermissionsHandler created by the presenter's onCreateStory can receive
        // the outcome.
        presenter.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @OnClick(R.id.create_story_btn)
    public void onClickCreateStory(){
        presenter.onCreateStory();
    }

    public void onCoverClick(final DraftFeedItemView view) {
        presenter.onCoverClick(view.getDraft(), view.getCover());
    }

    public void onEditClick(final DraftFeedItemView view) {
        // Only the draft id reaches the parent; editing is handled outside this fragment.
        listener.onEditDraft(view.getDraft().getId());
    }

    private FeedAdapter.FeedItemViewBinder<Draft> getBinder() {
        // initialize attaches this fragment as the listener and bind shows a draft. Both cast to
        // DraftFeedItemView, so the feed_item_draft layout given in onAttach must inflate that
        // type.
        return new FeedAdapter.FeedItemViewBinder<Draft>() {
            @Override
            public void initialize(View view, int position) {
                ((DraftFeedItemView) view).setFeedItemListener(DraftFeedFragment.this);
            }

            @Override
            public void bind(View view, Draft item) {
                ((DraftFeedItemView) view).show(item);
            }
        };
    }
}
