package com.zenmelio.steller.data.service.user;

/**
 * A social account linked to the user's profile. Listed accounts carry type and description;
 * the token fields are filled only to link a new account.
 */
public class LinkedAccount {

    public enum Type {
        FACEBOOK("facebook"),
        TWITTER("twitter"),
        INSTAGRAM("instagram");

        private final String apiName;

        Type(String apiName) {
            this.apiName = apiName;
        }

        /**
         * The name the API uses in paths and payloads.
         */
        public String getApiName() {
            return apiName;
        }

        /**
         * Returns null for an unknown or null name.
         */
        public static Type fromApiName(String apiName) {
            for (Type type : values()) {
                if (type.apiName.equals(apiName)) {
                    return type;
                }
            }
            return null;
        }
    }

    private Type type;
    private String description;
    /**
     * Link the account even when it is linked to another user.
     */
    private boolean force;
    private String facebookAccessToken;
    private String twitterOAuthToken;
    private String twitterOAuthTokenSecret;
    private String instagramAccessToken;

    public LinkedAccount() {
    }

    public LinkedAccount(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isForce() {
        return force;
    }

    public String getFacebookAccessToken() {
        return facebookAccessToken;
    }

    public void setFacebookAccessToken(String facebookAccessToken) {
        this.facebookAccessToken = facebookAccessToken;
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

    public String getInstagramAccessToken() {
        return instagramAccessToken;
    }

    public void setInstagramAccessToken(String instagramAccessToken) {
        this.instagramAccessToken = instagramAccessToken;
    }
}
