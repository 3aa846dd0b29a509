/*
 * Pager adapter that shows a list of feed pages as tabs. Each page's fragment comes from its
 * FeedPage, and the page also supplies the tab title. A map from position to fragment tracks the
 * pages currently instantiated, kept up to date by instantiateItem and destroyItem. Both events
 * are also reported to an optional listener.
 */
package com.zenmelio.steller.ui.feed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedPagerAdapter extends FragmentPagerAdapter {

    /**
     * Holds only the fragments currently instantiated. setListener replays its entries.
     */
    private final Map<Integer, FeedFragment> fragments = new HashMap<>();

    private List<FeedPage> pages;
    private Listener listener;

    public FeedPagerAdapter(FragmentManager manager, List<FeedPage> pages) {
        super(manager);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position).createFragment();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a fragment already held by the manager instead of calling
        // getItem, so the map and listener see the fragment actually shown. The cast needs every
        // page to yield a FeedFragment.
        FeedFragment fragment = (FeedFragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        if (listener != null) {
            listener.onFeedInstantiated(position, fragment);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Removing the entry keeps the map limited to live fragments, so a later setListener does
        // not report destroyed ones.
        fragments.remove(position);
        if (listener != null) {
            listener.onFeedDestroyed(position, ((FeedFragment) object));
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }

    public void setPages(List<FeedPage> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        // A listener set after pages exist is told about every fragment instantiated so far, so it
        // misses none of them.
        if (listener != null) {
            for (Map.Entry<Integer, FeedFragment> entry : fragments.entrySet()) {
                listener.onFeedInstantiated(entry.getKey(), entry.getValue());
            }
        }
    }

    public interface Listener {
        void onFeedInstantiated(int position, FeedFragment feed);
        void onFeedDestroyed(int position, FeedFragment feed);
    }
}
