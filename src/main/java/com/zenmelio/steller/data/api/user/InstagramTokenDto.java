/*
 * Carries an Instagram access token and a force flag as a SocialTokenDto subtype, which fits the
 * untyped token body of linkAccount; force reads false unless set.
 */
package com.zenmelio.steller.data.api.user;

public class InstagramTokenDto extends SocialTokenDto {
    private String instagramAccessToken;
    private boolean force;

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public String getInstagramAccessToken() {
        return instagramAccessToken;
    }

    public void setInstagramAccessToken(String instagramAccessToken) {
        this.instagramAccessToken = instagramAccessToken;
    }
}
