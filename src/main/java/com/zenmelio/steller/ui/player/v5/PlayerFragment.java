/*
 * Shows one story as a scrolling list of elements under a like, comment, collections and share
 * bar, and plays the story's soundtrack while the screen is resumed. onAttach injects the
 * presenter and navigator, builds the adapter and asks the presenter to load the story named in
 * the arguments. The remaining public methods update the list, the counters, the like icon, the
 * soundtrack and the share dialog. The adapter outlives the view: it is attached in onResume and
 * detached in onUnbind. The playable manager lives from onResume to onPause, and the soundtrack
 * player lives until onDestroy.
 */
package com.zenmelio.steller.ui.player.v5;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmelio.common.ui.Thumbnail;
import com.zenmelio.common.utils.AbbreviatedNumberFormat;
import com.zenmelio.common.utils.BackButtonHandler;
import com.zenmelio.common.utils.Colors;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.ui.authoring.v2.element.ServiceContext;
import com.zenmelio.steller.ui.common.FragmentNavigator;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;
import com.zenmelio.steller.ui.common.view.video.PlayableManager;
import com.zenmelio.steller.ui.sharing.ShareStoryDialog;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlayerFragment extends NavigatingFragment implements BackButtonHandler, PlayerAdapter.Listener {
    private static final String STORY_ID_ARG = "story_id";
    private static final String THUMBNAIL_ARG = "thumbnail";
    private static final Logger logger = LoggerFactory.getLogger(PlayerFragment.class);

    @BindView(R.id.player_rv)
    RecyclerView playerRecyclerView;

    @BindView(R.id.player_like_button)
    ImageButton likeButton;

    @BindView(R.id.player_like_count)
    TextView likeCountText;

    @BindView(R.id.player_comment_button)
    ImageButton commentButton;

    @BindView(R.id.player_comment_count)
    TextView commentCountText;

    @BindView(R.id.player_collections_button)
    ImageButton collectionsButton;

    @BindView(R.id.player_collections_count)
    TextView collectionCountText;

    /**
     * Left package-private, like presenter, so the members injector can assign it directly.
     */
    @Inject
    @Nullable
    FragmentNavigator navigator;

    @Inject
    PlayerPresenter presenter;

    private PlayerAdapter adapter;
    private PlayableManager playableManager;
    private AudioPlayer soundtrackPlayer;

    /**
     * Stores the story id and optional thumbnail in the arguments bundle so they survive fragment
     * recreation.
     */
    public static PlayerFragment newInstance(long storyId, @Nullable Thumbnail thumbnail) {
        Bundle args = new Bundle();
        args.putLong(STORY_ID_ARG, storyId);
        args.putParcelable(THUMBNAIL_ARG, thumbnail);
        PlayerFragment fragment = new PlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected PlayerPresenter getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();
        return inflater.inflate(R.layout.fragment_player_v5, container, false);
    }

    @Override
    public Unbinder onBind(View rootView) {
        return ButterKnife.bind(this, rootView);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come first, because presenter and navigator are null until it runs and
        // both the setView call and the adapter use them.
        StellerApp.component(context).player(new FragmentModule(this)).inject(this);
        presenter.setView(this);

        adapter = new PlayerAdapter(navigator, this);

        long storyId = getArguments().getLong(STORY_ID_ARG);
        // The fragment must be created through newInstance, since the arguments are read here
        // without a null check.
        presenter.onCreate(storyId);
    }

    @Override
    public void onUnbind() {
        // Detaching the adapter unregisters the RecyclerView from it; the adapter is kept across
        // view recreation and reattached in onResume.
        playerRecyclerView.setAdapter(null);
        super.onUnbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        playerRecyclerView.setAdapter(adapter);
        // A new manager is made on each resume for the current list and released in onPause, so it
        // is null while paused.
        playableManager = new PlayableManager(playerRecyclerView);
        if (soundtrackPlayer != null) {
            soundtrackPlayer.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Relies on onResume having created the manager.
        playableManager.release();
        playableManager = null;
        if (soundtrackPlayer != null) {
            soundtrackPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Frees the MediaPlayer, which is not reused after this.
        if (soundtrackPlayer != null) {
            soundtrackPlayer.release();
            soundtrackPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    public void show(List<Story> stories) {
        adapter.setSuggested(stories);
    }

    /**
     * Services are set before the story so that rows bound after setStory see them; the background
     * and counters come from the same story.
     */
    public void showStory(ServiceContext services, Story story) {
        setBackground(story);
        adapter.setServices(services);
        adapter.setStory(story);
        showStoryMetadata(story);
    }


    /**
     * Each counter label is hidden with INVISIBLE when its value is 0 or less, so it keeps its
     * space in the bar and the buttons do not shift.
     */
    public void showStoryMetadata(Story story) {
        likeButton.setSelected(story.isLiked());
        long likeCountValue = story.getLikeCount();
        likeCountText.setVisibility(likeCountValue > 0 ? View.VISIBLE : View.INVISIBLE);
        likeCountText.setText(AbbreviatedNumberFormat.format(likeCountValue, 4));
        long commentCountValue = story.getCommentCount();
        commentCountText.setVisibility(commentCountValue > 0 ? View.VISIBLE : View.INVISIBLE);
        commentCountText.setText(AbbreviatedNumberFormat.format(commentCountValue, 4));
        long collectionCountValue = story.getCollectionCount();
        collectionCountText.setVisibility(collectionCountValue > 0 ? View.VISIBLE : View.INVISIBLE);
        collectionCountText.setText(AbbreviatedNumberFormat.format(collectionCountValue, 4));
    }

    /**
     * A selected button gets the selector drawable, otherwise the plain like icon.
     */
    public void setLikeButtonStyle(boolean isSelected) {
        if (isSelected) {
            likeButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.selector_browse_like));
        } else {
            likeButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_like_24dp));
        }
    }

    @OnClick(R.id.player_like_button)
    public void onLikeClick() {
        presenter.onLikeClick();
    }

    @OnClick(R.id.player_like_count)
    public void onLikeCountClick() {
        presenter.onLikeCountClick();
    }

    /**
     * The comment button and its count share one handler, while like and collections have separate
     * handlers for their counts.
     */
    @OnClick({R.id.player_comment_button, R.id.player_comment_count})
    public void onCommentsClick() {
        presenter.onCommentsClick();
    }

    @OnClick(R.id.player_collections_button)
    public void onCollectionsClick() {
        presenter.onCollectionsClick();
    }

    @OnClick(R.id.player_collections_count)
    public void onCollectionsCountClick() {
        presenter.onCollectionsCountClick();
    }

    @OnClick(R.id.player_share_button)
    public void onShareClick() {
        presenter.onShareClick();
    }

    /**
     * Each call builds a fresh AudioPlayer. If the fragment is not resumed, pause() clears
     * playWhenReady first, so preparation finishes without playing and onResume's start() begins
     * playback later. An IOException from setting the data source is logged and leaves the player
     * unprepared and silent.
     */
    public void playSoundtrack(FileDescriptor fd) {
        try {
            soundtrackPlayer = new AudioPlayer(getContext());
            if (!isResumed()) {
                soundtrackPlayer.pause();
            }
            soundtrackPlayer.setAudio(fd);
        } catch (IOException e) {
            onAudioLoadError(e);
        }
    }

    public void onAudioLoadError(Throwable throwable) {
        logger.warn("Could not load audio", throwable);
    }

    public void setBackground(Story story) {
        // Parses the style's global background color string and paints the list background with
        // it.
        int colorPrimary = Colors.parse(story.getStyle().getGlobal().getBackgroundColor());
        playerRecyclerView.setBackgroundColor(colorPrimary);
    }

    /**
     * Loops a soundtrack and starts it as soon as it has been prepared, unless paused meanwhile.
     */
    private static class AudioPlayer implements MediaPlayer.OnPreparedListener {
        private final MediaPlayer player = new MediaPlayer();
        private final Context context;
        /**
         * Set once onPrepared runs; until then start and pause only record the wanted state in
         * playWhenReady.
         */
        private boolean prepared;
        /**
         * True by default, so audio starts as soon as it is prepared unless pause() is called
         * first.
         */
        private boolean playWhenReady = true;

        public AudioPlayer(Context context) {
            this.context = context;
            player.setOnPreparedListener(this);
            player.setLooping(true);
        }

        /**
         * Preparation is asynchronous; onPrepared fires when it completes and may start playback.
         */
        public void setAudio(FileDescriptor fd) throws IOException {
            player.setDataSource(fd);
            player.prepareAsync();
        }

        public void start() {
            playWhenReady = true;
            if (prepared) {
                player.start();
            }
        }

        public void pause() {
            playWhenReady = false;
            if (prepared) {
                player.pause();
            }
        }

        public void release() {
            player.release();
        }

        @Override
        public void onPrepared(MediaPlayer player) {
            // prepared is set before start() because start only reaches the MediaPlayer when
            // prepared is true.
            prepared = true;
            if (playWhenReady) {
                // Other music is asked to pause just before the soundtrack starts; nothing is
                // broadcast when playback is held back.
                pauseMusicService();
                start();
            }
        }

        private void pauseMusicService() {
            // Broadcasts the music service command action with its command extra set to pause, for
            // any receiver registered for that action.
            Intent intent = new Intent("com.android.music.musicservicecommand");
            intent.putExtra("command", "pause");
            context.sendBroadcast(intent);
        }
    }

    @Override
    public void onFollowClick(FollowButton follow) {
        // Follow clicks from the end page arrive here through the adapter's listener.
        presenter.onFollowClick(follow);
    }

    public void showSharing(long storyId) {
        ShareStoryDialog.newInstance(storyId).show(getChildFragmentManager(), null);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
