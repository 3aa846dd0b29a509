/*
 * Unchecked application exception whose four constructors pass the message and cause straight to
 * RuntimeException, so callers need no throws clauses.
 */
package com.zenmelio.steller.common;

public class StellerException extends RuntimeException {

    public StellerException() {
    }

    public StellerException(String detailMessage) {
        super(detailMessage);
    }

    public StellerException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public StellerException(Throwable throwable) {
        super(throwable);
    }
}
