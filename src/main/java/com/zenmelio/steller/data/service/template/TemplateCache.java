/*
 * Binds the generic ModelCache to Template entities, backed by the injected TemplateRepository,
 * and marks it user-scoped for the Dagger component.
 */
package com.zenmelio.steller.data.service.template;

import com.zenmelio.common.data.service.ModelCache;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.db.template.Template;
import com.zenmelio.steller.data.db.template.TemplateRepository;

import javax.inject.Inject;

@UserScope
public class TemplateCache extends ModelCache<Template> {

    @Inject
    public TemplateCache(final TemplateRepository repository) {
        super(repository);
    }

}
