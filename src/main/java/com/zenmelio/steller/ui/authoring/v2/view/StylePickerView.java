/*
 * Shows styles in a horizontal list of StyleItemView rows, each drawn with the services and style
 * passed to setStyles. Clicks on an item, on cancel and on done all go to the listener, which must
 * be set before any click. The selection is matched by style id, not by object identity. Every
 * change to the styles or to the selection rebinds the whole list.
 */
package com.zenmelio.steller.ui.authoring.v2.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmelio.common.ui.SimpleViewHolder;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.ui.authoring.v2.element.ServiceContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the styles to pick from, each previewed in itself, with cancel and done.
 */
public class StylePickerView extends LinearLayout {
    private final RecyclerView recycler;
    private final Adapter adapter = new Adapter();

    private Listener listener;
    private ServiceContext services;
    /**
     * Starts empty so the adapter shows nothing before setStyles is called. setStyles then holds
     * the given list itself.
     */
    private List<Style> styles = new ArrayList<>();
    private Style selected;

    public interface Listener {
        void onPickStyle(Style style);

        void onDonePickStyle();

        void onCancelPickStyle();
    }

    public StylePickerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_style_picker, this);
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recycler.setAdapter(adapter);
        findViewById(R.id.cancel_btn).setOnClickListener(v -> listener.onCancelPickStyle());
        findViewById(R.id.done_btn).setOnClickListener(v -> listener.onDonePickStyle());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setStyles(ServiceContext services, List<Style> styles) {
        this.services = services;
        this.styles = styles;
        adapter.notifyDataSetChanged();
    }

    public void setSelectedStyle(Style style) {
        selected = style;
        adapter.notifyDataSetChanged();
    }

    /**
     * Scrolls to the first style whose id matches the selection. Does nothing when nothing is
     * selected or no style matches.
     */
    public void scrollToSelected() {
        for (int i = 0; i < styles.size(); i++) {
            if (isSelectedStyle(styles.get(i))) {
                recycler.scrollToPosition(i);
                return;
            }
        }
    }

    private boolean isSelectedStyle(Style style) {
        // Matched by id. Always false while nothing is selected.
        return selected != null && style.getId() == selected.getId();
    }

    private class Adapter extends RecyclerView.Adapter<SimpleViewHolder> implements StyleItemView.Listener {
        @Override
        public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            StyleItemView view = (StyleItemView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_style_item, parent, false);
            view.setListener(this);
            return new SimpleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SimpleViewHolder holder, int position) {
            Style style = styles.get(position);
            ((StyleItemView) holder.itemView).show(services, style, isSelectedStyle(style));
        }

        /**
         * Calls clear on the item view before it is reused for another position.
         */
        @Override
        public void onViewRecycled(SimpleViewHolder holder) {
            ((StyleItemView) holder.itemView).clear();
        }

        @Override
        public int getItemCount() {
            return styles.size();
        }

        @Override
        public void onStyleClick(StyleItemView view) {
            // Reports the style the item shows. The picker does not change its own selection here;
            // that waits for setSelectedStyle.
            listener.onPickStyle(view.getStyle());
        }
    }
}
