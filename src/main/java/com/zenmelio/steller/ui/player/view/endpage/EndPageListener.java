/*
 * Callbacks that an ancestor of the end page implements to handle its taps.
 */
package com.zenmelio.steller.ui.player.view.endpage;

public interface EndPageListener {

    void onAuthorClick();

    void onFollowClick();

    void onFollowingClick();

    void onFollowersClick();


}
