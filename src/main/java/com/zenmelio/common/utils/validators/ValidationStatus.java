/*
 * Outcomes a validator can report; OK means the input passed.
 */
package com.zenmelio.common.utils.validators;

public enum ValidationStatus {

    OK,
    EMPTY,
    INVALID_FORMAT,
    INVALID_LENGTH,
    TAKEN,
    RESERVED,

}
