/*
 * Builds a layout item for each page and hears which position's item was destroyed.
 */
package com.zenmelio.steller.ui.player.pager;

import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.ui.player.page.PageLayoutItem;

public interface StoryPagerAdapterDataSource {
    PageLayoutItem createLayoutItemForPage(Page page);
    void onDestroyedLayoutItem(int position);
}
