/*
 * Empty-state placeholder that inflates one fixed layout resource and shows no banner.
 */
package com.zenmelio.steller.ui.feed.search.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmelio.common.feed.FeedAdapter;

public class SimpleEmptyPlaceholder implements FeedAdapter.EmptyPlaceholder {

    private final int resource;

    public SimpleEmptyPlaceholder(int resource) {
        this.resource = resource;
    }

    @Override
    public View create(ViewGroup parent, LayoutInflater inflater) {
        // Inflates with attachToRoot false, so parent supplies layout params while the caller
        // decides when the view is added.
        return inflater.inflate(resource, parent, false);
    }

    @Override
    public void setBanner(View placeholder) {
        // Do nothing
    }
}
