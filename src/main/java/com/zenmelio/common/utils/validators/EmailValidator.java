/*
 * Sorts an email into one of three statuses: EMPTY, INVALID_FORMAT or OK.
 */
package com.zenmelio.common.utils.validators;

import android.util.Patterns;

/**
 * Checks the format of an email address.
 */
public class EmailValidator {

    public static ValidationStatus validate(CharSequence email) {
        // Null and "" give EMPTY before the pattern runs; " " is not empty, so it is checked
        // against the pattern.
        if (email == null || email.length() == 0) {
            return ValidationStatus.EMPTY;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return ValidationStatus.INVALID_FORMAT;
        }
        return ValidationStatus.OK;
    }
}
