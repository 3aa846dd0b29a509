/*
 * Relays each of the six start and finish callbacks that DefaultItemAnimator makes for adds, moves
 * and removes to every registered Listener, in order of registration. All six relays share one
 * listener list, and each one iterates a copy of it. A listener may therefore add or remove
 * listeners, itself included, from inside a callback without a ConcurrentModificationException,
 * and the change takes effect from the next callback.
 */
package com.zenmelio.common.feed;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A DefaultItemAnimator that tells its listeners when add, move and remove animations start and
 * finish, so that other views can follow the items as they move.
 */
public class CoordinatingItemAnimator extends DefaultItemAnimator {

    public interface Listener {
        void onMoveStarting(RecyclerView.ViewHolder holder);
        void onAddStarting(RecyclerView.ViewHolder holder);
        void onRemoveStarting(RecyclerView.ViewHolder holder);
        void onMoveFinished(RecyclerView.ViewHolder holder);
        void onAddFinished(RecyclerView.ViewHolder holder);
        void onRemoveFinished(RecyclerView.ViewHolder holder);
    }

    /**
     * Duplicates are allowed: a listener added twice is called twice per event, and removeListener
     * drops only one occurrence.
     */
    private final List<Listener> listeners = new ArrayList<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onMoveStarting(RecyclerView.ViewHolder item) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onMoveStarting(item);
        }
    }

    @Override
    public void onAddStarting(RecyclerView.ViewHolder item) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onAddStarting(item);
        }
    }

    @Override
    public void onRemoveStarting(RecyclerView.ViewHolder item) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onRemoveStarting(item);
        }
    }

    @Override
    public void onMoveFinished(RecyclerView.ViewHolder item) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onMoveFinished(item);
        }
    }

    @Override
    public void onAddFinished(RecyclerView.ViewHolder item) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onAddFinished(item);
        }
    }

    @Override
    public void onRemoveFinished(RecyclerView.ViewHolder item) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onRemoveFinished(item);
        }
    }
}
