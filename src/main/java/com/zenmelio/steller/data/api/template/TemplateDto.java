/*
 * Describes one page template: its identity, revision and schema version, a name, a sort position
 * and a category. It also holds the layers that make up the page. Layers use the same Layer model
 * as pages, so a template's layers can seed a new page without conversion. A missing layers key
 * leaves the list null, and a missing order reads as 0.
 */
package com.zenmelio.steller.data.api.template;

import com.zenmelio.steller.data.common.model.page.Layer;

import java.util.List;

/**
 * A page template of a theme: the layers a new page starts from.
 */
public class TemplateDto {
    private long id;
    private long revision;
    private int version;
    private String name;
    /**
     * A primitive int, so templates without an order all sort as 0 and their relative order then
     * depends on the sort used.
     */
    private int order;
    private TemplateCategory category;
    private List<Layer> layers;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRevision() {
        return revision;
    }

    public void setRevision(long revision) {
        this.revision = revision;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public TemplateCategory getCategory() {
        return category;
    }

    public void setCategory(TemplateCategory category) {
        this.category = category;
    }

    public List<Layer> getLayers() {
        return layers;
    }

    public void setLayers(List<Layer> layers) {
        this.layers = layers;
    }
}
