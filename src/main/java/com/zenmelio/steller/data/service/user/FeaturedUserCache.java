/*
 * Binds the generic ModelCache to featured users by passing it a FeaturedUserRepository;
 * @UserScope marks it for one instance per user scope.
 */
package com.zenmelio.steller.data.service.user;

import com.zenmelio.common.data.service.ModelCache;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.db.user.FeaturedUser;
import com.zenmelio.steller.data.db.user.FeaturedUserRepository;

import javax.inject.Inject;

@UserScope
public class FeaturedUserCache extends ModelCache<FeaturedUser> {
    @Inject
    public FeaturedUserCache(FeaturedUserRepository repo) {
        super(repo);
    }
}
