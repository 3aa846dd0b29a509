/*
 * Adapts a list of FindFriendsPage entries to a FragmentPagerAdapter: the page count is the list
 * size, and each position's fragment comes from that page's factory.
 */
package com.zenmelio.steller.ui.friends;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FindFriendsPagerAdapter extends FragmentPagerAdapter {

    private List<FindFriendsPage> pages;

    public FindFriendsPagerAdapter(FragmentManager fm, List<FindFriendsPage> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int i) {
        return pages.get(i).createFragment();
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
