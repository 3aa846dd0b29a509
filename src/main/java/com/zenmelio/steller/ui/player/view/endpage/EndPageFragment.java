/*
 * Shows the end page of a story player: the story author's avatar, name, one-line bio, follow
 * counts and follow button, above a child feed of suggested stories. During attach a Dagger
 * subcomponent injects the presenter, and the presenter receives the story id from the arguments.
 * onCreateView binds the views, and onActivityCreated adds the feed, hands the fragment to the
 * presenter and starts it. The presenter later calls showStory and showUser with loaded data. Taps
 * on the author, follow button and follow counts go to the nearest ancestor implementing
 * EndPageListener.
 */
package com.zenmelio.steller.ui.player.view.endpage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.common.base.CharMatcher;
import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.view.AvatarImageView;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;
import com.zenmelio.steller.ui.common.view.follow.FollowCounts;
import com.zenmelio.steller.ui.feed.story.StoryFeedFragment;

import javax.inject.Inject;

public class EndPageFragment extends NavigatingFragment {

    /**
     * Characters treated as line breaks in a bio: carriage return, line feed, vertical tab (octal
     * 013), form feed and the Unicode next-line character.
     */
    private static final String NEW_LINE_CHARACTERS = "\r\n\013\f" + (char) 0x85; // Next line character
    /**
     * Argument key for the story id, read in both onAttach and onActivityCreated.
     */
    private static final String STORY_ID_ARG = "story_id";
    /**
     * Tag used to find the suggested-stories child fragment so that it is added only once.
     */
    private static final String SUGGESTED_STORIES_FRAGMENT_TAG = "suggested_stories";

    @Inject
    EndPagePresenter presenter;
    @BindView(R.id.end_page_avatar)
    AvatarImageView avatarView;
    @BindView(R.id.end_page_username_tv)
    TextView username;
    @BindView(R.id.end_page_user_bio_tv)
    TextView userBio;
    @BindView(R.id.end_page_follow_counts)
    FollowCounts followCounts;
    @BindView(R.id.end_page_follow_count_follow_button)
    FollowButton followButton;
    @BindView(R.id.end_page_suggested_stories_feed)
    ViewGroup suggestedStoriesContainer;
    @BindView(R.id.end_page_content)
    LinearLayout content;
    @BindDimen(R.dimen.follow_button_height)
    int followButtonHeight;
    @BindDimen(R.dimen.end_page_margin)
    int itemMargin;

    private Unbinder unbinder;

    /**
     * Ancestor found in onAttach that receives every tap forwarded from this page.
     */
    private EndPageListener listener;

    /**
     * Puts the story id in the arguments, which the framework keeps when it recreates the
     * fragment.
     */
    public static EndPageFragment newInstance(long storyId) {
        Bundle args = new Bundle();
        args.putLong(STORY_ID_ARG, storyId);

        EndPageFragment fragment = new EndPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public FollowButton getFollowButton() {
        return followButton;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must run first, because the presenter field is null until inject and the lines
        // below use it.
        EndPageComponent component =
                StellerApp.component(context).endPage(new FragmentModule(this));
        component.inject(this);

        listener = Fragments.getAncestor(this, EndPageListener.class);

        // Stores the story id in the presenter before onActivityCreated can ask it to load.
        presenter.onAttach(getArguments().getLong(STORY_ID_ARG));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView();

        View view = inflater.inflate(R.layout.fragment_end_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Taps on the follow counts go straight to the ancestor listener, not through the
        // presenter.
        followCounts.setListener(new FollowCounts.Listener() {
            @Override
            public void onFollowingClick() {
                listener.onFollowingClick();
            }

            @Override
            public void onFollowersClick() {
                listener.onFollowersClick();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentManager fm = getChildFragmentManager();
        // After recreation the child manager restores the feed under this tag, so checking first
        // avoids adding a second feed.
        if (fm.findFragmentByTag(SUGGESTED_STORIES_FRAGMENT_TAG) == null) {
            StoryFeedFragment fragment =
                    StoryFeedFragment.newSuggestedInstance(getArguments().getLong(STORY_ID_ARG));
            fm.beginTransaction()
                    .add(R.id.end_page_suggested_stories_feed, fragment, SUGGESTED_STORIES_FRAGMENT_TAG)
                    .commit();
        }

        // setView must come before onCreated, because onCreated may load at once and call
        // showStory on the view.
        presenter.setView(this);
        presenter.onCreated();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and their click listeners, because the fragment instance can
        // outlive its view.
        unbinder.unbind();
    }

    public void showStory(Story story) {
        showUser(story.getUser());
    }

    public void showUser(User user) {
        // On the signed-in user's own profile the follow button is hidden and the content gets
        // equal top and bottom padding; for example, a 40 px button and a 16 px margin give 40 / 2
        // + 16 = 36 px.
        if (Session.isAuthenticated() && user.getId() == Session.getAuthUserId()) {
            followButton.setVisibility(View.GONE);
            int marginTop = followButtonHeight / 2 + itemMargin;
            content.setPadding(0, marginTop, 0, marginTop);
        } else {
            followButton.setVisibility(View.VISIBLE);
            followButton.setUser(user);
            // showUser runs more than once per load, so padding left by an earlier own-profile
            // call is reset here.
            content.setPadding(0, 0, 0, 0);
        }
        username.setText(user.getUsername());
        userBio.setText(cleanUserBio(user.getBio()));
        followCounts.setUser(user);
        avatarView.setUser(user);
    }

    @Nullable
    private String cleanUserBio(@Nullable String bio) {
        if (bio == null) {
            return null;
        }
        Iterable<String> byLine =
                Splitter.on(CharMatcher.anyOf(NEW_LINE_CHARACTERS))
                        .trimResults()
                        .omitEmptyStrings()
                        .split(bio);
        return Joiner.on(" ").join(byLine);
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.end_page_username_tv, R.id.end_page_avatar})
    public void onUsernameClick() {
        listener.onAuthorClick();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.end_page_follow_count_follow_button)
    public void onFollowClick() {
        listener.onFollowClick();
    }
}
