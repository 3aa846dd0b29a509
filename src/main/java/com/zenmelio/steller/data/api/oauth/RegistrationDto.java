/*
 * Request body for creating a user. grantType names the credential, and only the matching fields
 * (a password, or one social token) need to be set while the rest stay null. Field names go out in
 * snake_case through the shared mapper, except where JsonProperty pins them.
 */
package com.zenmelio.steller.data.api.oauth;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Payload that creates a user. The grant type says which credential is given: a password
 * or one social token.
 */
public class RegistrationDto {
    private String username;
    private String email;
    private String displayName;
    /**
     * Opt-in flag; a primitive, so it is sent as false unless set.
     */
    private boolean newsletter;
    /**
     * A plain string rather than an enum, so this class checks nothing about which value is sent.
     */
    private String grantType;
    /**
     * The key is pinned with JsonProperty instead of being left to the snake_case strategy.
     */
    @JsonProperty("twitter_oauth_token")
    private String twitterOAuthToken;
    /**
     * Paired with twitterOAuthToken; its key is pinned the same way.
     */
    @JsonProperty("twitter_oauth_token_secret")
    private String twitterOAuthTokenSecret;
    private String facebookAccessToken;
    private String instagramAccessToken;
    /**
     * Held and sent as given; nothing in this class transforms it.
     */
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isNewsletter() {
        return newsletter;
    }

    public void setNewsletter(boolean newsletter) {
        this.newsletter = newsletter;
    }

    public String getGrantType() {
        return grantType;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public String getTwitterOAuthToken() {
        return twitterOAuthToken;
    }

    public void setTwitterOAuthToken(String twitterOAuthToken) {
        this.twitterOAuthToken = twitterOAuthToken;
    }

    public String getTwitterOAuthTokenSecret() {
        return twitterOAuthTokenSecret;
    }

    public void setTwitterOAuthTokenSecret(String twitterOAuthTokenSecret) {
        this.twitterOAuthTokenSecret = twitterOAuthTokenSecret;
    }

    public String getFacebookAccessToken() {
        return facebookAccessToken;
    }

    public void setFacebookAccessToken(String facebookAccessToken) {
        this.facebookAccessToken = facebookAccessToken;
    }

    public String getInstagramAccessToken() {
        return instagramAccessToken;
    }

    public void setInstagramAccessToken(String instagramAccessToken) {
        this.instagramAccessToken = instagramAccessToken;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
