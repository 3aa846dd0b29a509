/*
 * Extends the public profile with capabilities, email, a password flag and a language. Because it
 * inherits from UserDto, any field added to the profile appears here too. Missing values read as
 * null, or false for the flag.
 */
package com.zenmelio.steller.data.api.user;

/**
 * The signed-in user: the public profile plus what only its owner sees.
 */
public class AuthUserDto extends UserDto {
    private CapabilitiesDto capabilities;
    private String email;
    private boolean hasPassword;
    private String language;

    public CapabilitiesDto getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(CapabilitiesDto capabilities) {
        this.capabilities = capabilities;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The bean name isHasPassword maps to the JSON property hasPassword, like any boolean getter
     * with the is prefix.
     */
    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
