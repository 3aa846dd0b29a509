/*
 * Pairs a tab title with a fragment factory. Each createFragment call invokes the factory and
 * returns the fragment it yields.
 */
package com.zenmelio.steller.ui.feed;

import androidx.fragment.app.Fragment;

import rx.functions.Func0;

public class FeedPage {
    private final String title;
    private final Func0<FeedFragment> factory;

    public FeedPage(String title, Func0<FeedFragment> factory) {
        this.title = title;
        this.factory = factory;
    }

    public Fragment createFragment() {
        return factory.call().getFragment();
    }

    public String getTitle() {
        return title;
    }
}
