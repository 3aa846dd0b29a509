/*
 * Lets an element report whether it can play, and be paused or played.
 */
package com.zenmelio.steller.ui.player.v5.element;

public interface Playable {
    boolean isPlayable();

    void pause();

    void play();
}
