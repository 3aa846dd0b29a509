/*
 * Pairs the current and the new password for a change request; both are plain strings set before
 * sending.
 */
package com.zenmelio.steller.data.api.user;

public class ChangePasswordDto {
    private String currentPassword;
    private String newPassword;

    public String getCurrentPassword() {
        return currentPassword;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
