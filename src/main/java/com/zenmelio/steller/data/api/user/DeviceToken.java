package com.zenmelio.steller.data.api.user;

/**
 * A push notification token of this device.
 */
public class DeviceToken {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
