/*
 * Exception carrying a user ID; ID 7 gives the message "User 7 not found".
 */
package com.zenmelio.common.data.api.error;

public class UserNotFoundException extends ApiException {

    private final long userId;

    public UserNotFoundException(long userId) {
        super("User " + userId + " not found");
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

}
