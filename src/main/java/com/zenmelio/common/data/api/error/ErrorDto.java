package com.zenmelio.common.data.api.error;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Error body of the API: an error code and its error strings, e.g.
 * {"code": "STORY_NOT_FOUND", "errors": ["42"]}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorDto {
    private String code;
    private List<String> errors;

    public String getCode() {
        return code;
    }

    public List<String> getErrors() {
        return errors;
    }

    /**
     * The first error string read as an id, or 0 when there is none.
     */
    public long getErrorsAsLong() {
        return errors == null || errors.isEmpty() ? 0L : Long.parseLong(errors.get(0));
    }
}
