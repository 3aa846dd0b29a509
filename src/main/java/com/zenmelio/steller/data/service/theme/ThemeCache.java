/*
 * Ties the generic ModelCache to Theme records by passing the injected ThemeRepository to its
 * constructor, and adds no behaviour of its own.
 */
package com.zenmelio.steller.data.service.theme;

import com.zenmelio.common.data.service.ModelCache;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.db.theme.Theme;
import com.zenmelio.steller.data.db.theme.ThemeRepository;

import javax.inject.Inject;

@UserScope
public class ThemeCache extends ModelCache<Theme> {

    @Inject
    public ThemeCache(ThemeRepository repository) {
        super(repository);
    }
}
