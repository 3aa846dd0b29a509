/*
 * Status block of an Instagram reply: the numeric code, plus an error type and message when the
 * call failed.
 */
package com.zenmelio.steller.data.api.instagram;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Status part of an Instagram reply; errorType is set only on failure.
 */
public class MetaDto {
    private int code;
    private String errorType;
    /**
     * The explicit name maps error_message to this field; the snake_case strategy alone would look
     * for a key named message.
     */
    @JsonProperty("error_message")
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
