/*
 * Gives every tab created by this TabLayout a custom view inflated from a shared tab-text layout,
 * instead of the default tab view.
 */
package com.zenmelio.steller.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.zenmelio.steller.R;

public class StyledTabLayout extends TabLayout {
    public StyledTabLayout(Context context) {
        super(context);
    }

    public StyledTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StyledTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @NonNull
    @Override
    public Tab newTab() {
        final Tab tab = super.newTab();
        tab.setCustomView(R.layout.view_tab_text);
        return tab;
    }
}
