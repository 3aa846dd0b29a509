/*
 * Shows featured themes in a two-column grid and remembers the one the user picked. onAttach
 * injects the presenter and looks up the parent Listener. onCreate builds the adapter around a
 * binder, and the base feed fragment reaches both through getAdapter and getPresenter. Each bound
 * tile draws a border if it holds the selected theme. A tap moves the selection, rebinds every
 * tile and tells the listener.
 */
package com.zenmelio.steller.ui.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.common.feed.IdentifiableFeedAdapter;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.db.theme.Theme;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.feed.FeedFragment;
import com.zenmelio.steller.ui.feed.FeedPresenter;

import javax.inject.Inject;

/**
 * A grid of featured themes. A tap selects a theme, a long press previews it; both go to the
 * parent, which must implement Listener.
 */
public class ThemeFeedFragment extends FeedFragment<Theme> {

    public interface Listener {
        void onSelectedTheme(Theme theme);

        void onPreviewTheme(Theme theme);
    }

    @Inject
    ThemeFeedPresenter presenter;

    private IdentifiableFeedAdapter<Theme> adapter;
    private Listener listener;
    /**
     * Null until the first tap. bind compares it by id, so another Theme object with the same id
     * still counts as selected.
     */
    private Theme selectedTheme;

    public static ThemeFeedFragment newInstance() {
        return new ThemeFeedFragment();
    }

    @Override
    public FeedAdapter<Theme> getAdapter() {
        return adapter;
    }

    @Override
    protected FeedPresenter<Theme> getPresenter() {
        return presenter;
    }

    @Override
    protected GridLayoutManager getLayout() {
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        StellerApp.component(context).themeFeed(new FragmentModule(this)).inject(this);
        listener = Fragments.getParent(this, Listener.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, so getAdapter returns null if it is called before
        // onCreate.
        adapter = new IdentifiableFeedAdapter<>(getBinder(), R.layout.feed_item_theme);
    }

    public Theme getSelectedTheme() {
        return selectedTheme;
    }

    private FeedAdapter.FeedItemViewBinder<Theme> getBinder() {
        return new FeedAdapter.FeedItemViewBinder<Theme>() {
            @Override
            public void bind(View view, Theme theme) {
                // A null selection marks no tile. The border is set as the root's foreground, so
                // the item layout's root must be a FrameLayout or the cast throws.
                final boolean selected = selectedTheme != null && selectedTheme.getId() == theme.getId();
                final Drawable border = selected
                        ? ContextCompat.getDrawable(view.getContext(), R.drawable.shape_picker_border_selected)
                        : null;
                ((FrameLayout) view).setForeground(border);
                ((TextView) view.findViewById(R.id.theme_name_tv)).setText(theme.getName());
                // Each bind starts a Glide load into the tile image. Glide cancels an earlier
                // request on the same view, so a recycled tile does not end up with the previous
                // theme's image.
                Glide.with(view.getContext())
                        .load(theme.getTileImageUrl())
                        .into((ImageView) view.findViewById(R.id.theme_tile_img));
                // Listeners are reset on every bind so a recycled view acts on its current theme.
                // notifyDataSetChanged rebinds all tiles, moving the border before the listener is
                // told.
                view.setOnClickListener(v -> {
                    selectedTheme = theme;
                    adapter.notifyDataSetChanged();
                    listener.onSelectedTheme(theme);
                });
                view.setOnLongClickListener(v -> {
                    // Returning true consumes the long press, so no tap follows and the selection
                    // stays as it was.
                    listener.onPreviewTheme(theme);
                    return true;
                });
            }

            @Override
            public void initialize(View view, int viewType) {
            }
        };
    }
}
