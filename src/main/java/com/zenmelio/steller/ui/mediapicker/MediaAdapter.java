package com.zenmelio.steller.ui.mediapicker;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.common.ui.SimpleViewHolder;
import com.zenmelio.steller.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker grid: an optional instructions row, then one cell per row of the album's cursor, or
 * the empty placeholder when the album has no media. Selection is kept by uri, in the order the
 * items were picked.
 */
public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int MEDIA_VIEW_TYPE = 1;
    private static final int HEADER_VIEW_TYPE = 0;
    private static final int EMPTY_VIEW_TYPE = 2;

    public interface Listener {
        void onSelectedItemsChanged(List<MediaEntry> mediaEntries);
    }

    private final LayoutInflater inflater;
    private final MediaPickerFragment.Mode mode;
    private final int maxItems;
    private final boolean instructionalText;
    private final FeedAdapter.EmptyPlaceholder placeholder;
    private final List<MediaEntry> selected = new ArrayList<>();

    private Listener listener;
    private MediaPickerCursor cursor;
    private int remainingPageCount = Integer.MAX_VALUE;

    /**
     * maxItems is the most items that may be selected at once.
     */
    public MediaAdapter(Context context, MediaPickerFragment.Mode mode, int maxItems,
                        boolean instructionalText, FeedAdapter.EmptyPlaceholder placeholder) {
        this.inflater = LayoutInflater.from(context);
        this.mode = mode;
        this.maxItems = maxItems;
        this.instructionalText = instructionalText;
        this.placeholder = placeholder;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Marks an entry as selected before any cursor is shown. Only its uri needs to be real; it is
     * replaced by the cursor's entry once that row is bound.
     */
    public void setInitialSelection(MediaEntry entry) {
        selected.add(entry);
    }

    public void setRemainingPageCount(int remainingPageCount) {
        this.remainingPageCount = remainingPageCount;
    }

    /**
     * Takes ownership of the cursor and closes the one it replaces. null clears the grid.
     */
    public void setCursor(MediaPickerCursor cursor) {
        if (this.cursor != null) {
            this.cursor.close();
        }
        this.cursor = cursor;
        notifyDataSetChanged();
    }

    public List<MediaEntry> getSelectedMediaEntries() {
        return new ArrayList<>(selected);
    }

    private int getHeaderCount() {
        return instructionalText ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        if (cursor == null) {
            return getHeaderCount();
        }
        return getHeaderCount() + Math.max(cursor.getCount(), 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return HEADER_VIEW_TYPE;
        }
        return cursor.getCount() == 0 ? EMPTY_VIEW_TYPE : MEDIA_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_VIEW_TYPE: {
                final TextView view = (TextView) inflater.inflate(R.layout.picker_item_instructions, parent, false);
                view.setText(R.string.media_picker_instructions);
                return new SimpleViewHolder(view);
            }
            case EMPTY_VIEW_TYPE:
                return new SimpleViewHolder(placeholder.create(parent, inflater));
            default: {
                final MediaItemView view = (MediaItemView) inflater.inflate(R.layout.picker_item_media, parent, false);
                view.setMode(mode);
                view.setOnClickListener(v -> onItemClick(view));
                return new SimpleViewHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != MEDIA_VIEW_TYPE) {
            return;
        }
        cursor.moveToPosition(position - getHeaderCount());
        final MediaEntry entry = cursor.getEntry();
        final MediaItemView view = (MediaItemView) holder.itemView;
        view.setEntry(entry);
        final int index = indexOf(entry.getUri());
        if (index != -1) {
            // An initial selection carries only its uri; the cursor's entry replaces it.
            selected.set(index, entry);
        }
        view.setSelected(index);
    }

    private int indexOf(Uri uri) {
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).getUri().equals(uri)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A cell whose media could not be shown can be unselected but not selected.
     */
    private void onItemClick(MediaItemView view) {
        final MediaEntry entry = view.getEntry();
        if (entry == null) {
            return;
        }
        final int index = indexOf(entry.getUri());
        if (index != -1) {
            selected.remove(index);
        } else if (!view.isLoaded()) {
            return;
        } else if (mode == MediaPickerFragment.Mode.SINGLE_SELECT) {
            selected.clear();
            selected.add(entry);
        } else if (selected.size() < Math.min(maxItems, remainingPageCount)) {
            selected.add(entry);
        } else {
            return;
        }
        // Positions of the other selected cells may have changed too.
        notifyDataSetChanged();
        listener.onSelectedItemsChanged(getSelectedMediaEntries());
    }
}
