/*
 * Connects a VideoContainerView to its mute button: it looks the button up in the source view,
 * stores it in the target's field and routes its clicks to onMuteClicked. unbind reverses both
 * steps and may run only once.
 */
package com.zenmelio.steller.ui.player.view;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class VideoContainerView_ViewBinding implements Unbinder {
  private VideoContainerView target;

  private View muteButtonView;

  @UiThread
  public VideoContainerView_ViewBinding(VideoContainerView target) {
    this(target, target);
  }

  @UiThread
  public VideoContainerView_ViewBinding(final VideoContainerView target, View source) {
    this.target = target;

    View view;
    // Throws if the source has no view with this id; the text names the field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.mute_btn, "field 'muteButton' and method 'onMuteClicked'");
    target.muteButton = Utils.castView(view, R.id.mute_btn, "field 'muteButton'", ImageButton.class);
    muteButtonView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a burst of taps can report a single toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMuteClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoContainerView target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.muteButton = null;

    // Removing the listener keeps later clicks from reaching the released target.
    muteButtonView.setOnClickListener(null);
    muteButtonView = null;
  }
}
