/*
 * Shows a list of stories as a swipeable pager that turns pages with a cube-like tilt, opening on
 * a chosen story. The adapter is created in onCreate. In onViewCreated the fragment reads the
 * stories and the start id from its arguments, attaches the adapter, and adds a page listener that
 * stops the previous page and plays the new one. As the adapter's StoryChangeListener, it moves
 * forward or back when a player reports an end or asks for the previous story. When there is no
 * page in that direction, it leaves the screen via up().
 */
package com.zenmelio.steller.ui.player.view_pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ToxicBakery.viewpager.transforms.CubeOutTransformer;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.ui.common.NavigatingFragment;

import java.util.ArrayList;
import java.util.List;

public class StoryViewPagerFragment extends NavigatingFragment implements StoryChangeListener {
    ViewPager vpStoryPager;
    private StoryViewPagerAdapter adapter;
    private ViewPagerListener viewPagerListener;
    private List<Story> stories;

    public StoryViewPagerFragment() {
    }

    /**
     * The arguments carry the stories and the id to open on. An id that is not in the list opens
     * the first story.
     */
    public static Fragment newInstance(ArrayList<Story> stories, long storyID) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("stories", stories);
        bundle.putLong("storyID", storyID);
        Fragment fragment = new StoryViewPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new StoryViewPagerAdapter(getChildFragmentManager(), this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_story_view_pager, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        long storyID = getArguments().getLong("storyID");
        vpStoryPager = (ViewPager) view.findViewById(R.id.vpStoryPager);

        vpStoryPager.setOffscreenPageLimit(1);
        vpStoryPager.setAdapter(adapter);
        vpStoryPager.setPageTransformer(true, new CubeOutTransformer() {
            @Override
            protected void onTransform(View view, float position) {
                // Each page pivots on the edge it shares with its neighbour and tilts 10 degrees
                // per page of offset. For example, a page at offset -0.5 turns -5 degrees around
                // its right edge.
                view.setPivotX(position < 0 ? view.getWidth() : 0);
                view.setPivotY(view.getHeight() * 0.5f);
                view.setRotationY(position * 10);
            }
        });

        //set saved/default story id
        stories = getArguments().getParcelableArrayList("stories");
        int position = findPosition(storyID);

        // The position is computed before the adapter gets the data, but from the same list, so it
        // indexes the adapter's pages.
        adapter.setData(stories);

        vpStoryPager.setCurrentItem(position);
        viewPagerListener = new ViewPagerListener();
        vpStoryPager.addOnPageChangeListener(viewPagerListener);

        vpStoryPager.setCurrentItem(position);
    }

    //Method returns position of default story, that user selected from all stories
    private int findPosition(long storyID) {
        for(int i = 0; i<stories.size(); i++) {
            if(stories.get(i).getId()==storyID) return i;
        }
        return 0;
    }

    @Override
    protected Presenter getPresenter() {
        return new Presenter() {
            @Override
            public void onResume() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onDestroy() {

            }
        };
    }

    @Override
    public void goToPrevious() {
        // On the first story, going back leaves the pager via up() instead of wrapping around.
        int position = vpStoryPager.getCurrentItem();

        if(position==0) {
            up();
            return;
        }

        vpStoryPager.setCurrentItem(position - 1, true);
    }

    @Override
    public void onStoryEnded() {
        moveToNextStory();
    }

    @Override
    public long getActiveStoryID() {
        // The argument list is indexed by the pager's current item, which relies on that list
        // matching the adapter's data.
        return stories.get(vpStoryPager.getCurrentItem()).getId();
    }

    /**
     * The pager advances with animation while a later page exists. With 3 stories, position 2
     * calls up() instead.
     */
    private void moveToNextStory() {
        int position = vpStoryPager.getCurrentItem();

        if (position < adapter.getCount() - 1) {
            vpStoryPager.setCurrentItem(position + 1, true);
        } else {
            up();
        }
    }

    private class ViewPagerListener implements ViewPager.OnPageChangeListener {
        /**
         * -1 means no page has been selected yet, so the first selection has nothing to stop.
         */
        private int activeStoryPos = -1;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (activeStoryPos > -1) {
                adapter.stop(activeStoryPos);
            }

            adapter.play(position);
            activeStoryPos = position;
        }

        public int getActiveStoryPos() {
            return activeStoryPos;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
