/*
 * Feeds a RecyclerView with ActivityItem rows, each drawn by a ShareItemView inflated from
 * feed_item_share. setActivities replaces the list as a whole and updateActivity patches one item
 * at a time; the click listener is passed to each row as it is bound.
 */
package com.zenmelio.steller.ui.sharing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmelio.common.ui.SimpleViewHolder;
import com.zenmelio.common.ui.sharing.ActivityItem;
import com.zenmelio.steller.R;

import java.util.ArrayList;
import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ActivityItem> activities = new ArrayList<>();

    private ShareItemView.Listener listener;

    public ShareAdapter() {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.feed_item_share, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the item's own id, not its position.
        final ActivityItem item = activities.get(position);
        return item.getId();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ActivityItem item = activities.get(position);
        // The layout's root must be a ShareItemView or this cast fails; the listener is reapplied
        // on every bind, so a new listener reaches rows as they rebind.
        final ShareItemView view = (ShareItemView) holder.itemView;
        view.show(item);
        view.setListener(listener);
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    public void setListener(ShareItemView.Listener listener) {
        this.listener = listener;
    }

    public void setActivities(List<ActivityItem> activities) {
        // The old count is reported as removed before the field is swapped, so the notice
        // describes the old list; the passed list is then held as it is, and later updateActivity
        // calls write into it.
        notifyItemRangeRemoved(0, getItemCount());
        this.activities = activities;
        notifyItemRangeInserted(0, activities.size());
    }

    public void updateActivity(ActivityItem activity) {
        // Scans for the first item with the same id, replaces it and refreshes only that row; with
        // no match nothing changes.
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i).getId() == activity.getId()) {
                activities.set(i, activity);
                notifyItemChanged(i);
                break;
            }
        }
    }
}
