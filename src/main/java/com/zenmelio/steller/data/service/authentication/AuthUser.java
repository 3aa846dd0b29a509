package com.zenmelio.steller.data.service.authentication;

import com.zenmelio.steller.data.db.user.User;

/**
 * The signed-in user: the public profile plus what only its owner sees.
 */
public class AuthUser extends User {

    private Capabilities capabilities;
    private String email;
    private boolean hasPassword;
    private String language;

    public Capabilities getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(Capabilities capabilities) {
        this.capabilities = capabilities;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * False for accounts made through a social sign-in until a password is set.
     */
    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
