/*
 * Static checks for user account fields (email, username, password and display name), each
 * returning a ValidationStatus. The username, password and name checks report EMPTY for null or
 * zero-length input, then a length problem, then a format problem where one applies. Email
 * checking is handed to EmailValidator, and validateEmailOrUsername accepts input that passes
 * either the username check or the email check.
 */
package com.zenmelio.common.utils.validators;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserValidator {

    /**
     * Accepts only ASCII letters, digits and underscore; matches() below requires the whole input
     * to fit, and the zero-length case allowed by * is already rejected as EMPTY.
     */
    private static final Pattern USERNAME_PATTERN = Pattern.compile("[\\p{Alnum}_]*");

    /**
     * Lengths are counted in chars of the CharSequence; passwords must be 6 to 256 chars
     * inclusive, usernames at most 15, names at most 64.
     */
    private static final int MAX_USERNAME_LENGTH = 15;
    private static final int MAX_NAME_LENGTH = 64;
    private static final int MIN_PASSWORD_LENGTH = 6;
    private static final int MAX_PASSWORD_LENGTH = 256;

    public static ValidationStatus validateEmail(CharSequence email) {
        return EmailValidator.validate(email);
    }

    public static ValidationStatus validateUsername(CharSequence username) {
        if (username == null || username.length() == 0) {
            return ValidationStatus.EMPTY;
        }
        if (username.length() > MAX_USERNAME_LENGTH) {
            return ValidationStatus.INVALID_LENGTH;
        }
        Matcher m = USERNAME_PATTERN.matcher(username);
        if (!m.matches()) {
            return ValidationStatus.INVALID_FORMAT;
        }
        return ValidationStatus.OK;
    }

    public static ValidationStatus validateEmailOrUsername(CharSequence emailOrUsername) {
        if (emailOrUsername == null || emailOrUsername.length() == 0) {
            return ValidationStatus.EMPTY;
        }
        if (validateUsername(emailOrUsername) != ValidationStatus.OK
                && validateEmail(emailOrUsername) != ValidationStatus.OK) {
            return ValidationStatus.INVALID_FORMAT;
        }
        return ValidationStatus.OK;
    }

    public static ValidationStatus validatePassword(CharSequence password) {
        if (password == null || password.length() == 0) {
            return ValidationStatus.EMPTY;
        }
        if (password.length() < MIN_PASSWORD_LENGTH || password.length() > MAX_PASSWORD_LENGTH) {
            return ValidationStatus.INVALID_LENGTH;
        }
        return ValidationStatus.OK;
    }

    public static ValidationStatus validateName(CharSequence name) {
        if (name == null || name.length() == 0) {
            return ValidationStatus.EMPTY;
        }
        if (name.length() > MAX_NAME_LENGTH) {
            return ValidationStatus.INVALID_LENGTH;
        }
        return ValidationStatus.OK;
    }

}
