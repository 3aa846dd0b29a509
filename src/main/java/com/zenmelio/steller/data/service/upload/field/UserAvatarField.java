/*
 * Exposes a user's avatar image URL through MediaField; writes go directly onto the wrapped User
 * object held by reference.
 */
package com.zenmelio.steller.data.service.upload.field;

import com.zenmelio.steller.data.db.user.User;

/**
 * The avatar field of a user.
 */
public class UserAvatarField implements MediaField {
    private final User user;

    public UserAvatarField(User user) {
        this.user = user;
    }

    @Override
    public void set(String url) {
        user.setAvatarImageUrl(url);
    }

    @Override
    public String get() {
        return user.getAvatarImageUrl();
    }
}
