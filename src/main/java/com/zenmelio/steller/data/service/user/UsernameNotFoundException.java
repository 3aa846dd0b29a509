/*
 * Thrown when a username lookup finds nothing. It keeps the username and puts it in the message,
 * e.g. "Username x not found".
 */
package com.zenmelio.steller.data.service.user;

import com.zenmelio.steller.common.StellerException;

public class UsernameNotFoundException extends StellerException {

    private final String username;

    public UsernameNotFoundException(String username) {
        super("Username " + username + " not found");
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
