/*
 * Converts non-negative longs to and from short base-54 strings whose digits are the characters of
 * BASE_CHARS, most significant digit first; tryDecode screens input before calling decode.
 */
package com.zenmelio.steller.common;

import java.util.regex.Pattern;

public class IdEncoder {

    private static final String BASE_CHARS = "23456789ABCDEFGHJKLMNPRSTUVWXYZabcdefghjkmnpqrstuvwxyz";
    private static final int BASE_CHARS_LENGTH = BASE_CHARS.length();
    private static final Pattern ENCODED_PATTERN = Pattern.compile("^[" + BASE_CHARS + "]+$");

    public static String encode(long value) {
        StringBuilder encoded = new StringBuilder();
        // The do-while always emits at least one digit, so 0 encodes to "2"; 54 emits '2' then
        // '3', and reversing gives "32".
        do {
            encoded.append(BASE_CHARS.charAt((int) (value % BASE_CHARS_LENGTH)));
            value /= BASE_CHARS_LENGTH;
        } while (value > 0);

        return encoded.reverse().toString();
    }

    public static Long decode(String encoded) {
        // Reversing puts the least significant digit at index 0, so position i weighs 54^i; "32"
        // gives 0 + 1*54 = 54.
        final String reversed = new StringBuilder(encoded).reverse().toString();
        long value = 0;
        for (int i = 0; i < reversed.length(); i++) {
            final int index = reversed.charAt(i);
            final int charValue = BASE_CHARS.indexOf(index);
            value += (long) charValue * (long) Math.pow(BASE_CHARS_LENGTH, i);
        }
        return value;
    }

    public static Long tryDecode(String encoded) {
        // The pattern is anchored at both ends, so find succeeds only when every character is in
        // BASE_CHARS; any other input returns null instead of being decoded.
        if (encoded == null || encoded.isEmpty() || !ENCODED_PATTERN.matcher(encoded).find()) {
            return null;
        } else {
            return decode(encoded);
        }
    }
}
