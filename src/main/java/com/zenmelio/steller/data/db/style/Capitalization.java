package com.zenmelio.steller.data.db.style;

import java.util.HashMap;
import java.util.Map;

public enum Capitalization {
    NONE, CAPITALIZE, UPPERCASE, LOWERCASE;

    /**
     * Built once at class load from values(), so a new constant is found under its lower-case name
     * without further changes.
     */
    private static final Map<String, Capitalization> ENUM_VALUES = initEnumLookup();

    private static Map<String, Capitalization> initEnumLookup() {
        Map<String, Capitalization> enumLookup = new HashMap<String, Capitalization>();

        for (Capitalization capitalization : Capitalization.values())
            enumLookup.put(capitalization.name().toLowerCase(), capitalization);

        return enumLookup;
    }

    /**
     * Keys are lower-case names, so "uppercase" matches but "UPPERCASE" does not. Null, unknown or
     * differently cased input yields NONE.
     */
    public static Capitalization from(String value) {
        Capitalization capitalization = ENUM_VALUES.get(value);
        return capitalization == null ? Capitalization.NONE : capitalization;
    }

    /**
     * Case conversion uses the default locale. A null text throws for UPPERCASE and LOWERCASE and
     * comes back as null otherwise.
     */
    public String apply(String text) {
        String result;
        switch (this) {
            case UPPERCASE:
                result = text.toUpperCase();
                break;
            case LOWERCASE:
                result = text.toLowerCase();
                break;
            case CAPITALIZE:
            default:
                result = text;
                break;
        }

        return result;
    }
}
