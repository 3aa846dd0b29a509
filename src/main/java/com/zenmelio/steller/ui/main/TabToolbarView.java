/*
 * Builds four equal-width text tabs in code, routes their taps to an optional listener, and fades
 * every tab but the selected one. Selection changes only through the set…Selected methods, never
 * from a tap, so the owner must call one after handling a click. Home starts selected.
 */
package com.zenmelio.steller.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmelio.steller.R;

/**
 * The bottom bar of the tab screen: home, search, notifications and profile. It reports taps to the
 * listener and shows the tab it is told is selected; a long press on home is reported apart.
 */
public class TabToolbarView extends LinearLayout {

    public interface Listener {
        void onHomeClick();

        void onHomeLongClick();

        void onSearchClick();

        void onNotificationsClick();

        void onProfileClick();
    }

    private final TextView home;
    private final TextView search;
    private final TextView notifications;
    private final TextView profile;

    private Listener listener;

    public TabToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        home = addTab(R.string.home);
        search = addTab(R.string.search);
        notifications = addTab(R.string.notifications);
        profile = addTab(R.string.profile);

        // Each handler reads listener when the tap happens, so a listener set after construction
        // still receives taps, and taps before that are ignored.
        home.setOnClickListener(v -> {
            if (listener != null) listener.onHomeClick();
        });
        home.setOnLongClickListener(v -> {
            if (listener != null) listener.onHomeLongClick();
            // Returning true consumes the long press, so no tap is reported on release. With no
            // listener it returns false, and the press falls through to the click handler, which
            // also does nothing.
            return listener != null;
        });
        search.setOnClickListener(v -> {
            if (listener != null) listener.onSearchClick();
        });
        notifications.setOnClickListener(v -> {
            if (listener != null) listener.onNotificationsClick();
        });
        profile.setOnClickListener(v -> {
            if (listener != null) listener.onProfileClick();
        });
        setHomeSelected();
    }

    private TextView addTab(int label) {
        TextView tab = new TextView(getContext());
        tab.setText(label);
        tab.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 splits the bar's width equally, a quarter to each of the four
        // tabs.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return tab;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setHomeSelected() {
        select(home);
    }

    public void setSearchSelected() {
        select(search);
    }

    public void setNotificationsSelected() {
        select(notifications);
    }

    public void setProfileSelected() {
        select(profile);
    }

    /**
     * The selected tab is drawn opaque and the others faded.
     */
    private void select(TextView selected) {
        // Unselected tabs get alpha 0.5. Calling this with the tab that is already selected just
        // reapplies the same state.
        for (TextView tab : new TextView[]{home, search, notifications, profile}) {
            tab.setSelected(tab == selected);
            tab.setAlpha(tab == selected ? 1f : 0.5f);
        }
    }
}
