/*
 * A selectable template adapter that tells a listener whenever the selected position changes. The
 * first time a feed passed to set contains the template whose id was given at construction, the
 * adapter selects it.
 */
package com.zenmelio.steller.ui.feed.template;

import com.zenmelio.common.feed.FeedAdapter;
import com.zenmelio.common.feed.SelectableFeedAdapter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.template.Template;
import com.zenmelio.steller.ui.feed.DefaultEmptyPlaceholder;

import java.util.List;

public class TemplateFeedAdapter extends SelectableFeedAdapter<Template> {

    public interface Listener {
        void onSelectionChanged(Template template);
    }

    private Listener listener;

    /**
     * A value of zero or less means there is nothing to preselect. It is reset to 0 after the
     * first match, so later set calls keep the user's own selection instead of jumping back.
     */
    private long initialTemplateId;

    public TemplateFeedAdapter(FeedAdapter.FeedItemViewBinder<Template> binder, String emptyText, long initialTemplateId) {
        super(binder, new DefaultEmptyPlaceholder(emptyText), R.layout.feed_item_template);
        this.initialTemplateId = initialTemplateId;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected long getFeedItemId(int position) {
        return feed.get(position).getId();
    }

    /**
     * The change is measured by position, not by template, and before super.select updates the
     * selected position. The listener is called without a null check, so setListener must run
     * before any selection can change.
     */
    @Override
    public void select(Template template, int position) {
        boolean changed = position != getSelectedPosition();
        super.select(template, position);
        if (changed) {
            listener.onSelectionChanged(template);
        }
    }

    /**
     * For example, with initialTemplateId 42 and a feed with ids [7, 42], the loop selects index 1
     * and clears the id. If 42 is not in the feed, the id is kept and checked again on the next
     * set.
     */
    @Override
    public void set(List<Template> feed) {
        super.set(feed);

        if (this.feed.isEmpty() || initialTemplateId <= 0) {
            return;
        }

        for (int index = 0; index < this.feed.size(); index++) {
            Template item = this.feed.get(index);
            if (item.getId() == initialTemplateId) {
                select(item, index);
                initialTemplateId = 0L;
                return;
            }
        }
    }
}
