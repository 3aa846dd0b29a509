/*
 * Binds the generic ModelCache to Style entities, backed by the injected StyleRepository, and
 * marks it user-scoped for the Dagger component.
 */
package com.zenmelio.steller.data.service.style;

import com.zenmelio.common.data.service.ModelCache;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.db.style.Style;
import com.zenmelio.steller.data.db.style.StyleRepository;

import javax.inject.Inject;

@UserScope
public class StyleCache extends ModelCache<Style> {

    @Inject
    public StyleCache(final StyleRepository repository) {
        super(repository);
    }

}
