/*
 * Keeps an adapter's backing list in step with incoming lists of Identifiable items, editing that
 * list in place and sending fine-grained insert, move, change and remove notifications instead of
 * a full reset. The ids set mirrors the ids in the list and answers insert, remove and contains.
 * set either fills an empty list or runs keep, rearrange and insert in that order, while
 * insert(position, items) serves prepend and append.
 */
package com.zenmelio.common.feed;

import com.zenmelio.common.data.db.Identifiable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

public class FeedChangeTracker<T extends Identifiable> {
  private final FeedAdapter<T> adapter;
  private final List<T> feed;
  private final Set<Long> ids = new HashSet<>();

  public FeedChangeTracker(FeedAdapter<T> adapter) {
    this.adapter = adapter;
    this.feed = adapter.getFeed();
  }

  public void insert(int position, List<T> items) {
    // Drops repeated ids from the caller's list, keeping the first of each.
    dedup(items);

    int insertPosition = position;
    int start = 0;
    for (int i = 0; i < items.size(); i++) {
      T item = items.get(i);
      // Example: list [A,B,C], insert at 3 with [D,B,E]: D goes in at 3, B is rotated from 1 to
      // just after D giving [A,C,D,B] and swapped for the new B, then E is added, ending
      // [A,C,D,B,E].
      if (ids.contains(item.getId())) {
        // Insert the new items that precede this known item
        int count = i - start;
        if (count > 0) {
          feed.addAll(insertPosition, items.subList(start, i));
          notifyItemRangeInserted(insertPosition, count);
          insertPosition += count;
        }

        // Brings the known item to insertPosition - 1: an earlier item rotates forward to it, a
        // later one rotates back to insertPosition, which then advances, and one already at
        // insertPosition only advances it.
        int position1 = find(feed, item.getId(), 0);
        int position2 = insertPosition - 1;
        if (position1 < position2) {
          Collections.rotate(feed.subList(position1, insertPosition), -1);
          notifyItemMoved(position1, position2);
        } else if (position1 > insertPosition) {
          Collections.rotate(feed.subList(insertPosition, position1 + 1), +1);
          notifyItemMoved(position1, insertPosition);
          insertPosition++;
        } else if (position1 == insertPosition) {
          insertPosition++;
        }
        notifyItemChanged(insertPosition - 1);
        feed.set(insertPosition - 1, item);
        start = i + 1;
      }
      ids.add(item.getId());
    }

    // Insert the remaining new items
    int count = items.size() - start;
    if (count > 0) {
      feed.addAll(insertPosition, items.subList(start, items.size()));
      notifyItemRangeInserted(insertPosition, count);
    }
  }

  /**
   * An empty list needs no diff. Order matters: rearrange expects keep to have left only items
   * present in items, and insert expects them already in items' order.
   */
  public void set(List<T> items) {
    if (feed.isEmpty()) {
      setInitial(items);
      return;
    }
    keep(items);
    rearrange(items);
    insert(items);
  }

  public void remove(long id) {
    if (ids.remove(id)) {
      int position = find(feed, id, 0);
      feed.remove(position);
      notifyItemRemoved(position);
    }
  }

  /**
   * Updates only the tracking set; the list item is untouched, so later lookups by currentId find
   * it only if the item already reports that id.
   */
  public void notifyIdChanged(long previousId, long currentId) {
    ids.remove(previousId);
    ids.add(currentId);
  }

  public boolean contains(long id) {
    return ids.contains(id);
  }

  /**
   * Skips ids already seen, repeats within items included, and sends one range insert.
   */
  private void setInitial(List<T> items) {
    for (T item : items) {
      if (ids.contains(item.getId())) {
        continue;
      }
      feed.add(item);
      ids.add(item.getId());
    }
    notifyItemRangeInserted(0, feed.size());
  }

  /**
   * Walks the list from the end, dropping items absent from items and reporting each run of
   * removals as one range, high to low so reported ranges never shift later ones. Example:
   * [A,B,C,D] keeping B and D reports position 2 count 1, then position 0 count 1, leaving [B,D].
   */
  private void keep(List<T> items) {
    Set<Long> itemIds = dedup(items);
    int lastSeenPosition = feed.size();
    ListIterator<T> iterator = feed.listIterator(feed.size());
    while (iterator.hasPrevious()) {
      int position = iterator.previousIndex();
      T item = iterator.previous();
      if (itemIds.contains(item.getId())) {
        int itemPosition = position + 1;
        if (itemPosition < lastSeenPosition) {
          notifyItemRangeRemoved(itemPosition, lastSeenPosition - itemPosition);
        }
        lastSeenPosition = position;
        continue;
      }
      ids.remove(item.getId());
      iterator.remove();
    }
    if (lastSeenPosition > 0) {
      notifyItemRangeRemoved(0, lastSeenPosition);
    }
  }

  /**
   * For each index i, finds the next survivor at or after i and rotates it down to i, then swaps
   * in its new instance. Example: [A,B,C] in order [C,A,B] moves C from 2 to 0.
   */
  private void rearrange(List<T> items) {
    List<T> known = new ArrayList<>(feed.size());
    for (T item : items) {
      if (ids.contains(item.getId())) {
        known.add(item);
      }
    }
    for (int i = 0; i < known.size(); i++) {
      T item = known.get(i);
      int position = find(feed, item.getId(), i);
      if (i != position) {
        Collections.rotate(feed.subList(i, position + 1), +1);
        notifyItemMoved(position, i);
      }
      notifyItemChanged(i);
      feed.set(i, item);
    }
  }

  /**
   * The list is now a subsequence of items, so the new items before each matched survivor go in at
   * index start. Example: list [A,B], items [N1,A,N2,B,N3] inserts N1 at 0, N2 at 2 and N3 at 4.
   */
  private void insert(List<T> items) {
    int i = 0;
    int start = 0;
    for (int j = 0; j < items.size() && i < feed.size(); j++) {
      T item = items.get(j);
      if (item.getId() == feed.get(i).getId()) {
        i++;
        int count = j - start;
        if (count > 0) {
          feed.addAll(start, items.subList(start, j));
          i += count;
          notifyItemRangeInserted(start, count);
        }
        start = j + 1;
      }
    }

    if (start < items.size()) {
      feed.addAll(start, items.subList(start, items.size()));
      notifyItemRangeInserted(start, items.size() - start);
    }

    for (T item : items) {
      ids.add(item.getId());
    }
  }

  /**
   * Tracker positions are feed indices; adding the offset gives adapter positions.
   */
  private void notifyItemRemoved(int position) {
    adapter.notifyItemRemoved(adapter.getFeedOffset() + position);
  }

  private void notifyItemChanged(int position) {
    adapter.notifyItemChanged(adapter.getFeedOffset() + position);
  }

  protected void notifyItemMoved(int fromPosition, int toPosition) {
    if (fromPosition == toPosition) {
      return;
    }
    adapter.notifyItemMoved(adapter.getFeedOffset() + fromPosition, adapter.getFeedOffset() + toPosition);
  }

  /**
   * Zero-count ranges are not sent to the adapter.
   */
  private void notifyItemRangeRemoved(int position, int count) {
    if (count > 0) {
      adapter.notifyItemRangeRemoved(adapter.getFeedOffset() + position, count);
    }
  }

  private void notifyItemRangeInserted(int position, int count) {
    if (count > 0) {
      adapter.notifyItemRangeInserted(adapter.getFeedOffset() + position, count);
    }
  }

  private static int find(List<? extends Identifiable> items, long id, int position) {
    for (int i = position; i < items.size(); i++) {
      if (items.get(i).getId() == id) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Removes later copies of repeated ids through the iterator, so a list holding duplicates must
   * support iterator removal; returns the distinct ids.
   */
  private static Set<Long> dedup(List<? extends Identifiable> items) {
    Set<Long> itemIds = new HashSet<>();
    Iterator<? extends Identifiable> iterator = items.iterator();
    while (iterator.hasNext()) {
      Identifiable item = iterator.next();
      if (!itemIds.add(item.getId())) {
        iterator.remove();
      }
    }
    return itemIds;
  }
}
