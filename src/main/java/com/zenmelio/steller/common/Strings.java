/*
 * isBlank is true for null, empty or whitespace-only text such as " \t", and false for " a".
 */
package com.zenmelio.steller.common;

import java.util.regex.Pattern;

public class Strings {

    private static final Pattern BLANK_PATTERN = Pattern.compile("\\s*");

    public static boolean isBlank(CharSequence string) {
        return string == null || string.length() == 0 || BLANK_PATTERN.matcher(string).matches();
    }
}
