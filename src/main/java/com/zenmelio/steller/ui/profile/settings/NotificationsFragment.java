/*
 * Shows the user's push and email notification settings as a list of switches and sends each
 * toggle to a presenter as a one-field partial update. The GETTERS and SETTERS tables, keyed by
 * switch view id, link each switch to a boolean field of UserSettings for display and of
 * PartialUserSettings for saving. The switches are looked up and given listeners in onBind, filled
 * in by showSettings, and released in onUnbind. The master email switch also expands or collapses
 * the group of email options.
 */
package com.zenmelio.steller.ui.profile.settings;

import android.content.Context;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.common.collect.ImmutableMap;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.common.Property;
import com.zenmelio.steller.data.service.user.PartialUserSettings;
import com.zenmelio.steller.data.service.user.UserSettings;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.Views;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.profile.settings.view.LabelSwitch;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class NotificationsFragment extends NavigatingFragment {

    private static final String CHANGE_SETTINGS_URL = "storyapp.example/settings";
    /**
     * The URL is quoted so its dot and slash match literally, and Linkify then finds only this
     * exact text inside the formatted message.
     */
    private static final Pattern CHANGE_SETTINGS_URL_PATTERN = Pattern.compile(Pattern.quote(CHANGE_SETTINGS_URL));
    /**
     * The key set also decides which switches onBind looks up, and ImmutableMap keeps insertion
     * order. Every id here must also be a key in SETTERS, because both lookups use the result
     * without a null check.
     */
    private static final Map<Integer, Property.Getter<UserSettings, Boolean>> GETTERS = ImmutableMap
            .<Integer, Property.Getter<UserSettings, Boolean>>builder()
            .put(R.id.friend_joins_push_btn, UserSettings::isFriendJoinedPush)
            .put(R.id.new_follower_push_btn, UserSettings::isNewFollowerPush)
            .put(R.id.story_liked_push_btn, UserSettings::isStoryLikedPush)
            .put(R.id.story_republished_push_btn, UserSettings::isStoryRepublishedPush)
            .put(R.id.new_comments_push_btn, UserSettings::isStoryCommentPush)
            .put(R.id.mentioned_push_btn, UserSettings::isMentionPush)
            .put(R.id.news_push_btn, UserSettings::isNewsPush)
            .put(R.id.email_notifications_btn, UserSettings::isEmail)
            .put(R.id.new_follower_email_btn, UserSettings::isNewFollowerEmail)
            .put(R.id.story_published_email_btn, UserSettings::isStoryPublishedEmail)
            .put(R.id.newsletter_email_btn, UserSettings::isNewsletterEmail)
            .put(R.id.suggested_authors_email_btn, UserSettings::isSuggestionsEmail)
            .put(R.id.story_of_the_day_email_btn, UserSettings::isSotdEmail)
            .build();
    /**
     * Each setter writes a single flag, so a toggle sends only the field that changed.
     */
    private static final Map<Integer, Property.Setter<PartialUserSettings, Boolean>> SETTERS = ImmutableMap
            .<Integer, Property.Setter<PartialUserSettings, Boolean>>builder()
            .put(R.id.friend_joins_push_btn, PartialUserSettings::setFriendJoinedPush)
            .put(R.id.new_follower_push_btn, PartialUserSettings::setNewFollowerPush)
            .put(R.id.story_liked_push_btn, PartialUserSettings::setStoryLikedPush)
            .put(R.id.story_republished_push_btn, PartialUserSettings::setStoryRepublishedPush)
            .put(R.id.new_comments_push_btn, PartialUserSettings::setStoryCommentPush)
            .put(R.id.mentioned_push_btn, PartialUserSettings::setMentionPush)
            .put(R.id.news_push_btn, PartialUserSettings::setNewsPush)
            .put(R.id.email_notifications_btn, PartialUserSettings::setEmail)
            .put(R.id.new_follower_email_btn, PartialUserSettings::setNewFollowerEmail)
            .put(R.id.story_published_email_btn, PartialUserSettings::setStoryPublishedEmail)
            .put(R.id.newsletter_email_btn, PartialUserSettings::setNewsletterEmail)
            .put(R.id.suggested_authors_email_btn, PartialUserSettings::setSuggestionsEmail)
            .put(R.id.story_of_the_day_email_btn, PartialUserSettings::setSotdEmail)
            .build();


    @Inject NotificationsPresenter presenter;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.change_settings_online_tv) TextView changeSettingsOnline;
    @BindView(R.id.email_notifications) LinearLayout emailNotifications;

    /**
     * Filled in onBind and set to null in onUnbind, so showSettings only works while the view is
     * bound.
     */
    private List<LabelSwitch> buttons;

    public static NotificationsFragment newInstance() {
        return new NotificationsFragment();
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach so that presenter is set before onActivityCreated hands it
        // this fragment.
        StellerApp.component(context)
                .userSettings(new FragmentModule(this))
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView();
        return inflater.inflate(R.layout.fragment_settings_notifications, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.setView(this);
    }

    @Override
    public Unbinder onBind(View view) {
        final Unbinder unbinder = ButterKnife.bind(this, view);
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The toolbar must be installed before getSupportActionBar can return it. The null check
        // covers the case where no action bar is available.
        activity.setSupportActionBar(toolbar);
        final ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        changeSettingsOnline.setText(getString(R.string.change_notification_settings_online, CHANGE_SETTINGS_URL));
        Linkify.addLinks(changeSettingsOnline, CHANGE_SETTINGS_URL_PATTERN, "https://");
        buttons = new ArrayList<>(GETTERS.size());
        for (Integer id : GETTERS.keySet()) {
            // Each id in GETTERS must name a LabelSwitch in this layout, or the cast fails.
            final LabelSwitch button = (LabelSwitch) view.findViewById(id);
            button.setOnCheckedChangeListener((buttonView, isChecked) -> onLabelSwitchCheckedChange(buttonView, isChecked));
            buttons.add(button);
        }
        return unbinder;
    }

    @Override
    public void onUnbind() {
        // The listeners are cleared before the list is dropped, so the detached views no longer
        // call back into this fragment.
        for (LabelSwitch button : buttons) {
            button.setOnCheckedChangeListener(null);
        }
        buttons.clear();
        buttons = null;
        super.onUnbind();
    }

    public void showSettings(UserSettings settings) {
        // The email group's visibility follows the stored master email flag, the same rule the
        // switch listener applies.
        if (settings.isEmail()) {
            Views.expand(emailNotifications);
        } else {
            Views.collapse(emailNotifications);
        }
        for (LabelSwitch button : buttons) {
            // The id of each switch selects its getter, so the switch shows the value of its own
            // field.
            button.setChecked(GETTERS.get(button.getId()).get(settings));
        }
    }

    final void onLabelSwitchCheckedChange(LabelSwitch button, boolean checked) {
        // Changes that arrive while the fragment is not resumed are ignored: they neither animate
        // the group nor reach the presenter.
        if (!isResumed()) {
            return;
        }
        // Only the master email switch changes the layout. Its new state is still saved below like
        // any other switch.
        if (button.getId() == R.id.email_notifications_btn) {
            if (checked) {
                Views.expand(emailNotifications);
            } else {
                Views.collapse(emailNotifications);
            }
        }
        // A fresh partial object per toggle means that turning off "news" sends only that flag and
        // leaves the other settings untouched.
        final PartialUserSettings partial = new PartialUserSettings();
        SETTERS.get(button.getId()).set(partial, checked);
        presenter.onSettingChanged(partial);
    }
}
