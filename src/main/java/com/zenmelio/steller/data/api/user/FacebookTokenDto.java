package com.zenmelio.steller.data.api.user;

/**
 * Links a Facebook account. force takes the account over from another user.
 */
public class FacebookTokenDto extends SocialTokenDto {
    private String facebookAccessToken;
    private boolean force;

    public String getFacebookAccessToken() {
        return facebookAccessToken;
    }

    public void setFacebookAccessToken(String facebookAccessToken) {
        this.facebookAccessToken = facebookAccessToken;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
