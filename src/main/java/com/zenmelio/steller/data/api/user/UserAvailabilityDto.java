package com.zenmelio.steller.data.api.user;

/**
 * Availability of an email and a username, e.g. "AVAILABLE" or "TAKEN".
 */
public class UserAvailabilityDto {
    private String email;
    private String username;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
