/*
 * Supplies one PlayerFragment per story to a pager and caches each fragment by position so that
 * play and stop can reach it later. getItem creates and wires fragments. instantiateItem
 * re-records whatever the fragment manager returns, including restored fragments, so the map and
 * the listener stay current. setData replaces the list and notifies the pager.
 */
package com.zenmelio.steller.ui.player.view_pager;

import android.os.Handler;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.ui.player.PlayerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class StoryViewPagerAdapter extends FragmentPagerAdapter {

    private List<Story> data;
    private Map<Integer, PlayerFragment> map;
    private StoryChangeListener endOfStoryListener;

    public StoryViewPagerAdapter(FragmentManager fm, StoryChangeListener endOfStoryListener) {
        super(fm);
        this.data = new ArrayList<>();
        this.map = new HashMap<>();
        this.endOfStoryListener = endOfStoryListener;
    }

    @Override
    public Fragment getItem(int position) {
        PlayerFragment fragment = map.get(position);
        if (fragment == null) {
            Story story = data.get(position);
            fragment = PlayerFragment.newInstance(story.getId(), null, story);
            fragment.setEndOfStoryListener(endOfStoryListener);
            map.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The manager may hand back an existing fragment without calling getItem, so the listener
        // is set again and the map is refreshed here.
        PlayerFragment fragment = (PlayerFragment) super.instantiateItem(container, position);
        fragment.setEndOfStoryListener(endOfStoryListener);
        map.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    public void setData(List<Story> dataList) {
        data.clear();
        data.addAll(dataList);
        notifyDataSetChanged();
    }

    public void play(int position) {
        // Playback starts 200 ms later on the calling thread's looper. The position must be in the
        // map by then, because the lambda looks it up only when it runs.
        new Handler().postDelayed(() -> map.get(position).startPlaying(), 200);
    }

    public void stop(int position) {
        map.get(position).stopPlaying();
    }
}
