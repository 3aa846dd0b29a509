/*
 * Lists two link styles and turns a lowercase name into a constant, using NONE for anything
 * unknown.
 */
package com.zenmelio.steller.data.db.style;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum LinkDecoration {
    NONE, UNDERLINE;

    private static final Map<String, LinkDecoration> ENUM_VALUES = initEnumLookup();

    private static Map<String, LinkDecoration> initEnumLookup() {
        Map<String, LinkDecoration> enumLookup = new HashMap<String, LinkDecoration>();

        for (LinkDecoration decoration : LinkDecoration.values())
            enumLookup.put(decoration.name().toLowerCase(Locale.ROOT), decoration);

        return enumLookup;
    }

    /**
     * The match is case-sensitive: "underline" gives UNDERLINE, but "Underline", other text or
     * null give NONE.
     */
    public static LinkDecoration from(String value) {
        LinkDecoration decoration = ENUM_VALUES.get(value);
        return decoration == null ? LinkDecoration.NONE : decoration;
    }
}
