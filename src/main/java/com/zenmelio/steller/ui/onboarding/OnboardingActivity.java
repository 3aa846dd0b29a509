/*
 * Hosts the two-step onboarding screen: a topic feed fragment, then a user feed fragment, both
 * placed in the same feed container and found again by fixed tags. onCreate builds the onboarding
 * subcomponent and injects the presenter, then binds views and hands itself to the presenter. The
 * presenter drives showTopics, showUsers and showProgress, and reads the user's picks back through
 * selectedTopics and selectedUsers. The single done button forwards every click to the presenter,
 * which decides from its stage what the click means. Saved-state callbacks are passed through so
 * the presenter can keep its stage when the activity is recreated.
 */
package com.zenmelio.steller.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.common.di.HasComponent;
import com.zenmelio.common.ui.RxActivity;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.data.db.topic.Topic;
import com.zenmelio.steller.data.db.user.FeaturedUser;
import com.zenmelio.steller.ui.common.di.ActivityModule;
import com.zenmelio.steller.ui.feed.onboarding.OnboardingTopicFeedFragment;
import com.zenmelio.steller.ui.feed.onboarding.OnboardingUserFeedAdapter;
import com.zenmelio.steller.ui.feed.onboarding.OnboardingUserFeedFragment;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OnboardingActivity extends RxActivity implements HasComponent<OnboardingComponent> {

    private static final Logger logger = LoggerFactory.getLogger(OnboardingActivity.class);

    /**
     * Fixed tags let the activity find the feeds again after the fragment manager restores them on
     * recreation, so the show methods do not add a second copy.
     */
    private static final String TOPIC_FEED_TAG = "onboarding_topic_feed";
    private static final String USER_FEED_TAG = "onboarding_user_feed";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.progress) ProgressBar progressBar;
    @BindView(R.id.done_btn) Button doneButton;

    @Inject OnboardingPresenter presenter;

    private OnboardingComponent component;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, OnboardingActivity.class);
    }

    @Override
    public OnboardingComponent component() {
        return component;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so presenter is already set for any use the base
        // class makes of getPresenter during that call.
        component = StellerApp.component(this).onboarding(new ActivityModule(this));
        component.inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
        }

        // The presenter keeps this reference and calls back into the show methods, the selection
        // getters and finish.
        presenter.setView(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        presenter.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        presenter.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Back is swallowed, so the flow ends only when the presenter calls finish after the user
     * follows complete.
     */
    @Override
    public void onBackPressed() {
        // no-op
    }

    /**
     * Reads the followed topics from the topic feed fragment's adapter. When no fragment holds the
     * tag, it logs a warning and returns null.
     */
    public List<Topic> selectedTopics() {
        Fragment topicFeed = getSupportFragmentManager().findFragmentByTag(TOPIC_FEED_TAG);
        if (topicFeed != null) {
            return ((OnboardingTopicFeedFragment) topicFeed).getAdapter().getFollowedTopics();
        }
        logger.warn("Topics feed not found.");
        return null;
    }

    /**
     * Does the same lookup for the user feed, casting the adapter to OnboardingUserFeedAdapter to
     * reach getFollowedUsers. It returns null when the fragment is absent.
     */
    public List<FeaturedUser> selectedUsers() {
        Fragment topicFeed = getSupportFragmentManager().findFragmentByTag(USER_FEED_TAG);
        if (topicFeed != null) {
            return ((OnboardingUserFeedAdapter) ((OnboardingUserFeedFragment) topicFeed).getAdapter()).getFollowedUsers();
        }
        logger.warn("User feed not found.");
        return null;
    }

    /**
     * Sets the title and the next label, then adds the topic feed only when none is present, so
     * repeated calls from onResume keep a single instance.
     */
    public void showTopics() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.follow_topics);
        }
        doneButton.setText(getString(R.string.next));

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag(TOPIC_FEED_TAG) == null) {
            // Display topics
            OnboardingTopicFeedFragment topicFeed = OnboardingTopicFeedFragment.newInstance();
            fragmentManager.beginTransaction()
                    .add(R.id.feed_container, topicFeed, TOPIC_FEED_TAG)
                    .commit();
        }
    }

    /**
     * Moves to the second step: the topic ids go to the new user feed, which replaces whatever is
     * in the container, sliding in from the right while the old feed fades out. If a user feed
     * already exists, only the title and button text change and topics is not used.
     */
    public void showUsers(List<Long> topics) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.follow_people);
        }
        doneButton.setText(getString(R.string.done));

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag(USER_FEED_TAG) == null) {
            // Display users
            OnboardingUserFeedFragment userFeed = OnboardingUserFeedFragment.newInstance(topics);
            fragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, android.R.anim.fade_out)
                    .replace(R.id.feed_container, userFeed, USER_FEED_TAG)
                    .commit();
        }
    }

    /**
     * INVISIBLE keeps the bar's layout space, unlike GONE. The done button is disabled while
     * progress shows, so a second click cannot start a duplicate batch of follow requests.
     */
    public void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        doneButton.setEnabled(!show);
    }

    @OnClick(R.id.done_btn)
    public void onDoneClick() {
        presenter.onDoneClick();
    }
}
