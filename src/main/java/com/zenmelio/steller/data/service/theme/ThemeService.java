/*
 * Fetches themes from the API, maps the responses to Theme models and hands each resulting
 * observable to ThemeCache.process. The call also receives a cache key and the caller's
 * FetchStrategy, so both methods share one cache for featured lists and single themes.
 */
package com.zenmelio.steller.data.service.theme;

import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.steller.data.api.theme.ThemeApiService;
import com.zenmelio.steller.data.common.Feeds;
import com.zenmelio.steller.data.db.theme.Theme;
import com.zenmelio.steller.data.db.theme.ThemeProjections;
import com.zenmelio.steller.data.service.common.ModelMapperImpl;

import javax.inject.Inject;

import rx.Observable;

public class ThemeService {

    private final ThemeApiService api;
    private final ThemeCache cache;

    @Inject
    public ThemeService(ThemeApiService api, ThemeCache cache) {
        this.api = api;
        this.cache = cache;
    }

    /**
     * The response data is mapped to models before being wrapped in a CursorableList, so the cache
     * stores Theme objects under the Feeds.featuredThemes() key.
     */
    public Observable<CursorableList<Theme>> getFeaturedThemes(FetchStrategy fetchStrategy) {
        return api.featured()
                .map(list -> ModelMapperImpl.INSTANCE.from(list.getData()))
                .map(CursorableList::new)
                .compose(cache.process(Feeds.featuredThemes(), fetchStrategy));
    }

    /**
     * Single themes are keyed by id and cached with the FULL projection.
     */
    public Observable<Theme> get(long id, FetchStrategy fetchStrategy) {
        return api.get(id)
                .map(ModelMapperImpl.INSTANCE::from)
                .compose(cache.process(id, ThemeProjections.FULL, fetchStrategy));
    }
}
