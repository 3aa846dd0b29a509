/*
 * Keeps User models in a ModelCache backed by the UserRepository it is given, with one instance
 * per UserScope.
 */
package com.zenmelio.steller.data.service.user;

import com.zenmelio.common.data.service.ModelCache;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.db.user.UserRepository;

import javax.inject.Inject;

@UserScope
public class UserCache extends ModelCache<User> {

    /**
     * The repository goes straight to the base cache.
     */
    @Inject
    public UserCache(UserRepository userRepository) {
        super(userRepository);
    }
}
