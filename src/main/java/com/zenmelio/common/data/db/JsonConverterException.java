/*
 * Unchecked wrapper that JsonConverter throws around Jackson I/O and processing failures.
 */
package com.zenmelio.common.data.db;

public class JsonConverterException extends RuntimeException {

    public JsonConverterException(Throwable cause) {
        super(cause);
    }

}
