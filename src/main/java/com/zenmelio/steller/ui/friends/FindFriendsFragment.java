/*
 * Hosts a toolbar, a tab strip and a pager whose pages are the local invite screen and the Twitter
 * and Facebook screens. onAttach injects the presenter through the friend-finding subcomponent,
 * and onCreateView inflates the layout and binds views, colors and drawables with ButterKnife.
 * onActivityCreated then builds the page list and the tinted icon map, both of which need those
 * bindings. The adapter reads the page list and the tabs follow the pager. updateIconTint runs
 * once at setup and again on every page selection, giving the selected tab its tinted icon.
 */
package com.zenmelio.steller.ui.friends;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.service.user.LinkedAccount;
import com.zenmelio.steller.ui.common.Drawables;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.di.FragmentModule;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Shows a page with three tabs of ways to find friends.
 */
public class FindFriendsFragment extends NavigatingFragment {
    /** The current toolbar */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /** The friend finding options. */
    @BindView(R.id.tabs)
    TabLayout tabs;

    /** The container for pages of friend finding options. */
    @BindView(R.id.pager)
    ViewPager pager;

    /** The list of pages for this pager. */
    private List<FindFriendsPage> pages;

    /** The tinted icon to use for a selected tab, keyed by its plain icon id. */
    private Map<Integer, Drawable> selectedIcons;

    /**
     * Tint colors for the selected-tab icons, one per service, filled in when ButterKnife binds
     * the view.
     */
    @BindColor(R.color.blue) int zenmelioBlue;
    @BindColor(R.color.facebookBlue) int facebookBlue;
    @BindColor(R.color.twitterBlue) int twitterBlue;
    @BindColor(R.color.mid_gray) int instagramGray;

    /**
     * Plain icons that onActivityCreated mutates and tints into selectedIcons. Calling mutate
     * first keeps the tint from changing the state shared with other drawables loaded from the
     * same resource.
     */
    @BindDrawable(R.drawable.ic_person_18dp) Drawable person;
    @BindDrawable(R.drawable.ic_twitter_18dp) Drawable twitter;
    @BindDrawable(R.drawable.ic_facebook_18dp) Drawable facebook;
    @BindDrawable(R.drawable.ic_instagram_18dp) Drawable instagram;

    @Inject FindFriendsPresenter presenter;

    /** Releases the bound views when the view is destroyed. */
    private Unbinder unbinder;

    public static FindFriendsFragment newInstance() {
        Bundle args = new Bundle();
        FindFriendsFragment fragment = new FindFriendsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens in onAttach, before any view callback, so presenter is already set
        // when the later lifecycle methods run.
        StellerApp.component(context)
                .findFriends(new FragmentModule(this))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.activity_find_friends, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a repeated onDestroyView harmless, because unbind on an
        // already cleared binding throws IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // List order fixes tab order: position 0 is local, 1 is Twitter and 2 is Facebook.
        // updateIconTint relies on pages.get(i) matching tab i. Each page holds a lambda that
        // builds its fragment, not a built fragment.
        pages = ImmutableList.of(
                new FindFriendsPage(R.drawable.ic_person_18dp,
                        () -> new FindFriendsLocalFragment()),
                new FindFriendsPage(R.drawable.ic_twitter_18dp,
                        () -> FindFriendsSocialFragment.newInstance(LinkedAccount.Type.TWITTER, getString(R.string.twitter))),
                new FindFriendsPage(R.drawable.ic_facebook_18dp,
                        () -> FindFriendsSocialFragment.newInstance(LinkedAccount.Type.FACEBOOK, getString(R.string.facebook))));

        // Keys are the same icon ids the pages carry, so a page's icon id finds its tinted icon.
        // ImmutableMap.of throws on duplicate keys, so each id may appear only once.
        selectedIcons = ImmutableMap.of(
                R.drawable.ic_person_18dp,
                Drawables.setTint(person.mutate(), zenmelioBlue),
                R.drawable.ic_twitter_18dp,
                Drawables.setTint(twitter.mutate(), twitterBlue),
                R.drawable.ic_facebook_18dp,
                Drawables.setTint(facebook.mutate(), facebookBlue),
                R.drawable.ic_instagram_18dp,
                Drawables.setTint(instagram.mutate(), instagramGray));

        // The cast requires an AppCompatActivity host; any other host type throws
        // ClassCastException here.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        pager.setAdapter(new FindFriendsPagerAdapter(getChildFragmentManager(), pages));
        // setupWithViewPager fills the tab strip from the adapter's pages. The call after it
        // styles whichever tab is selected at that moment.
        tabs.setupWithViewPager(pager);
        updateIconTint(tabs.getSelectedTabPosition());
    }

    /**
     * Called with the new position by the page listener bound through ButterKnife. It resets every
     * tab to its plain icon with no custom view or text, then puts the tinted icon on the selected
     * tab. Example: selecting position 2 leaves plain person and Twitter icons on tabs 0 and 1 and
     * puts the Facebook-blue icon on tab 2.
     */
    @OnPageChange(R.id.pager)
    public void updateIconTint(int position) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(null)
                        .setText(null)
                        .setIcon(pages.get(i).getIconId());
            }
        }

        // getTabAt returns null for an out-of-range position such as -1, which
        // getSelectedTabPosition gives when no tab is selected. In that case the selected icon is
        // not set.
        TabLayout.Tab tab = tabs.getTabAt(position);
        if (tab != null) {
            tab.setIcon(selectedIcons.get(pages.get(position).getIconId()));
        }
    }
}
