/*
 * Like summary for a story: the total count and whether the current user is among the likers. When
 * unset they default to 0 and false.
 */
package com.zenmelio.steller.data.api.story;

public class LikesDto {
    private long count;
    private boolean currentUser;

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public boolean isCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(boolean currentUser) {
        this.currentUser = currentUser;
    }
}
