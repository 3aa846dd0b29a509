package com.zenmelio.steller.data.api.oauth;

public class PasswordResetDto {
    /**
     * The username or email of the account.
     */
    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
