/*
 * Looks up each of DraftPlayerFragment's view fields in the inflated layout and wires the edit
 * story click, then clears all of them on unbind. Every lookup is required, so a missing or
 * wrongly typed view fails in the constructor with a message naming the field. The clicked view is
 * kept so unbind can remove its listener.
 */
package com.zenmelio.steller.ui.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.player.pager.StoryPager;

public class DraftPlayerFragment_ViewBinding implements Unbinder {
  private DraftPlayerFragment target;

  /**
   * Holds the edit story view only so unbind can detach its click listener.
   */
  private View view7f0900c1;

  @UiThread
  public DraftPlayerFragment_ViewBinding(final DraftPlayerFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.player_pager, "field 'pager'", StoryPager.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.player_root, "field 'root'", RelativeLayout.class);
    target.coverPlaceholder = Utils.findRequiredViewAsType(source, R.id.player_cover_placeholder, "field 'coverPlaceholder'", ImageView.class);
    target.browseContainer = Utils.findRequiredViewAsType(source, R.id.player_browse_container, "field 'browseContainer'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.player_progress, "field 'progressBar'", ProgressBar.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.player_top_bar, "field 'topBar'", RelativeLayout.class);
    target.pageNumberText = Utils.findRequiredViewAsType(source, R.id.player_page_number_text, "field 'pageNumberText'", TextView.class);
    target.bottomBar = Utils.findRequiredView(source, R.id.player_bottom_bar, "field 'bottomBar'");
    View view = Utils.findRequiredView(source, R.id.edit_story_tv, "method 'onEditStoryClick'");
    view7f0900c1 = view;
    // The debouncing listener drops clicks that arrive too soon after the previous one, so rapid
    // taps reach onEditStoryClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditStoryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftPlayerFragment target = this.target;
    // A second unbind throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.root = null;
    target.coverPlaceholder = null;
    target.browseContainer = null;
    target.progressBar = null;
    target.topBar = null;
    target.pageNumberText = null;
    target.bottomBar = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
  }
}
