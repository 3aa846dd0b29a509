/*
 * Keeps one layout item per pager position, built lazily through the data source from the page
 * container's pages and cached by position until the pager destroys it. Both the data source and
 * the page container must be set before getCount or instantiateItem are called. Page events reach
 * only positions that are currently cached, and onDestroy tears down every cached item at once.
 */
package com.zenmelio.steller.ui.player.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zenmelio.steller.data.common.model.page.PageContainer;
import com.zenmelio.steller.ui.player.page.LayoutItem;

import java.util.HashMap;
import java.util.Map;

public class StoryPagerAdapter {
    private StoryPagerAdapterDataSource dataSource;
    private PageContainer pageContainer;
    /**
     * Holds only positions that were instantiated and not yet destroyed; destroyItem and onDestroy
     * remove entries.
     */
    private final Map<Integer, LayoutItem> pages = new HashMap<>();

    public StoryPagerAdapter() {}

    public StoryPagerAdapter(PageContainer pageContainer) {
        this.pageContainer = pageContainer;
    }

    public void setDataSource(StoryPagerAdapterDataSource dataDataSource) {
        this.dataSource = dataDataSource;
    }

    public void setPageContainer(PageContainer pageContainer) {
        this.pageContainer = pageContainer;
    }

    public void onDestroy() {
        for (LayoutItem item : pages.values()) {
            item.onDestroy();
        }
        pages.clear();
    }

    public int getCount() {
        return pageContainer.getPageCount();
    }

    public View instantiateItem(int position) {
        LayoutItem page = getPage(position);
        if (page == null) {
            page = dataSource.createLayoutItemForPage(pageContainer.getPages().get(position));
            pages.put(position, page);
        }
        return page.getView();
    }

    public void onPageEvent(int position, LayoutItem.Event event) {
        LayoutItem page = getPage(position);
        if (page != null) {
            page.onPageEvent(event);
        }
    }

    /**
     * The view is removed from the container even when no item was cached; the data source hears
     * about the position only if an item existed.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        LayoutItem item = pages.remove(position);
        if (item != null) {
            item.onDestroy();
            dataSource.onDestroyedLayoutItem(position);
        }
        container.removeView((View) object);
    }

    @Nullable
    public LayoutItem getPage(int position) {
        return pages.get(position);
    }
}
