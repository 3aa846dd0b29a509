/*
 * Builds the view shown for an empty feed: the label in a layout whose minimum height fills the
 * parent below its top padding and any banner, and is recomputed on each parent layout pass.
 */
package com.zenmelio.steller.ui.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.steller.R;

public class DefaultEmptyPlaceholder implements FeedAdapter.EmptyPlaceholder {

    private final String label;
    private View banner;

    public DefaultEmptyPlaceholder(String label) {
        this.label = label;
    }

    @Override
    public View create(ViewGroup parent, LayoutInflater inflater) {
        final View view = inflater.inflate(R.layout.feed_item_empty, parent, false);
        final TextView textView = view.findViewById(R.id.placeholder_tv);
        textView.setText(label);

        view.setMinimumHeight(getMinHeight(parent));
        // The new height is posted rather than set inside the parent's layout callback, and only
        // when it differs from the current minimum.
        parent.addOnLayoutChangeListener((View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) -> {
            int minHeight = getMinHeight(parent);
            if (view.getMinimumHeight() != minHeight) {
                view.post(() -> view.setMinimumHeight(minHeight));
            }
        });
        return view;
    }

    @Override
    public void setBanner(View banner) {
        this.banner = banner;
    }

    /**
     * Example: a 1000 px parent with 40 px top padding and a 200 px banner gives 760; with no
     * banner set, 960.
     */
    private int getMinHeight(View parent) {
        return parent.getHeight()
                - parent.getPaddingTop()
                - (banner == null ? 0 : banner.getHeight());
    }
}
