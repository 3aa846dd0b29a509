/*
 * Transfer form of a text excerpt: plain text plus its Entities, the same type the parcelable
 * Snippet model holds.
 */
package com.zenmelio.steller.data.api.story;

import com.zenmelio.common.data.model.Entities;

public class SnippetDto {
    private String text;
    private Entities entities;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Entities getEntities() {
        return entities;
    }

    public void setEntities(Entities entities) {
        this.entities = entities;
    }
}
