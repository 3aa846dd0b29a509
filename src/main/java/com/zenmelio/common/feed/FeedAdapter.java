/*
 * Drives a RecyclerView over a list of items, showing an optional progress row at position 0, then
 * the feed items, then an optional progress row at the end, or a single placeholder row alone
 * while the empty flag is set. Every position lookup goes through the flags empty, loadingTop and
 * loadingBottom, and getFeedOffset turns adapter positions into feed indices. set, append and
 * prepend change the list and send matching insert and remove notifications, while subclasses can
 * supply item ids or take over the list through getFeed.
 */
package com.zenmelio.common.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmelio.common.R;
import com.zenmelio.common.ui.SimpleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FeedAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public interface FeedItemViewBinder<T> {
    void bind(View view, T item);
    void initialize(View view, int viewType);
  }

  public interface EmptyPlaceholder {
    View create(ViewGroup parent, LayoutInflater inflater);
    void setBanner(View view);
  }

  public static final int FEED_ITEM_VIEW_TYPE = 0;
  public static final int PROGRESS_ITEM_VIEW_TYPE = 1;
  public static final int EMPTY_ITEM_VIEW_TYPE = 2;

  /**
   * Fixed ids that getItemId gives the placeholder and progress rows in place of a feed item's id.
   */
  protected static final long EMPTY_ID = -12;
  protected static final long LOADING_TOP_ID = -10;
  protected static final long LOADING_BOTTOM_ID = -11;

  /**
   * Backing list whose indices are feed indices, which sit getFeedOffset() below adapter
   * positions.
   */
  protected final List<T> feed = new ArrayList<>();
  protected final FeedItemViewBinder<T> binder;
  protected final EmptyPlaceholder placeholder;
  protected final int itemLayout;

  /**
   * While true the adapter shows one placeholder row and nothing else; setEmpty only lets it
   * become true when a placeholder exists.
   */
  protected boolean empty;
  protected boolean loadingTop;
  protected boolean loadingBottom;

  public FeedAdapter(FeedItemViewBinder<T> binder, EmptyPlaceholder placeholder, @LayoutRes int layout) {
    this.binder = binder;
    this.placeholder = placeholder;
    itemLayout = layout;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new SimpleViewHolder(viewForViewHolder(parent, viewType));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    int type = getItemViewType(position);
    // Only feed rows are bound; progress and placeholder views stay as they were created.
    if (type == FEED_ITEM_VIEW_TYPE) {
      T item = getFeedItem(position);
      binder.bind(holder.itemView, item);
    }
  }

  @Override
  public long getItemId(int position) {
    if (empty) {
      return EMPTY_ID;
    }
    if (loadingTop && position == 0) {
      return LOADING_TOP_ID;
    }
    // Example: with both progress rows and 3 items, getItemCount is 5, so positions 0 and 4 are
    // progress rows and positions 1 to 3 map to feed indices 0 to 2.
    if (loadingBottom && position == getItemCount() - 1) {
      return LOADING_BOTTOM_ID;
    }
    // getFeedItemId takes a feed index, while getFeedItem below takes an adapter position and
    // subtracts the offset itself.
    return getFeedItemId(position - getFeedOffset());
  }

  /**
   * The default reports no stable id; subclasses with ids override this.
   */
  protected long getFeedItemId(int position) {
    return RecyclerView.NO_ID;
  }

  protected T getFeedItem(int position) {
    return feed.get(position - getFeedOffset());
  }

  @Override
  public int getItemViewType(int position) {
    if (empty) {
      return EMPTY_ITEM_VIEW_TYPE;
    }
    if (loadingTop && position == 0) {
      return PROGRESS_ITEM_VIEW_TYPE;
    }
    if (loadingBottom && position == getItemCount() - 1) {
      return PROGRESS_ITEM_VIEW_TYPE;
    }
    return FEED_ITEM_VIEW_TYPE;
  }

  @Override
  public int getItemCount() {
    // The placeholder replaces the progress rows as well, so the count is 1 whatever the loading
    // flags say.
    if (empty) {
      return 1;
    }
    int count = feed.size();
    if (loadingTop) {
      count++;
    }
    if (loadingBottom) {
      count++;
    }
    return count;
  }

  /**
   * Copies the given items into the backing list, so the caller's list is not kept. Clearing the
   * empty flag first reports the placeholder's removal before the range updates; an empty result
   * brings the placeholder back only after the list has been cleared.
   */
  public void set(List<T> feed) {
    if (!feed.isEmpty()) {
      setEmpty(false);
    }
    notifyItemRangeRemoved(getFeedOffset(), this.feed.size());
    this.feed.clear();
    this.feed.addAll(feed);
    notifyItemRangeInserted(getFeedOffset(), this.feed.size());
    if (this.feed.isEmpty()) {
      setEmpty(true);
    }
  }

  public void append(List<T> items) {
    if (!items.isEmpty()) {
      setEmpty(false);
    }
    // Taken before addAll, since the new items start right after the old last item.
    int startPosition = getFeedOffset() + feed.size();
    feed.addAll(items);
    notifyItemRangeInserted(startPosition, items.size());
  }

  public void prepend(List<T> items) {
    if (!items.isEmpty()) {
      setEmpty(false);
    }
    feed.addAll(0, items);
    notifyItemRangeInserted(getFeedOffset(), items.size());
  }

  /**
   * Without a placeholder this does nothing, so such an adapter never enters the empty state.
   * Repeating the current value sends no notification.
   */
  protected void setEmpty(boolean empty) {
    if (this.empty == empty || placeholder == null) {
      return;
    }
    this.empty = empty;
    if (empty) {
      notifyItemInserted(0);
    } else {
      notifyItemRemoved(0);
    }
  }

  /**
   * The top progress row always sits at position 0, so toggling it notifies that position and
   * shifts every feed row by one.
   */
  public void showLoadingTop(boolean loading) {
    if (loadingTop == loading) {
      return;
    }
    loadingTop = loading;
    if (loading) {
      notifyItemInserted(0);
    } else {
      notifyItemRemoved(0);
    }
  }

  public void showLoadingBottom(boolean loading) {
    if (loadingBottom == loading) {
      return;
    }
    // Row count is read before the flag flips: showing with 4 rows inserts at position 4, and
    // hiding with 5 rows, the progress row included, removes position 4.
    int itemCount = getItemCount();
    loadingBottom = loading;
    if (loading) {
      notifyItemInserted(itemCount);
    } else {
      notifyItemRemoved(itemCount - 1);
    }
  }

  /**
   * Returns the live backing list, not a copy; FeedChangeTracker edits it directly and sends its
   * own notifications.
   */
  public List<T> getFeed() {
    return feed;
  }

  protected View viewForViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    switch (viewType) {
      // Handles FEED_ITEM_VIEW_TYPE and any type not listed, passing the type on to the binder's
      // initialize.
      default: {
        View view = inflater.inflate(itemLayout, parent, false);
        binder.initialize(view, viewType);
        return view;
      }
      case PROGRESS_ITEM_VIEW_TYPE:
        return inflater.inflate(R.layout.feed_progress, parent, false);
      case EMPTY_ITEM_VIEW_TYPE:
        // Only reached while empty is true, which setEmpty allows only with a non-null
        // placeholder.
        return placeholder.create(parent, inflater);
    }
  }

  /**
   * 1 while the top progress row is shown, else 0; adding it to a feed index gives the adapter
   * position.
   */
  public int getFeedOffset() {
    return loadingTop ? 1 : 0;
  }
}
