/*
 * Supplies the theme feed: onUserComponent obtains a theme service, and load then installs a
 * caching loader that fetches featured themes with the requested fetch strategy. Each fetched page
 * is reordered so that promoted themes come first.
 */
package com.zenmelio.steller.ui.theme;

import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.db.theme.Theme;
import com.zenmelio.steller.data.service.theme.ThemeService;
import com.zenmelio.steller.ui.feed.FeedPresenter;
import com.zenmelio.steller.ui.feed.SimpleCachingLoader;

import java.util.Collections;

import javax.inject.Inject;

import rx.Observable;

public class ThemeFeedPresenter extends FeedPresenter<Theme> {
    private ThemeService service;

    @Inject
    public ThemeFeedPresenter() {
        super(false);
    }

    @Override
    protected void onUserComponent(UserComponent shopper) {
        service = shopper.themeService();
    }

    @Override
    protected void load() {
        // The lambda reads service only when the loader calls it, so onUserComponent must have run
        // by then.
        setLoader(new SimpleCachingLoader<>(
                strategy -> service.getFeaturedThemes(strategy).doOnNext(ThemeFeedPresenter::sortThemes)));
    }

    // Promoted themes first
    static void sortThemes(CursorableList<Theme> themePage) {
        // Comparing i2 before i1 puts true ahead of false, so flags [false, true, false] become
        // [true, false, false]. Collections.sort is stable, so equal themes keep their order, and
        // the list from getData is sorted in place.
        Collections.sort(themePage.getData(), (i1, i2) -> Boolean.compare(i2.isPromoted(), i1.isPromoted()));
    }
}
