/*
 * Keeps at most one playable row of a RecyclerView playing, checking again on every scroll. Each
 * visible child that is a Playable and reports isPlayable gets a visible fraction, its on-screen
 * height divided by its full height. The first fully visible one wins, or else the last partly
 * visible one. The list is searched from the bottom when the last item is fully on screen. The
 * layout manager must be a LinearLayoutManager, and release must be called to stop playback and
 * unhook the scroll listener.
 */
package com.zenmelio.steller.ui.common.view.video;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.zenmelio.common.utils.Pair;
import com.zenmelio.steller.ui.player.v5.element.Playable;

import java.util.ArrayList;
import java.util.List;

public class PlayableManager {

    private final RecyclerView recyclerView;
    private final Rect visibleRect = new Rect();
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            updatePlaying();
        }
    };
    private Playable playingView;

    public PlayableManager(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
        // If the list has not been laid out yet, this returns early and nothing plays until the
        // first scroll.
        updatePlaying();
    }

    public void release() {
        if (playingView != null) {
            playingView.pause();
            playingView = null;
        }
        recyclerView.removeOnScrollListener(scrollListener);
    }

    public void updatePlaying() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // NO_POSITION means no item is laid out, as with an empty adapter, so the current playing
        // view is left as it is.
        if (firstVisibleItem == RecyclerView.NO_POSITION) return;
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        // Collect the visibilities of the playable views.
        List<Pair<Playable, Float>> visibilities = new ArrayList<>();
        for (int i = firstVisibleItem; i <= lastVisibleItem; ++i) {
            View child = layoutManager.findViewByPosition(i);
            if (child instanceof Playable) {
                Playable playable = (Playable) child;
                if (playable.isPlayable()) {
                    visibilities.add(Pair.of(playable, getVisibility(child)));
                }
            }
        }

        // If we are at the bottom of the list, then we are only interested in the views with
        // highest position. Otherwise at the top of the list.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int lastCompletelyVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
        // Example: two fully visible playables A then B at the end of the list become B, A, so B
        // plays instead of A.
        if (lastCompletelyVisibleItem == adapter.getItemCount() - 1) {
            visibilities = Lists.reverse(visibilities);
        }

        // Pick the first fully visible playable view, or else the last partially visible one.
        Playable newPlaying = null;
        for (Pair<Playable, Float> visibility : visibilities) {
            Playable view = visibility.getFirst();
            float percent = visibility.getSecond();
            // Example: fractions 0.3 then 0.6 leave the 0.6 view chosen. Fractions 0.3, 1.0, 1.0
            // stop at the first 1.0. Views with 0 are never chosen.
            if (percent > 0) {
                newPlaying = view;
                if (percent >= 1) break;
            }
        }

        // Pause and play if the playing view changed.
        if (newPlaying != playingView) {
            if (playingView != null) {
                playingView.pause();
                playingView = null;
            }
            if (newPlaying != null) {
                playingView = newPlaying;
                playingView.play();
            }
        }
    }

    private float getVisibility(View view) {
        // A single Rect is reused to avoid allocating on every scroll event. Example: a 400px
        // child with 100px on screen gives 0.25.
        Rect rect = visibleRect;
        view.getGlobalVisibleRect(rect);
        return (float) rect.height() / view.getHeight();
    }
}
