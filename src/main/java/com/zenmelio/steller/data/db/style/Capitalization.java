/*
 * Names four ways to change the letter case of text and applies the chosen one to a string. A map
 * keyed by lowercase names is built once when the class loads; it turns strings into constants and
 * falls back to NONE.
 */
package com.zenmelio.steller.data.db.style;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum Capitalization {
    NONE, CAPITALIZE, UPPERCASE, LOWERCASE;

    private static final Map<String, Capitalization> ENUM_VALUES = initEnumLookup();

    private static Map<String, Capitalization> initEnumLookup() {
        Map<String, Capitalization> enumLookup = new HashMap<String, Capitalization>();

        for (Capitalization capitalization : Capitalization.values())
            enumLookup.put(capitalization.name().toLowerCase(Locale.ROOT), capitalization);

        return enumLookup;
    }

    /**
     * Matches only the lowercase name. So "uppercase" gives UPPERCASE, while "UPPERCASE", an
     * unknown word or null give NONE.
     */
    public static Capitalization from(String value) {
        Capitalization capitalization = ENUM_VALUES.get(value);
        return capitalization == null ? Capitalization.NONE : capitalization;
    }

    /**
     * UPPERCASE and LOWERCASE use the no-argument String methods, which follow the default locale,
     * while NONE returns the same text unchanged.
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
                result = capitalizeWords(text);
                break;
            default:
                result = text;
                break;
        }

        return result;
    }

    /**
     * Title-cases the first character and every character that follows whitespace, and leaves all
     * others as they are. For example, "hello  wORLD" becomes "Hello  WORLD".
     */
    private static String capitalizeWords(String text) {
        if (text == null)
            return null;

        StringBuilder builder = new StringBuilder(text.length());
        boolean startOfWord = true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            builder.append(startOfWord ? Character.toTitleCase(c) : c);
            startOfWord = Character.isWhitespace(c);
        }

        return builder.toString();
    }
}
