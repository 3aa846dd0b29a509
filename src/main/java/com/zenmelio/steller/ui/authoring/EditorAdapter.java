/*
 * Supplies a ViewPager with one EditorPageHolder per draft page and caches each page's
 * PageLayoutItem by page id, so page content survives being wrapped in a new holder.
 * instantiateItem reuses a cached item or asks the DataSource to build one, wraps it in a fresh
 * holder, and registers itself as that holder's listener. destroyItem removes the holder, destroys
 * the cached item and tells the DataSource. Deleting or invalidating a page puts its view in the
 * invalidated set before notifyDataSetChanged, so getItemPosition returns POSITION_NONE for that
 * holder and the pager rebuilds it. Holder events are passed on to the optional Listener.
 */
package com.zenmelio.steller.ui.authoring;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.PagerAdapter;

import com.zenmelio.steller.data.common.model.page.Page;
import com.zenmelio.steller.data.db.draft.Draft;
import com.zenmelio.steller.ui.player.page.PageLayoutItem;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class EditorAdapter extends PagerAdapter
        implements EditorPageHolder.Listener {

    /**
     * Compared with the result of draft.pageIdFromPagePosition to detect a position that has no
     * page id.
     */
    private static final int NONE = -1;

    private final Context context;
    private final Draft draft;

    private DataSource dataSource;
    private Listener listener;

    /**
     * Layout items keyed by page id. Entries are added in instantiateItem and removed in
     * destroyItem, or all at once in onDestroy.
     */
    private Map<Integer, PageLayoutItem> pageLayoutItemMap = new HashMap<>();
    /**
     * Views whose holders getItemPosition must report as POSITION_NONE on the next
     * notifyDataSetChanged. A view leaves the set when destroyItem runs for its page.
     */
    private Set<View> invalidated = new HashSet<>();

    public EditorAdapter(Context context, Draft draft) {
        this.context = context;
        this.draft = draft;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Destroys every cached layout item and empties the cache. It neither calls the DataSource nor
     * clears the invalidated set.
     */
    public void onDestroy() {
        for (PageLayoutItem pageLayoutItem : pageLayoutItemMap.values()) {
            pageLayoutItem.onDestroy();
        }

        pageLayoutItemMap.clear();
    }

    @Override
    public void onDeletedPage(int pageId) {
        PageLayoutItem layoutItem = pageLayoutItemMap.get(pageId);
        if (layoutItem != null) {
            invalidated.add(layoutItem.getView());
        }

        if (listener != null) {
            listener.onDeletedPage(pageId);
        }

        // Force refresh of pages to remove the deleted page
        notifyDataSetChanged();
    }

    @Override
    public void onSelectedPage(int pageId) {
        if (listener != null) {
            listener.onSelectedPage(pageId);
        }
    }

    @Override
    public void onPagePositionChanged(@EditorPageHolder.PagePosition int pagePosition) {
        if (listener != null) {
            listener.onPagePositionChanged(pagePosition);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        if (object instanceof EditorPageHolder) {
            EditorPageHolder pageHolder = (EditorPageHolder) object;

            PageLayoutItem pageLayoutItem = pageHolder.getPageLayoutItem();

            if (invalidated.contains(pageLayoutItem.getView())) {
                return POSITION_NONE;
            }

            return pageLayoutItem.getModel().getPagePosition();
        }

        return POSITION_UNCHANGED;
    }

    @Override
    public int getCount() {
        return draft.getPageCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PageLayoutItem pageLayoutItem = null;

        int pageId = draft.pageIdFromPagePosition(position);

        if (pageId != NONE) {
            pageLayoutItem = pageLayoutItemMap.get(pageId);
        }

        if (pageLayoutItem == null) {
            Page page = draft.getPages().get(position);

            pageLayoutItem = dataSource.createLayoutItemForPage(page);

            pageLayoutItemMap.put(pageId, pageLayoutItem);
        } else {
            // See if need to remove from parent
            View view = pageLayoutItem.getView();

            // A cached view can still be attached to an older holder that the pager has not
            // destroyed yet. It must be detached here, because a view can have only one parent and
            // addView in show would throw otherwise.
            ViewParent viewParent = view.getParent();
            if (viewParent instanceof EditorPageHolder) {
                ((EditorPageHolder)viewParent).removeView(view);
            }
        }

        EditorPageHolder pageHolder = new EditorPageHolder(context);

        pageHolder.show(pageLayoutItem);
        pageHolder.setListener(this);

        container.addView(pageHolder, 0);

        // The holder is itself the page key, which isViewFromObject matches by identity.
        return pageHolder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

        Page page = ((EditorPageHolder) object).getPageLayoutItem().getModel();

        int pageId = page.getPageId();
        PageLayoutItem pageLayoutItem = pageLayoutItemMap.get(pageId);

        // Cleanup runs only while the cache still holds the entry. After onDestroy has cleared the
        // cache, only the view removal above takes effect.
        if (pageLayoutItem != null) {
            pageLayoutItemMap.remove(pageId);
            pageLayoutItem.onDestroy();

            dataSource.onLayoutItemDestroyed(pageId);

            invalidated.remove(pageLayoutItem.getView());
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Forces one page to be rebuilt. Its view is marked invalid, so the pager destroys its holder,
     * which removes the cache entry. The pager then instantiates the page again, and the
     * DataSource builds a fresh item.
     */
    public void invalidatePage(int pageId) {
        PageLayoutItem pageLayoutItem = pageLayoutItemMap.get(pageId);
        if (pageLayoutItem != null) {
            invalidated.add(pageLayoutItem.getView());
        }

        notifyDataSetChanged();
    }

    /**
     * Returns null when the position has no cached item.
     */
    public PageLayoutItem getPage(int position) {
        int pageId = draft.pageIdFromPagePosition(position);

        return pageLayoutItemMap.get(pageId);
    }

    /**
     * Reloads a cached page in place without notifying the pager. Unknown ids are ignored.
     */
    public void refreshPage(int pageId) {
        PageLayoutItem pageLayoutItem = pageLayoutItemMap.get(pageId);

        if (pageLayoutItem != null) {
            pageLayoutItem.reload();
        }
    }

    /**
     * Walks from the cached layout item's view to its parent. Returns null when the position has
     * no page id or no cached item.
     */
    public EditorPageHolder getHolder(int position) {
        EditorPageHolder pageHolder = null;

        int pageId = draft.pageIdFromPagePosition(position);
        if (pageId != NONE) {
            PageLayoutItem layoutItem = pageLayoutItemMap.get(pageId);
            if (layoutItem != null) {
                pageHolder = (EditorPageHolder)layoutItem.getView().getParent();
            }
        }

        return pageHolder;
    }

    public interface DataSource {
        /**
         * Creates a new layout item for a given page.
         * @param page the page to create the layout item for.
         * @return the created layout item.
         */
        PageLayoutItem createLayoutItemForPage(Page page);

        /**
         * Called when the layout item is destroyed.
         * @param pageId The identifier of the page being destroyed.
         */
        void onLayoutItemDestroyed(int pageId);
    }

    public interface Listener {

        /**
         * Called when a page is deleted from the viewpager.
         * The adapter will automatically reload the pages so that
         * the view pager positions stay in sync.
         * @param pageId The id of the page being deleted.
         */
        void onDeletedPage(int pageId);

        /**
         * Called when the page is selected.
         * @param pageId The id of the page being selected.
         */
        void onSelectedPage(int pageId);

        /**
         * Called when the position of a page changes.
         * @param pagePosition The new position of the page.
         */
        void onPagePositionChanged(@EditorPageHolder.PagePosition int pagePosition);
    }
}
