/*
 * Binds a TrimFragment to its inflated layout: the constructor looks up every view by id, stores
 * it in the fragment's fields, and installs touch and click listeners that forward to the
 * fragment's handler methods. It keeps its own reference to each view that got a listener, so
 * unbind can detach them. ButterKnife.bind in TrimFragment.onBind returns this object as the
 * Unbinder; unbind clears everything once, and a second call throws.
 */
package com.zenmelio.steller.ui.authoring.v2.video.trim;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.authoring.v2.ScrollListeningHorizontalScrollView;

public class TrimFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TrimFragment target;

  /**
   * These six references exist only so unbind can remove the listeners it installed.
   */
  private View photoTimelineRecyclerViewView;

  private View timelineScrollViewView;

  private View startTrimButtonView;

  private View endTrimButtonView;

  private View cancelButtonView;

  private View saveButtonView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public TrimFragment_ViewBinding(final TrimFragment target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name if the id is missing or the view has
    // another type.
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.trim_video_container, "field 'videoContainer'", FrameLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.trim_video, "field 'videoView'", SimpleExoPlayerView.class);
    target.photoTimelineContainer = Utils.findRequiredViewAsType(source, R.id.photo_timeline_container, "field 'photoTimelineContainer'", FrameLayout.class);
    View view;
    // Views with both a field and a handler are found once, cast for the field, and kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.photo_timeline_rv, "field 'photoTimelineRecyclerView' and method 'onTouchPhotoTimelineRecyclerView'");
    target.photoTimelineRecyclerView = Utils.castView(view, R.id.photo_timeline_rv, "field 'photoTimelineRecyclerView'", RecyclerView.class);
    photoTimelineRecyclerViewView = view;
    // Forwards the event and returns the fragment's result, so the handler decides whether the
    // touch is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchPhotoTimelineRecyclerView(p1);
      }
    });
    target.timelineView = Utils.findRequiredViewAsType(source, R.id.timeline, "field 'timelineView'", TimelineView.class);
    view = Utils.findRequiredView(source, R.id.timeline_scroll, "field 'timelineScrollView' and method 'onTouchTimelineScrollView'");
    target.timelineScrollView = Utils.castView(view, R.id.timeline_scroll, "field 'timelineScrollView'", ScrollListeningHorizontalScrollView.class);
    timelineScrollViewView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchTimelineScrollView(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_trim_btn, "field 'startTrimButton' and method 'onTouchStartTrimButton'");
    target.startTrimButton = view;
    startTrimButtonView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchStartTrimButton(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_trim_btn, "field 'endTrimButton' and method 'onTouchEndTrimButton'");
    target.endTrimButton = view;
    endTrimButtonView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchEndTrimButton(p1);
      }
    });
    target.startTrimOverlay = Utils.findRequiredView(source, R.id.start_trim_overlay, "field 'startTrimOverlay'");
    target.endTrimOverlay = Utils.findRequiredView(source, R.id.end_trim_overlay, "field 'endTrimOverlay'");
    target.playerProgress = Utils.findRequiredView(source, R.id.player_progress, "field 'playerProgress'");
    target.timelineProgress = Utils.findRequiredViewAsType(source, R.id.timeline_progress, "field 'timelineProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onCancelClick'");
    cancelButtonView = view;
    // Click handlers go through DebouncingOnClickListener, so rapid repeated clicks don't each
    // reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onSaveClick'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrimFragment target = this.target;
    // target is cleared before anything else, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases the views; TrimFragment's layout callback checks this
    // to skip work.
    target.videoContainer = null;
    target.videoView = null;
    target.photoTimelineContainer = null;
    target.photoTimelineRecyclerView = null;
    target.timelineView = null;
    target.timelineScrollView = null;
    target.startTrimButton = null;
    target.endTrimButton = null;
    target.startTrimOverlay = null;
    target.endTrimOverlay = null;
    target.playerProgress = null;
    target.timelineProgress = null;

    // Each stored view loses its listener, so no touch or click reaches the fragment afterwards.
    photoTimelineRecyclerViewView.setOnTouchListener(null);
    photoTimelineRecyclerViewView = null;
    timelineScrollViewView.setOnTouchListener(null);
    timelineScrollViewView = null;
    startTrimButtonView.setOnTouchListener(null);
    startTrimButtonView = null;
    endTrimButtonView.setOnTouchListener(null);
    endTrimButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
