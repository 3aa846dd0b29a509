/*
 * Exposes a user's header image URL through MediaField; writes go directly onto the wrapped User
 * object held by reference.
 */
package com.zenmelio.steller.data.service.upload.field;

import com.zenmelio.steller.data.db.user.User;

/**
 * The header field of a user.
 */
public class UserHeaderField implements MediaField {
    private final User user;

    public UserHeaderField(User user) {
        this.user = user;
    }

    @Override
    public void set(String url) {
        user.setHeaderImageUrl(url);
    }

    @Override
    public String get() {
        return user.getHeaderImageUrl();
    }
}
