/*
 * Carries an HTTP status code the caller did not accept, with helpers that sort it into the
 * 400–499 client-error range or the 500-and-above server-error range.
 */
package com.zenmelio.steller.data.service.upload;

import java.io.IOException;

/**
 * Thrown when an unexpected HTTP response is received.
 */
public class UnexpectedCodeException extends IOException {
    private final int code;

    public UnexpectedCodeException(int code) {
        super("Unexpected code " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public boolean isBadRequest() {
        return code >= 400 && code < 500;
    }

    public boolean isServerError() {
        return code >= 500;
    }
}
