package com.zenmelio.steller.data.api.oauth;

/**
 * The token granted by the OAuth endpoint.
 */
public class AccessTokenDto {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
