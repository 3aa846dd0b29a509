package com.zenmelio.common.data.api.error;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * OAuth error body of a 401, e.g. {"error": "invalid_grant", "error_description": "..."}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OAuthErrorDto {
    private String error;

    public String getError() {
        return error;
    }
}
