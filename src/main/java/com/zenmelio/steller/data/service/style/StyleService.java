/*
 * Fetches featured styles from the style API, maps the DTO list into Style entities, and routes
 * the result through the user-scoped StyleCache. The cache step is keyed by the featured-styles
 * feed and takes the caller's FetchStrategy, so the same request can be served differently
 * depending on that strategy.
 */
package com.zenmelio.steller.data.service.style;

import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.api.style.StyleApiService;
import com.zenmelio.steller.data.api.style.StyleDto;
import com.zenmelio.steller.data.common.Feeds;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.data.service.common.ModelMapper;
import com.zenmelio.steller.data.service.common.ModelMapperImpl;

import javax.inject.Inject;

import rx.Observable;

@UserScope
public class StyleService {

    private final StyleApiService api;
    private final StyleCache cache;

    @Inject
    public StyleService(final StyleApiService api,
                        final StyleCache cache) {
        this.api = api;
        this.cache = cache;
    }

    public Observable<CursorableList<Style>> featured(final FetchStrategy strategy) {
        final Observable<CursorableList<StyleDto>> observable = api.featured();
        final ModelMapper mapper = ModelMapperImpl.INSTANCE;
        return observable
                // Map object graph to db entity graph
                .map(mapper::fromStyles)
                .compose(cache.process(Feeds.featuredStyles(), strategy));
    }

}
