/*
 * Extends FeedAdapter for Identifiable items with stable ids, routing set, append, prepend and
 * remove through a FeedChangeTracker that edits the shared list with fine-grained notifications.
 * Each change clears the empty state before adding items and restores it when the list ends up
 * empty.
 */
package com.zenmelio.common.feed;

import androidx.annotation.LayoutRes;

import com.zenmelio.common.data.db.Identifiable;

import java.util.List;

import rx.functions.Func1;

public class IdentifiableFeedAdapter<T extends Identifiable> extends FeedAdapter<T> {
  /**
   * Built during field initialization, after FeedAdapter's constructor has created the list the
   * tracker takes from getFeed.
   */
  protected final FeedChangeTracker<T> tracker = new FeedChangeTracker<>(this);

  public IdentifiableFeedAdapter(FeedItemViewBinder<T> binder, EmptyPlaceholder placeholder, @LayoutRes int itemLayout) {
    super(binder, placeholder, itemLayout);
    setHasStableIds(true);
  }

  /**
   * With no placeholder the empty state never turns on.
   */
  public IdentifiableFeedAdapter(FeedItemViewBinder<T> binder, @LayoutRes int itemLayout) {
    this(binder, null, itemLayout);
  }

  public boolean contains(long id) {
    return tracker.contains(id);
  }

  public void remove(long id) {
    tracker.remove(id);
    if (feed.isEmpty()) {
      setEmpty(true);
    }
  }

  @Override
  protected long getFeedItemId(int position) {
    return feed.get(position).getId();
  }

  @Override
  public void set(List<T> items) {
    if (!items.isEmpty()) {
      setEmpty(false);
    }
    tracker.set(items);
    if (feed.isEmpty()) {
      setEmpty(true);
    }
  }

  @Override
  public void append(List<T> items) {
    if (!items.isEmpty()) {
      setEmpty(false);
    }
    tracker.insert(feed.size(), items);
  }

  @Override
  public void prepend(List<T> items) {
    if (!items.isEmpty()) {
      setEmpty(false);
    }
    tracker.insert(0, items);
  }

  /**
   * The callback edits the first item with the id in place and returns whether it changed, which
   * decides the rebind; no match does nothing.
   */
  public void update(long id, Func1<T, Boolean> update) {
    for (int i = 0; i < feed.size(); i++) {
      T item = feed.get(i);
      if (item.getId() != id) {
        continue;
      }
      boolean changed = update.call(item);
      if (changed) {
        notifyItemChanged(i + getFeedOffset());
      }
      break;
    }
  }

  /**
   * Returns the adapter position, offset included, or -1.
   */
  public int getFeedItemPosition(long id) {
    for (int i = 0; i < feed.size(); i++) {
      T item = feed.get(i);
      if (item.getId() == id) {
        return getFeedOffset() + i;
      }
    }
    return -1;
  }
}
