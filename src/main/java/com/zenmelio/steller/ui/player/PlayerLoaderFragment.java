/*
 * Fetches a story by the id in its arguments. Once showStory receives the story, it replaces the
 * progress indicator with a child player fragment. Stories above version 4 go to the v5 player
 * with just the id; the others go to the v4 player with the loaded story. This fragment answers
 * the v4 player's story-change callbacks by navigating up.
 */
package com.zenmelio.steller.ui.player;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.RequestManager;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.player.view_pager.StoryChangeListener;

import javax.inject.Inject;

/**
 * Loads a story known only by its id, then plays it in the player its version asks for: the v5
 * player above version 4, else the v4 player, which gets the loaded story.
 */
public class PlayerLoaderFragment extends NavigatingFragment implements StoryChangeListener {

    private static final String STORY_ID_ARG = "story_id";

    @Inject
    PlayerLoadingPresenter presenter;

    /**
     * Injected with the player's other fragments; the loader itself loads no images.
     */
    @Inject
    RequestManager glideManager;

    private long storyId;

    /**
     * The id travels in the arguments bundle so it survives the system recreating the fragment.
     */
    public static PlayerLoaderFragment newInstance(long storyId) {
        Bundle args = new Bundle();
        args.putLong(STORY_ID_ARG, storyId);
        PlayerLoaderFragment fragment = new PlayerLoaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come first: presenter is null until the component fills it, and the lines
        // below use it.
        StellerApp.component(context)
                .player(new FragmentModule(this))
                .inject(this);
        storyId = getArguments().getLong(STORY_ID_ARG);
        presenter.setView(this);
        presenter.onAttach(storyId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();
        return inflater.inflate(R.layout.fragment_player_loader, container, false);
    }

    public void showStory(Story story) {
        // getView is used directly, so this must only be called while the view exists, after
        // onCreateView.
        getView().findViewById(R.id.progress).setVisibility(View.GONE);
        Fragment player;
        // Version 5 or higher picks the v5 player; version 4 and below pick the v4 player.
        if (story.getVersion() > 4) {
            player = com.zenmelio.steller.ui.player.v5.PlayerFragment.newInstance(story.getId(), null);
        } else {
            PlayerFragment playerFragment = PlayerFragment.newInstance(story.getId(), null, story);
            // The v4 player only plays the story its listener reports as active.
            playerFragment.setEndOfStoryListener(this);
            player = playerFragment;
        }
        // replace removes any player already in the container. commit runs asynchronously, so the
        // child appears on a later main-thread pass.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, player)
                .commit();
    }

    @Override
    public void onStoryEnded() {
        // Both the end of the story and a request for the previous story leave this screen, since
        // the loader holds only one story.
        up();
    }

    @Override
    public void goToPrevious() {
        up();
    }

    @Override
    public long getActiveStoryID() {
        return storyId;
    }
}
