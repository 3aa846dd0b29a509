/*
 * Carries the Twitter OAuth token and token secret for linking. It also carries the inherited
 * fields of SocialTokenDto. Both token fields use explicit JSON names, so their keys stay fixed
 * whatever name would be derived from the mixed-case field names. force is a plain boolean and
 * sends false unless set.
 */
package com.zenmelio.steller.data.api.user;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Links a Twitter account. force takes the account over from another user.
 */
public class TwitterTokenDto extends SocialTokenDto {
    @JsonProperty("twitter_oauth_token")
    private String twitterOAuthToken;
    @JsonProperty("twitter_oauth_token_secret")
    private String twitterOAuthTokenSecret;
    private boolean force;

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

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
