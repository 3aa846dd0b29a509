/*
 * Connects a LabelSwitch to its child views: the constructor looks up label_tv and switch_btn in
 * the source view, stores them in the target's fields and forwards the switch's check changes to
 * onSwitchCheckedChanged. unbind reverses this exactly once, clearing both fields and the switch
 * listener.
 */
package com.zenmelio.steller.ui.profile.settings.view;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmelio.steller.R;

public class LabelSwitch_ViewBinding implements Unbinder {
  private LabelSwitch target;

  private View buttonView;

  @UiThread
  public LabelSwitch_ViewBinding(LabelSwitch target) {
    // The LabelSwitch serves as its own source view, since its children are inflated into itself.
    this(target, target);
  }

  @UiThread
  public LabelSwitch_ViewBinding(final LabelSwitch target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'label'", TextView.class);
    View view;
    // A missing view throws an exception, and this description names both the field and the
    // handler method in that error.
    view = Utils.findRequiredView(source, R.id.switch_btn, "field 'button' and method 'onSwitchCheckedChanged'");
    target.button = Utils.castView(view, R.id.switch_btn, "field 'button'", Switch.class);
    buttonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        target.onSwitchCheckedChanged(isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelSwitch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.label = null;
    target.button = null;

    ((CompoundButton) buttonView).setOnCheckedChangeListener(null);
    buttonView = null;
  }
}
