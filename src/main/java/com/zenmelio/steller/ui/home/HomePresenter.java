/*
 * Presenter for the home screen that holds its fragment and, on onCreate, tells it to show its
 * feed.
 */
package com.zenmelio.steller.ui.home;

import com.zenmelio.steller.ui.common.presenter.NavigatingPresenter;

import javax.inject.Inject;

public class HomePresenter extends NavigatingPresenter
{
    private HomeFragment view;

    @Inject
    public HomePresenter()
    {
    }

    public void setView(HomeFragment view)
    {
        this.view = view;
    }

    public void onCreate()
    {
        // setView must have been called first, otherwise view is null here.
        view.show();
    }
}
