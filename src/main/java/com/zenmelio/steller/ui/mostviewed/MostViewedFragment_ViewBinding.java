/*
 * Binds a MostViewedFragment's toolbar, tab layout and pager from its layout with Butter Knife,
 * forwards page selections to onPageChanged, and loads the title string. unbind() nulls the three
 * view fields and removes the page listener, and throws if it is called a second time.
 */
package com.zenmelio.steller.ui.mostviewed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenmelio.steller.R;

/**
 * View Binding
 */
public class MostViewedFragment_ViewBinding implements Unbinder {

    /**
     * MostViewedFragment target
     */
    private MostViewedFragment target;

    /**
     * View
     */
    private View pagerView;

    /**
     * OnPageChangeListener
     */
    private ViewPager.OnPageChangeListener pagerOnPageChangeListener;

    /**
     * Init
     * @param target
     * @param source
     */
    @UiThread
    public MostViewedFragment_ViewBinding(MostViewedFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);

        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'",
                TabLayout.class);

        // The pager view is kept in this class so unbind() can still reach it after
        // target.feedPager has been nulled.
        View pagerView = Utils.findRequiredView(source, R.id.pager,
                "field 'feedPager' and method 'onPageChanged'");
        target.feedPager = Utils.castView(pagerView, R.id.pager, "field 'feedPager'",
                ViewPager.class);
        this.pagerView = pagerView;
        // The listener is held in a field so unbind() removes exactly this instance and leaves any
        // other pager listeners in place.
        pagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                /* no-op */
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                /* no-op */
            }

            @Override
            public void onPageSelected(int position) {
                // Only a completed selection is forwarded; scroll progress and scroll state
                // changes are ignored.
                target.onPageChanged(position);
            }
        };
        ((ViewPager) pagerView).addOnPageChangeListener(pagerOnPageChangeListener);

        Context context = source.getContext();
        Resources res = context.getResources();
        // The title is read once at bind time and, unlike the view fields, unbind() does not clear
        // it.
        target.title = res.getString(R.string.most_viewed_topic_name);
    }

    /**
     * Clean
     */
    @Override
    @CallSuper
    public void unbind() {
        MostViewedFragment target = this.target;
        // Because target is cleared first, a second unbind() fails here instead of touching the
        // fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.tabs = null;
        target.feedPager = null;

        ((ViewPager) pagerView).removeOnPageChangeListener(pagerOnPageChangeListener);
        pagerOnPageChangeListener = null;
        pagerView = null;
    }
}
