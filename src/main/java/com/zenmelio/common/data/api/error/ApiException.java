package com.zenmelio.common.data.api.error;

/**
 * Base of the exceptions that RxErrorHandlingCallAdapterFactory makes from API error bodies.
 */
public class ApiException extends RuntimeException {

    public ApiException() {
    }

    public ApiException(String message) {
        super(message);
    }

}
