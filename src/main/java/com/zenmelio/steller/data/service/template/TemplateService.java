package com.zenmelio.steller.data.service.template;

import android.util.ArrayMap;

import com.google.common.collect.Iterables;
import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.steller.data.api.template.TemplateApiService;
import com.zenmelio.steller.data.api.template.TemplateCategory;
import com.zenmelio.steller.data.common.Feeds;
import com.zenmelio.steller.data.common.model.theme.DefaultTemplate;
import com.zenmelio.steller.data.db.template.Template;
import com.zenmelio.steller.data.db.theme.Theme;
import com.zenmelio.steller.data.service.common.ModelMapper;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;

public class TemplateService {

    private final TemplateApiService api;
    private final TemplateCache cache;

    @Inject
    public TemplateService(final TemplateApiService api,
                           final TemplateCache cache) {
        this.api = api;
        this.cache = cache;
    }

    /**
     * The cache key holds only the theme id, so the cache stores every category and the filter
     * must run after it. Filtering earlier would store a single category under the theme's key.
     */
    public Observable<CursorableList<Template>> findByTheme(final long id, final TemplateCategory category, final FetchStrategy strategy) {
        return api.findByTheme(id)
                .map(templates -> new CursorableList<>(templates.getData()))
                // Map object graph to db entity graph
                .map(ModelMapper.INSTANCE::fromTemplates)
                .compose(cache.process(Feeds.templatesByTheme(id), strategy))
                // Filter down the list of templates based on category
                .map(templates -> {
                    // Removes in place from the emitted list rather than copying it. A template
                    // with a null category throws here, and a null category argument removes every
                    // template.
                    Iterables.removeIf(templates.getData(), template -> !template.getCategory().equals(category));
                    return new CursorableList<>(templates.getData());
                });
    }

    /**
     * Mutates the given theme's default templates and emits that same instance. Example: defaults
     * with ids 3 and 7 and fetched templates 3 and 5 leave 3 linked and 7 set to null.
     */
    public Observable<Theme> populateDefaultTemplates(final Theme theme, final FetchStrategy strategy) {
        return api.findByTheme(theme.getId())
                .map(templates -> new CursorableList<>(templates.getData()))
                // Map object graph to db entity graph
                .map(ModelMapper.INSTANCE::fromTemplates)
                .compose(cache.process(Feeds.templatesByTheme(theme.getId()), strategy))
                .map(templates -> {
                    // Pull out the list of default templates for the theme
                    final List<DefaultTemplate> defaultTemplates = theme.getDefaultTemplates().flatten();
                    // Gather a set of theme templates
                    final Set<Long> set = new HashSet<>();
                    // The set gives constant-time membership checks in the loop below.
                    for (DefaultTemplate dt : defaultTemplates) {
                        set.add(dt.getId());
                    }
                    // Filter the templates down to just the ones used by a theme
                    final Map<Long, Template> filtered = new ArrayMap<>(defaultTemplates.size());
                    for (Template template : templates.getData()) {
                        if (set.contains(template.getId())) {
                            // If fetched templates repeat an id, the last one wins.
                            filtered.put(template.getId(), template);
                        }
                    }
                    // Map templates back to default templates
                    for (DefaultTemplate dt : defaultTemplates) {
                        // Overwrites any earlier link, and ids with no fetched template get null.
                        dt.setTemplate(filtered.get(dt.getId()));
                    }
                    // Return the theme with populated default templates
                    return theme;
                });
    }

}
