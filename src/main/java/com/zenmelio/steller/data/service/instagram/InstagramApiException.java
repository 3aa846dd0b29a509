/*
 * Unchecked exception carrying an Instagram API error as one message built from its type, code and
 * text.
 */
package com.zenmelio.steller.data.service.instagram;

public class InstagramApiException extends RuntimeException {

    public InstagramApiException(String errorType, int code, String message) {
        super(errorType + "{code=" + code + ", message=" + message + "}");
    }
}
