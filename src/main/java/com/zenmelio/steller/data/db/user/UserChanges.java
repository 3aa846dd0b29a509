/*
 * Decides whether a change applies to a user object and, if it does, merges it through ModelMapper
 * using the narrower of the two projections; returns true only when a merge happened.
 */
package com.zenmelio.steller.data.db.user;

import com.google.common.collect.ImmutableSet;
import com.zenmelio.sqlite.model.Projection;
import com.zenmelio.steller.data.db.Change;
import com.zenmelio.steller.data.service.common.ModelMapper;

import java.util.Set;

public class UserChanges {
    private static final Set<Projection<User>> USER_UPDATE_PROJECTIONS = ImmutableSet.of(
            UserProjections.COMPACT,
            UserProjections.FULL
    );

    public static boolean apply(User user, Projection<User> projection, Change<User> change) {
        final User entity = change.getEntity();

        // The same instance needs no merge, and changes made under any projection outside COMPACT
        // and FULL are ignored.
        if (user != entity && USER_UPDATE_PROJECTIONS.contains(change.getProjection())) {
            // COMPACT on either side wins, so the full update runs only when both projections are
            // FULL.
            if (projection == UserProjections.COMPACT || change.getProjection() == UserProjections.COMPACT) {
                ModelMapper.INSTANCE.updateCompactUser(entity, user);
            } else {
                ModelMapper.INSTANCE.updateFullUser(entity, user);
            }
            return true;
        }

        return false;
    }
}
