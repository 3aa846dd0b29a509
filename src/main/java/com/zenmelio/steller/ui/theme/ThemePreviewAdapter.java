/*
 * Pages a Story in a ViewPager. It asks its DataSource for one layout item per page on demand and
 * caches each item by position while the pager keeps it. It tells the data source when an item is
 * destroyed and forwards page events to the cached item. onDestroy releases every cached item.
 */
package com.zenmelio.steller.ui.theme;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.ui.player.page.LayoutItem;
import com.zenmelio.steller.ui.player.page.PageLayoutItem;

import java.util.HashMap;
import java.util.Map;

public class ThemePreviewAdapter extends PagerAdapter {
    private final Map<Integer, LayoutItem> pages = new HashMap<>();
    private final Story story;
    /**
     * Must be set before the pager instantiates its first item, because instantiateItem and
     * destroyItem call it without a null check.
     */
    private DataSource dataSource;

    public interface DataSource {
        PageLayoutItem createLayoutItemForPage(Page page);
        void onLayoutItemDestroyed(int pos);
    }

    public ThemePreviewAdapter(Story story) {
        this.story = story;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public int getCount() {
        return story.getPageCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A cached item at this position is reused, so its existing view is added again instead of
        // a new one being created.
        LayoutItem item = pages.get(position);
        if (item == null) {
            item = dataSource.createLayoutItemForPage(story.getPages().get(position));
            pages.put(position, item);
        }
        // Index 0 puts the view first in the container's child order.
        container.addView(item.getView(), 0);
        // The view itself serves as the page key, which is why isViewFromObject compares by
        // identity.
        return item.getView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        LayoutItem item = pages.remove(position);
        if (item != null) {
            item.onDestroy();
            dataSource.onLayoutItemDestroyed(position);
        }
        // The view is removed even when no cached item was found for the position.
        container.removeView((View) object);
    }

    public void onDestroy() {
        for (LayoutItem childLayoutItem : pages.values()) {
            childLayoutItem.onDestroy();
        }
        // After clearing, destroyItem finds no item for these positions, so it skips onDestroy and
        // the data source callback and only removes the view.
        pages.clear();
    }

    public void onPageEvent(int position, LayoutItem.Event event) {
        LayoutItem childLayoutItem = pages.get(position);
        if (childLayoutItem != null) {
            childLayoutItem.onPageEvent(event);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
