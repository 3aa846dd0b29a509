/*
 * Pairs a drawable icon resource with a factory for one find-friends page, so the page's fragment
 * is built only when createFragment is called, and anew on each call.
 */
package com.zenmelio.steller.ui.friends;

import androidx.annotation.DrawableRes;

import com.zenmelio.common.ui.RxFragment;

import rx.functions.Func0;

public class FindFriendsPage {

    private final Func0<RxFragment> factory;
    @DrawableRes
    private final int iconId;

    public FindFriendsPage(int iconId, Func0<RxFragment> factory) {
        this.factory = factory;
        this.iconId = iconId;
    }

    public RxFragment createFragment() {
        return factory.call();
    }

    public int getIconId() {
        return iconId;
    }
}
