/*
 * Connects RateUsView to its layout. The constructor looks up each required child by id, stores
 * the three field targets and hooks click listeners to the four buttons. unbind clears those
 * references and listeners. The listeners debounce, so a tap that follows another before clicks
 * are re-enabled is ignored.
 */
package com.zenmelio.steller.ui.feed.story;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class RateUsView_ViewBinding implements Unbinder {
  private RateUsView target;

  /**
   * Button views are kept here so unbind can detach their listeners, even for buttons with no
   * field on the target.
   */
  private View tvYesSureView;

  private View tvRateUsView;

  private View tvNoThanksView;

  private View tvNotReallyView;

  @UiThread
  public RateUsView_ViewBinding(RateUsView target) {
    // Uses the view itself as the root for finding its children.
    this(target, target);
  }

  @UiThread
  public RateUsView_ViewBinding(final RateUsView target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, so the layout must contain every view bound here.
    target.rlStep1 = Utils.findRequiredViewAsType(source, R.id.rl_step_1, "field 'rlStep1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_yes_sure, "field 'tvYesSure' and method 'onStep1Confirmed'");
    target.tvYesSure = view;
    tvYesSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStep1Confirmed();
      }
    });
    target.rlStep2 = Utils.findRequiredViewAsType(source, R.id.rl_step_2, "field 'rlStep2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rate_us, "method 'onRateConfirmed'");
    tvRateUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateConfirmed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_thanks, "method 'onDiscard'");
    tvNoThanksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiscard();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_really, "method 'onDiscard'");
    tvNotReallyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiscard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RateUsView target = this.target;
    // A second unbind call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlStep1 = null;
    target.tvYesSure = null;
    target.rlStep2 = null;

    // Clearing the listeners releases the target held by the anonymous click handlers.
    tvYesSureView.setOnClickListener(null);
    tvYesSureView = null;
    tvRateUsView.setOnClickListener(null);
    tvRateUsView = null;
    tvNoThanksView.setOnClickListener(null);
    tvNoThanksView = null;
    tvNotReallyView.setOnClickListener(null);
    tvNotReallyView = null;
  }
}
