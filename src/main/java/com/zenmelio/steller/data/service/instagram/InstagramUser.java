package com.zenmelio.steller.data.service.instagram;

/**
 * The Instagram account behind an Instagram access token.
 */
public class InstagramUser {

    private String id;
    private String username;

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
