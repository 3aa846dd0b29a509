/*
 * A TextureView that an ExoPlayer renders its video into. setPlayer detaches the previous player's
 * output before attaching the new one and does nothing if the same player is passed. It never
 * releases a player, so the caller stays responsible for that.
 */
package com.zenmelio.steller.ui.common.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class SimpleExoPlayerView extends TextureView {

  private SimpleExoPlayer player;

  public SimpleExoPlayerView(Context context) {
    this(context, null);
  }

  public SimpleExoPlayerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SimpleExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public SimpleExoPlayer getPlayer() {
    return player;
  }

  public void setPlayer(SimpleExoPlayer player) {
    if (this.player == player) {
      return;
    }
    if (this.player != null) {
      // Detaching first stops the old player from drawing into this view once it has been
      // replaced.
      this.player.clearVideoTextureView(this);
    }
    this.player = player;
    if (player != null) {
      player.setVideoTextureView(this);
    }
  }
}
