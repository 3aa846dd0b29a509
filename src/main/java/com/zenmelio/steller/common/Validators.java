/*
 * Checks user input against length limits and character rules and returns a ValidationStatus. The
 * URL, bio and collection description are optional and pass when null or empty, while a collection
 * name must be present.
 */
package com.zenmelio.steller.common;

import com.zenmelio.common.utils.validators.ValidationStatus;
import com.twitter.Regex;

import java.util.regex.Pattern;

public class Validators {

    private static final int MAX_URL_LENGTH = 2048;
    private static final int MAX_BIO_LENGTH = 256;
    private static final int MAX_COLLECTION_NAME_LENGTH = 30;
    private static final int MAX_COLLECTION_DESCRIPTION_LENGTH = 256;
    /**
     * Allows ASCII letters, digits, space and + ! & . $ @ ' -, so "Trips & Tours!" passes and
     * "a_b" does not.
     */
    private static final Pattern COLLECTION_NAME_PATTERN = Pattern.compile("[\\p{Alnum} +!&.$@'-]*");

    public static ValidationStatus validateURL(CharSequence url) {
        if (url == null || url.length() == 0) {
            return ValidationStatus.OK;
        }

        String urlStr = url.toString();

        // Length is checked on the untrimmed text and before the format check, which applies
        // Twitter's URL pattern to the trimmed text.
        if (urlStr.length() > MAX_URL_LENGTH) {
            return ValidationStatus.INVALID_LENGTH;
        }
        else if (!Regex.VALID_URL.matcher(urlStr.trim()).matches()) {
            return ValidationStatus.INVALID_FORMAT;
        }
        else {
            return ValidationStatus.OK;
        }
    }

    public static ValidationStatus validateBio(CharSequence bio) {
        if (bio == null || bio.length() == 0) {
            return ValidationStatus.OK;
        }
        else if (bio.length() > MAX_BIO_LENGTH) {
            return ValidationStatus.INVALID_LENGTH;
        }
        else {
            return ValidationStatus.OK;
        }
    }

    public static ValidationStatus validateCollectionName(CharSequence name) {
        if (name == null || name.length() == 0) {
            return ValidationStatus.EMPTY;
        }
        else if (name.length() > MAX_COLLECTION_NAME_LENGTH) {
            return ValidationStatus.INVALID_LENGTH;
        }
        else if (!COLLECTION_NAME_PATTERN.matcher(name).matches()) {
            return ValidationStatus.INVALID_FORMAT;
        }
        else {
            return ValidationStatus.OK;
        }
    }

    public static ValidationStatus validateCollectionDescription(CharSequence description) {
        if (description == null || description.length() == 0) {
            return ValidationStatus.OK;
        }
        else if (description.length() > MAX_COLLECTION_DESCRIPTION_LENGTH) {
            return ValidationStatus.INVALID_LENGTH;
        }
        else {
            return ValidationStatus.OK;
        }
    }
}
