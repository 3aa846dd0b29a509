/*
 * Shows a two-step rate prompt in the feed: confirming the first step hides it and reveals the
 * second. The rate button and the two decline buttons report to the StoryFeedItemListener. The
 * view fields are bound in onFinishInflate, so they stay null for an instance that was not
 * inflated from a layout.
 */
package com.zenmelio.steller.ui.feed.story;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.steller.R;

public class RateUsView extends LinearLayout {

    @BindView(R.id.rl_step_1) RelativeLayout rlStep1;
    @BindView(R.id.rl_step_2) RelativeLayout rlStep2;
    @BindView(R.id.tv_yes_sure) View tvYesSure;

    private StoryFeedItemListener listener;


    public RateUsView(Context context) {
        super(context);
    }

    public RateUsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RateUsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RateUsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_yes_sure)
    void onStep1Confirmed() {
        rlStep1.setVisibility(GONE);
        rlStep2.setVisibility(VISIBLE);
    }

    @OnClick(R.id.tv_rate_us)
    void onRateConfirmed() {
        // listener must be set before any click reaches here; the adapter sets it while binding.
        listener.onRateStellerClick(this);
    }

    /**
     * Both decline buttons lead to the same dismiss callback.
     */
    @OnClick({R.id.tv_no_thanks, R.id.tv_not_really})
    void onDiscard() {
        listener.onRateDismissClick(this);
    }


    public void setListener(StoryFeedItemListener listener) {
        this.listener = listener;
    }
}
