/*
 * Inner data object of an Instagram users/self reply, holding the user's id and username.
 */
package com.zenmelio.steller.data.api.instagram;

/**
 * The user in an Instagram reply.
 */
public class DataDto {
    /**
     * Held as a string, not a number.
     */
    private String id;
    private String username;

    public String getId() {
        return id;
    }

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
