package com.zenmelio.steller.data.db.document;

/**
 * A named text value, usually a JSON document, stored in the Document table (see Documents for
 * the names in use).
 */
public class Document {

    private long id;
    private String name;
    private String value;

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
