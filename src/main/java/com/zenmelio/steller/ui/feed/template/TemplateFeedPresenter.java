/*
 * Loads templates for one theme and category through TemplateService. onCreate stores the filter,
 * onUserComponent supplies the service, and load wraps service.findByTheme in a
 * SimpleCachingLoader that passes on the loader's strategy. Both onCreate and onUserComponent have
 * to run before the loader first queries, or it would use a null service or a theme id of 0.
 */
package com.zenmelio.steller.ui.feed.template;

import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.api.template.TemplateCategory;
import com.zenmelio.steller.data.db.template.Template;
import com.zenmelio.steller.data.service.template.TemplateService;
import com.zenmelio.steller.ui.feed.FeedPresenter;
import com.zenmelio.steller.ui.feed.SimpleCachingLoader;

import javax.inject.Inject;

public class TemplateFeedPresenter extends FeedPresenter<Template> {

    private TemplateService service;

    private long themeId;
    private TemplateCategory category;

    @Inject
    public TemplateFeedPresenter() {
        super(false);
    }

    public void onCreate(long themeId, TemplateCategory category) {
        this.themeId = themeId;
        this.category = category;
    }

    @Override
    protected void onUserComponent(UserComponent component) {
        service = component.templateService();
    }

    /**
     * After a forced refresh that still has a selected template, the list scrolls to that item and
     * the superclass handling is skipped. Every other case, including a selected position of -1,
     * falls through to the default handling.
     */
    @Override
    protected void onRefreshed(boolean wasForced) {
        if (wasForced) {
            TemplateFeedAdapter adapter = (TemplateFeedAdapter) view.getAdapter();
            int position = adapter.getSelectedPosition();

            if (position >= 0) {
                view.getRecycler().scrollToPosition(position);
                return;
            }
        }

        super.onRefreshed(wasForced);
    }

    @Override
    protected void load() {
        setLoader(new SimpleCachingLoader<>(strategy -> service.findByTheme(themeId, category, strategy)));
    }
}
