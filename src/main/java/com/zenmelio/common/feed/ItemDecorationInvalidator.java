/*
 * Recomputes item decoration offsets whenever a CoordinatingItemAnimator finishes a move, add or
 * remove, so position-dependent spacing catches up with the new layout. The call is posted to the
 * RecyclerView's queue and runs after the current callback; start events do nothing.
 */
package com.zenmelio.common.feed;

import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorationInvalidator implements CoordinatingItemAnimator.Listener {
  private final RecyclerView recycler;

  public ItemDecorationInvalidator(RecyclerView recycler) {
    this.recycler = recycler;
  }

  @Override
  public void onMoveStarting(RecyclerView.ViewHolder holder) {
  }

  @Override
  public void onAddStarting(RecyclerView.ViewHolder holder) {
  }

  @Override
  public void onRemoveStarting(RecyclerView.ViewHolder holder) {
  }

  @Override
  public void onMoveFinished(RecyclerView.ViewHolder holder) {
    recycler.post(recycler::invalidateItemDecorations);
  }

  @Override
  public void onAddFinished(RecyclerView.ViewHolder holder) {
    recycler.post(recycler::invalidateItemDecorations);
  }

  @Override
  public void onRemoveFinished(RecyclerView.ViewHolder holder) {
    recycler.post(recycler::invalidateItemDecorations);
  }
}
