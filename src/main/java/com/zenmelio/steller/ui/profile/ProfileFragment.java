/*
 * Builds a user profile screen: a header with header image, avatar, name and follow or edit
 * button, an extended panel holding display name, URL, bio and follow counts, and a ViewPager of
 * feed tabs. onAttach injects a ProfilePresenter and hands it the creation arguments. Public
 * methods such as show, setType and showProfileTabs fill the screen, and clicks are forwarded to
 * the presenter. Scroll and overlay callbacks move the header using offsets measured on the
 * header's first layout. The fragments map, filled by the pager adapter's listener, links each tab
 * position to its live feed fragment.
 */
package com.zenmelio.steller.ui.profile;

import static com.zenmelio.steller.ui.common.Constants.TOOLBAR_OVERLAY_ANIMATION_DURATION;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.ImmutableList;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.Colors;
import com.zenmelio.common.utils.Fragments;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.ui.common.DrawableTinter;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.Transforms;
import com.zenmelio.steller.ui.common.Views;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.toolbar.ToolbarPagerCoordinator;
import com.zenmelio.steller.ui.common.toolbar.ToolbarParent;
import com.zenmelio.steller.ui.common.view.AvatarImageView;
import com.zenmelio.steller.ui.common.view.IconTextButton;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;
import com.zenmelio.steller.ui.common.view.follow.FollowCounts;
import com.zenmelio.steller.ui.feed.FeedFragment;
import com.zenmelio.steller.ui.feed.FeedPage;
import com.zenmelio.steller.ui.feed.FeedPagerAdapter;
import com.zenmelio.steller.ui.feed.collection.CollectionFeedFragment;
import com.zenmelio.steller.ui.feed.draft.DraftFeedFragment;
import com.zenmelio.steller.ui.feed.story.StoryFeedFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Maybe extract TabBehavior classes for own vs. normal profiles.
 */
@SuppressWarnings("AccessesMembersOfEnclosingClass ")
public class ProfileFragment extends NavigatingFragment
        implements DraftFeedFragment.Listener,
        FeedFragment.LifecycleListener,
        ProfileFrameLayout.Listener,
        StoryFeedFragment.Listener,
        ToolbarParent {

    /**
     * Default read from the arguments when no user id was given, which is the case for instances
     * created from a username.
     */
    public static final long NO_USER_ID = -1;
    /**
     * User id meaning the signed-in user; onBind treats it like Session.getAuthUserId() when
     * choosing the own-profile tab labels.
     */
    public static final long SELF_USER_ID = 0;

    /**
     * Both tab constants point at position 1, which holds Likes in another user's page list and
     * Drafts in the own page list built by showProfileTabs.
     */
    private static final int LIKES_TAB = 1;
    private static final int DRAFTS_TAB = 1;

    private static final String USER_ID_ARG = "user_id";
    private static final String USERNAME_ARG = "username";
    private static final String POST_ACTION_ARG = "post_action";
    private static final String SELECT_DRAFTS_ARG = "select_drafts";

    /**
     * Matches a leading run of slashes or a trailing run, so replaceAll strips both ends but keeps
     * inner slashes: "//a/b/" becomes "a/b".
     */
    private static final Pattern URL_PATH_SLASH_PATTERN = Pattern.compile("^/+|/+$");

    public enum PostAction {
        FOLLOW_BACK,
        ACCEPT_REQUEST,
        IGNORE_REQUEST
    }

    public enum Type {
        UNKNOWN,
        OWN_PROFILE,
        NORMAL_PROFILE
    }

    /**
     * Marks the instance with SELF_USER_ID, so onBind picks the own-profile tab labels before the
     * user is loaded.
     */
    public static ProfileFragment newSelfInstance(boolean selectDrafts) {
        Bundle arguments = new Bundle();
        arguments.putLong(USER_ID_ARG, SELF_USER_ID);
        arguments.putBoolean(SELECT_DRAFTS_ARG, selectDrafts);
        ProfileFragment f = new ProfileFragment();
        f.setArguments(arguments);
        return f;
    }

    public static ProfileFragment newInstance(long userId) {
        Bundle arguments = new Bundle();
        arguments.putLong(USER_ID_ARG, userId);
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The post action is stored only when non-null, so onAttach reads null for it through
     * getSerializable.
     */
    public static ProfileFragment newInstance(long userId, PostAction postAction) {
        Bundle arguments = new Bundle();
        arguments.putLong(USER_ID_ARG, userId);
        if (postAction != null) {
            arguments.putSerializable(POST_ACTION_ARG, postAction);
        }
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Stores only the username, so onAttach reads NO_USER_ID for the id and the presenter receives
     * both.
     */
    public static ProfileFragment newInstance(String username, PostAction postAction) {
        Bundle arguments = new Bundle();
        arguments.putString(USERNAME_ARG, username);
        if (postAction != null) {
            arguments.putSerializable(POST_ACTION_ARG, postAction);
        }
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Inject ProfilePresenter presenter;

    @BindView(R.id.profile_root) ProfileFrameLayout root;
    @BindView(R.id.profile_extended_container) LinearLayout extendedProfile;

    @BindView(R.id.back_btn) ImageButton backButton;
    @BindView(R.id.settings_btn) ImageButton settingsButton;
    @BindView(R.id.share_btn) ImageButton shareButton;
    @BindView(R.id.profile_follow_counts) FollowCounts followCounts;
    @BindView(R.id.profile_display_name_tv) TextView displayName;
    @BindView(R.id.profile_url_tv) TextView url;
    @BindView(R.id.profile_bio_tv) TextView bio;
    @BindView(R.id.profile_disabled_tabs) LinearLayout disabledTabs;
    @BindView(R.id.profile_private_placeholder) LinearLayout privateAccountPlaceholder;

    @BindView(R.id.profile_feed_pager) ViewPager feedPager;
    @BindView(R.id.profile_tabs) TabLayout tabs;

    @BindView(R.id.toolbar_background) View toolbarBackground;
    @BindView(R.id.profile_header) RelativeLayout header;
    @BindView(R.id.profile_avatar) AvatarImageView avatar;
    @BindView(R.id.profile_follow_btn) FollowButton followButton;
    @BindView(R.id.profile_edit_btn) IconTextButton editButton;
    @BindView(R.id.profile_header_name_tv) TextView name;
    @BindView(R.id.profile_header_img) ImageView headerImage;
    @BindView(R.id.profile_header_dropdown_img) ImageView dropdownImage;

    @BindView(R.id.profile_toolbar) FrameLayout toolbar;

    /**
     * Keyed by pager position; entries are added and removed by the FeedPagerAdapter listener set
     * in showProfileTabs, so a missing key means that page has no live fragment.
     */
    private final Map<Integer, FeedFragment> fragments = new HashMap<>();

    /**
     * overlayOffset, avatarAlphaOffset and expandedNameOffsetY stay zero until the header's first
     * layout in onBind computes them.
     */
    private int overlayOffset;
    private int avatarAlphaOffset;
    private int expandedNameOffsetY;
    /**
     * Scaled touch slop in pixels; scrollHeaderTo shows the dropdown arrow only while the scroll
     * is below it.
     */
    private int touchSlop;

    private DrawableTinter tinter;
    /**
     * URL of the last requested header image, compared in show so the same URL is not loaded
     * again; cleared in onUnbind so a rebound view reloads it.
     */
    private String headerImageUrl;
    private ToolbarPagerCoordinator toolbarCoordinator;
    /**
     * Set when onInitialized arrives while the view is unbound; onResume replays the call for the
     * selected tab.
     */
    private boolean fireDelayedOnInitialize;

    /**
     * Open edit-story sheet, or null; cleared both by its dismiss listener and by dismissDialog.
     */
    private BottomSheetDialog dialog;

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        StellerApp.component(context)
                .profile(new FragmentModule(this))
                .inject(this);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        Bundle arguments = getArguments();
        long userId = arguments.getLong(USER_ID_ARG, NO_USER_ID);
        String username = arguments.getString(USERNAME_ARG);
        boolean selectDrafts = arguments.getBoolean(SELECT_DRAFTS_ARG);
        PostAction postAction = (PostAction) arguments.getSerializable(POST_ACTION_ARG);

        // The presenter gets the raw arguments here, before any view exists; setView follows later
        // in onActivityCreated.
        presenter.onAttach(userId, username, postAction, selectDrafts);
        // Removing the flag means a later onAttach with the same arguments reads false, so the
        // drafts tab is requested only once.
        arguments.remove(SELECT_DRAFTS_ARG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.setView(this);
    }

    @Override
    public Unbinder onBind(View view) {
        Unbinder unbinder = ButterKnife.bind(this, view);

        // The user may not be loaded yet, so the placeholder tab labels are chosen from the id
        // argument alone; a username-only instance reads NO_USER_ID and gets the Likes label.
        long userId = getArguments().getLong(USER_ID_ARG, NO_USER_ID);
        boolean isOwnProfile = userId == Session.getAuthUserId() || userId == SELF_USER_ID;
        if (isOwnProfile) {
            addDisabledTabs(R.string.stories, R.string.drafts, R.string.collections);
        } else {
            addDisabledTabs(R.string.stories, R.string.likes, R.string.collections);
        }

        followCounts.setListener(new FollowCounts.Listener() {
            @Override
            public void onFollowingClick() {
                presenter.onFollowingClick();
            }

            @Override
            public void onFollowersClick() {
                presenter.onFollowersClick();
            }
        });

        // Tinter used for toolbar icons.
        tinter = new DrawableTinter(getContext());
        // Settings and share replace the back button only on the own profile shown as the initial
        // tab fragment; any other case gets a back button.
        if (isOwnProfile && isInitialTabFragment()) {
            showSettingsButton();
        } else {
            showBackButton();
        }
        // Icons start white to sit over the header image; collapseHeader resets the tint and
        // expandHeader restores white.
        tinter.tint(Color.WHITE);

        // The toolbar background stays transparent until collapseHeader makes it opaque.
        toolbarBackground.setAlpha(0);

        toolbarCoordinator = new ToolbarPagerCoordinator(this);
        // When the pager already has pages, for example after the view is recreated, the
        // coordinator is attached here because showProfileTabs returns early in that case.
        if (feedPager.getAdapter() != null && feedPager.getAdapter().getCount() != 0) {
            toolbarCoordinator.onBind(feedPager);
        }

        root.setExtendedProfile(extendedProfile);
        root.setFeedPager(feedPager);
        root.setListener(this);

        // Heights are only known after layout, so all scroll offsets are derived in this callback.
        Views.onFirstLayout(header, () -> {
            // The view can be unbound before the first layout arrives, leaving the bound fields
            // null.
            if (header == null) {
                return;
            }

            // Centres the name over the header image: a 300px image and a 40px name give an offset
            // of 130.
            expandedNameOffsetY = (headerImage.getHeight() - name.getHeight()) / 2;
            name.setTranslationY(expandedNameOffsetY);
            dropdownImage.setTranslationY((headerImage.getHeight() - dropdownImage.getHeight()) / 2);

            // With a 300px header image and a 56px toolbar the avatar fades out over the first
            // 244px of scroll.
            avatarAlphaOffset = headerImage.getHeight() - toolbar.getHeight();
            // Scroll distance at which only the toolbar and tabs remain: a 500px header with 48px
            // tabs and a 56px toolbar gives 396.
            overlayOffset = header.getHeight() - tabs.getHeight() - toolbar.getHeight();

            // Pushes the private-account message below the header so the header does not cover it.
            privateAccountPlaceholder.setPadding(0, header.getHeight(), 0, 0);
            // Sizes the extended panel to the pager height minus the header image, so it fills the
            // area below the image.
            extendedProfile.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    feedPager.getHeight() - headerImage.getHeight()));

            // The coordinator is null after onUnbind, and the layout callback can still run.
            if (toolbarCoordinator != null) {
                toolbarCoordinator.onLayoutChanged(
                        header.getHeight(), overlayOffset, headerImage.getHeight() - toolbar.getHeight());
            }
        });

        return unbinder;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Replays an onInitialized call that arrived while the view was unbound, using whichever
        // feed is selected now.
        if (fireDelayedOnInitialize) {
            fireDelayedOnInitialize = false;
            onInitialized(fragments.get(tabs.getSelectedTabPosition()));
        }
    }

    @Override
    public void onUnbind() {
        // Clearing the URL makes the next show load the header image into the new view.
        headerImageUrl = null;
        tinter = null;

        // Detaches the coordinator and listeners while the bound views are still set, and only
        // then calls super.onUnbind.
        toolbarCoordinator.onUnbind();
        toolbarCoordinator = null;

        root.setListener(null);
        root.setFeedPager(null);
        root.setExtendedProfile(null);

        followCounts.setListener(null);

        super.onUnbind();
    }

    @Override
    public void onInitialized(FeedFragment fragment) {
        // Calls arriving without a view are deferred to onResume through fireDelayedOnInitialize.
        if (!isBound()) {
            fireDelayedOnInitialize = true;
            return;
        }

        int currentTab = tabs.getSelectedTabPosition();
        // getSelectedTabPosition returns -1 when no tab is selected, which is treated as the first
        // page.
        int position = currentTab != -1 ? currentTab : 0;
        // Only the feed of the visible tab is reported upward; initialisation of offscreen pages
        // is ignored.
        if (fragments.get(position) == fragment) {
            FeedFragment.LifecycleListener listener =
                    Fragments.getOptionalAncestor(this, FeedFragment.LifecycleListener.class);
            if (listener != null) {
                listener.onInitialized(fragment);
            }
        }
    }

    @Override
    public RecyclerView getTrackingRecyclerView() {
        // Returns null when the selected position has no live feed fragment, including a position
        // of -1.
        FeedFragment feed = fragments.get(tabs.getSelectedTabPosition());
        if (feed != null) {
            return feed.getRecycler();
        }
        return null;
    }

    @Override
    public void onToolbarStateChanged(boolean isToolbarShown) {
        FeedFragment feed = fragments.get(tabs.getSelectedTabPosition());
        if (feed != null) {
            feed.onToolbarStateChanged(isToolbarShown);
        }
    }

    public void setEnabled(boolean enabled) {
        followButton.setEnabled(enabled);
        editButton.setEnabled(enabled);
    }

    /**
     * INVISIBLE keeps the layout measured, so header offsets stay valid while the content is
     * hidden.
     */
    public void hideProfile(boolean hideContent) {
        root.setVisibility(hideContent ? View.INVISIBLE : View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    public void show(User user) {
        name.setText(user.getUsername().toUpperCase());
        avatar.setUser(user);
        followButton.setUser(user);

        // The background colour shows behind the header image while the bitmap is loading or when
        // no image URL is set.
        if (user.getHeaderImageBg() != null) {
            headerImage.setBackgroundColor(Colors.parse(user.getHeaderImageBg()));
        }

        String headerImageUrl = user.getHeaderImageUrl();
        // Loads only when the URL changed since the last call, so repeated show calls for the same
        // user do not restart the Glide request.
        if (headerImageUrl != null && !headerImageUrl.equals(this.headerImageUrl)) {
            this.headerImageUrl = headerImageUrl;
            Glide.with(getActivity())
                    .load(user.getHeaderImageUrl())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new BitmapImageViewTarget(headerImage) {
                        @Override
                        public void onResourceReady(
                                Bitmap resource,
                                GlideAnimation<? super Bitmap> glideAnimation) {
                            // The bitmap can arrive after the view is unbound, so it is applied
                            // only while bound.
                            if (isBound()) {
                                headerImage.setImageBitmap(resource);
                                Transforms.center(headerImage, resource);
                            }
                        }
                    });
        }

        displayName.setText(user.getDisplayName());
        followCounts.setUser(user);
        bio.setText(user.getBio());


        url.setText(displayUrl(user.getUrl()));
    }

    /**
     * Omit scheme, user, port, query and fragment, and trim slashes from the path.
     *
     * @param rawUrl URL to display, may be null.
     * @return prettified url
     */
    private String displayUrl(String rawUrl) {
        // A null URL shows as empty text instead of "null".
        if (rawUrl == null) {
            return "";
        }

        Uri uri = Uri.parse(rawUrl);

        String host = uri.getHost();
        if (host != null) {
            StringBuilder builder = new StringBuilder(host);

            String path = uri.getPath();
            if (path != null) {
                path = URL_PATH_SLASH_PATTERN.matcher(path).replaceAll("");
                // A path of only slashes, such as "/", trims to empty, so only the host is shown.
                if (!path.isEmpty()) {
                    builder.append("/").append(path);
                }
            }

            return builder.toString();
        }

        // Without a scheme, Uri.parse finds no host (for example in "example.com"), so the raw
        // text is shown unchanged.
        return rawUrl;
    }

    public void setType(Type type) {
        // UNKNOWN hides both action buttons; each known type shows exactly one of follow and edit.
        switch (type) {
            case UNKNOWN:
                followButton.setVisibility(View.GONE);
                editButton.setVisibility(View.GONE);
                break;

            case OWN_PROFILE:
                followButton.setVisibility(View.GONE);
                editButton.setVisibility(View.VISIBLE);

                // Settings and share appear only when this is the initial tab fragment, matching
                // the check in onBind.
                if (isInitialTabFragment()) {
                    showSettingsButton();
                }
                break;

            case NORMAL_PROFILE:
                followButton.setVisibility(View.VISIBLE);
                editButton.setVisibility(View.GONE);
                break;
        }
    }

    private void showSettingsButton() {
        // The visibility checks stop a second call, from onBind and again from setType, from
        // replacing the icons with newly added tinter drawables.
        if (settingsButton.getVisibility() != View.VISIBLE) {
            settingsButton.setVisibility(View.VISIBLE);
            settingsButton.setImageDrawable(tinter.add(R.drawable.ic_settings_24dp));
        }
        if (shareButton.getVisibility() != View.VISIBLE) {
            shareButton.setVisibility(View.VISIBLE);
            shareButton.setImageDrawable(tinter.add(R.drawable.ic_share_24dp));
        }
    }

    private void showBackButton() {
        // The icon comes from tinter.add, like the settings and share icons, so it takes part in
        // the toolbar tint changes.
        Drawable backDrawable = tinter.add(R.drawable.ic_arrow_back_24dp);
        backButton.setImageDrawable(backDrawable);
        backButton.setVisibility(View.VISIBLE);
        root.setPadding(0, 0, 0, 0);
    }

    private void addDisabledTabs(@StringRes int... stringIds) {
        for (int stringId : stringIds) {
            TextView disabled = new TextView(getContext());
            disabled.setGravity(Gravity.CENTER);
            TextViewCompat.setTextAppearance(disabled, R.style.Widget_App_TabLayout_DisabledTab);
            disabled.setText(stringId);
            // Width 0 with weight 1 splits the row evenly, so three labels each take a third,
            // matching the three real tabs.
            disabledTabs.addView(disabled, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void showProfileTabs(final User user) {
        // Tabs are built once; a pager that already has pages is left alone. The zero-page
        // EmptyPagerAdapter counts as empty, so tabs can still be built after the private
        // placeholder.
        if (feedPager.getAdapter() != null && feedPager.getAdapter().getCount() != 0) {
            return;
        }

        ImmutableList<FeedPage> pages;
        // Own profile: Stories, Drafts, Collections; other users: Stories, Likes, Collections.
        // Position 1 is what LIKES_TAB and DRAFTS_TAB refer to.
        if (user.getId() == Session.getAuthUserId()) {
            pages = ImmutableList.of(
                    new FeedPage(getString(R.string.stories), () ->
                            StoryFeedFragment.newUserStoriesInstance(user.getId())),
                    new FeedPage(getString(R.string.drafts), DraftFeedFragment::newInstance),
                    new FeedPage(getString(R.string.collections), () ->
                            CollectionFeedFragment.newUserCollectionsInstance(user.getId())));
        } else {
            pages = ImmutableList.of(
                    new FeedPage(getString(R.string.stories), () ->
                            StoryFeedFragment.newUserStoriesInstance(user.getId())),
                    new FeedPage(getString(R.string.likes), () ->
                            StoryFeedFragment.newUserLikesInstance(user.getId(), false)),
                    new FeedPage(getString(R.string.collections), () ->
                            CollectionFeedFragment.newUserCollectionsInstance(user.getId())));
        }

        FeedPagerAdapter adapter = new FeedPagerAdapter(getChildFragmentManager(), pages);
        // Keeps the fragments map and listener registration in step with the pager's fragment
        // lifecycle, so callbacks are received only from live feeds.
        adapter.setListener(new FeedPagerAdapter.Listener() {
            @Override
            public void onFeedInstantiated(int position, FeedFragment fragment) {
                fragments.put(position, fragment);
                fragment.addListener(ProfileFragment.this);
            }

            @Override
            public void onFeedDestroyed(int position, FeedFragment fragment) {
                fragments.remove(position);
                fragment.removeListener(ProfileFragment.this);
            }
        });

        feedPager.setAdapter(adapter);
        // With the limit equal to the page count, all three feeds stay alive and keep their map
        // entries while the adapter is set.
        feedPager.setOffscreenPageLimit(adapter.getCount());

        // Another user with no stories opens on Likes, without animation, instead of an empty
        // Stories tab.
        if (user.getId() != Session.getAuthUserId() && user.getStories() == 0) {
            feedPager.setCurrentItem(LIKES_TAB, false);
        }

        // Linked after the current item is chosen, so the tab strip shows that selection.
        tabs.setupWithViewPager(feedPager);

        toolbarCoordinator.onBind(feedPager);

        // A height of 0 means the header has not been laid out yet, and the onFirstLayout callback
        // in onBind supplies the layout values later.
        if (header.getHeight() != 0) {
            toolbarCoordinator.onLayoutChanged(header.getHeight(), overlayOffset, headerImage.getHeight() - toolbar.getHeight());
        }
    }

    @OnPageChange(R.id.profile_feed_pager)
    public void onPageChanged(int position) {
        FeedFragment feedFragment = fragments.get(position);
        // A page whose recycler does not exist yet is skipped; that feed reports through
        // onInitialized on its own once ready.
        if (feedFragment != null && feedFragment.getRecycler() != null) {
            onInitialized(feedFragment);
        }
    }

    public void selectDraftsTab() {
        // Without a bound view the request is stored with the presenter so it can be applied once
        // tabs exist.
        if (feedPager == null) {
            presenter.setSelectDraftsTab(true);
        } else {
            feedPager.setCurrentItem(DRAFTS_TAB, false);
        }
    }

    public void showPrivateAccountPlaceholder() {
        feedPager.setVisibility(View.INVISIBLE);
        // Setting a zero-page adapter removes the feed pages, and the disabled labels stand in for
        // the tab strip.
        feedPager.setAdapter(new EmptyPagerAdapter());

        tabs.setVisibility(View.INVISIBLE);
        disabledTabs.setVisibility(View.VISIBLE);

        privateAccountPlaceholder.setVisibility(View.VISIBLE);
    }

    public void hidePrivateAccountPlaceholder() {
        feedPager.setVisibility(View.VISIBLE);
        tabs.setVisibility(View.VISIBLE);
        disabledTabs.setVisibility(View.INVISIBLE);
        privateAccountPlaceholder.setVisibility(View.GONE);
    }

    public void hideExtendedProfile() {
        // The arrow animates back to 0 even when the panel is already hidden.
        dropdownImage.animate().rotation(0);
        if (extendedProfile.getVisibility() == View.VISIBLE) {
            extendedProfile.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHideExtendedProfile() {
        hideExtendedProfile();
    }

    @Override
    public void scrollHeaderTo(int scrollY) {
        // The header moves up by the scroll amount, while the toolbar moves down by the same
        // amount until overlayOffset is reached.
        header.setTranslationY(-scrollY);
        if (scrollY < overlayOffset) {
            toolbar.setTranslationY(scrollY);
            // Avatar alpha fades with the scroll: 122px of 244 gives 0.5, and from 244 on it stays
            // at 0.
            avatar.setAlpha(1 - Math.min(1f, (float) scrollY / (float) avatarAlphaOffset));
            // The name keeps its centred offset until the scroll passes it, then follows the
            // scroll: with an offset of 130, a scroll of 50 keeps 130 and a scroll of 200 gives
            // 200.
            name.setTranslationY(Math.max(expandedNameOffsetY, scrollY));
        } else {
            // Past overlayOffset the toolbar and name stop at that offset and the avatar is fully
            // hidden.
            toolbar.setTranslationY(overlayOffset);
            avatar.setAlpha(0);
            name.setTranslationY(overlayOffset);
        }

        // The dropdown is usable only near the top; scrolling past the touch slop hides it and
        // closes the extended panel.
        boolean showDropdownImage = scrollY < touchSlop;
        if (showDropdownImage) {
            dropdownImage.setVisibility(View.VISIBLE);
        } else {
            dropdownImage.setVisibility(View.INVISIBLE);
            hideExtendedProfile();
        }
    }

    @Override
    public void collapseHeader() {
        avatar.setVisibility(View.INVISIBLE);
        // Collapsed style: opaque toolbar background, icons with their tint reset and a black
        // name; expandHeader is the exact reverse.
        toolbarBackground.setAlpha(1);
        tinter.resetTint();
        name.setTextColor(Color.BLACK);
    }

    @Override
    public void expandHeader() {
        avatar.setVisibility(View.VISIBLE);
        toolbarBackground.setAlpha(0);
        tinter.tint(Color.WHITE);
        name.setTextColor(Color.WHITE);
    }

    @Override
    public void showOverlayHeader() {
        collapseHeader();
        // Pins the toolbar and name at their fully scrolled positions, then slides the header up
        // by overlayOffset so only the tabs and toolbar stay in view.
        toolbar.setTranslationY(overlayOffset);
        name.setTranslationY(overlayOffset);
        header.animate().translationY(-overlayOffset).setDuration(TOOLBAR_OVERLAY_ANIMATION_DURATION).start();
    }

    @Override
    public void hideOverlayHeader() {
        // Slides the whole header off screen, tabs and toolbar included.
        header.animate().translationY(-header.getHeight()).setDuration(TOOLBAR_OVERLAY_ANIMATION_DURATION).start();
    }

    @Override
    public void cancelOverlayAnimation() {
        header.animate().cancel();
    }

    @Override
    public void onEditDraft(long storyId) {
        presenter.onEditDraft(storyId);
    }

    @Override
    public void onEditStory(Story story) {
        presenter.onEditStory(story);
    }

    public void showEditStoryDialog() {
        EditStoryBottomSheet view = new EditStoryBottomSheet(getContext());
        view.setListener(new EditStoryBottomSheet.Listener() {
            @Override
            public void onDelete() {
                presenter.onDeleteStory();
            }

            @Override
            public void onEdit() {
                presenter.onEditStory();
            }

            @Override
            public void onCancel() {
                presenter.onCancelEditStory();
            }
        });

        dialog = new BottomSheetDialog(getContext());
        dialog.setContentView(view);
        // Dismissal in any way clears the sheet's listener and the field, so dismissDialog later
        // does nothing.
        dialog.setOnDismissListener(di -> {
            view.setListener(null);
            dialog = null;
        });
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void showConfirmDeleteAlert() {
        // Not cancelable, so the dialog closes only through one of its buttons; "don't delete"
        // simply closes it.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.delete_story)
                .setMessage(R.string.confirm_delete_story)
                .setNegativeButton(R.string.dont_delete, (dialog, which) -> {})
                .setPositiveButton(R.string.delete, (dialog, which) -> presenter.onConfirmDeleteStory())
                .setCancelable(false)
                .show();
    }

    @OnClick(R.id.profile_follow_btn)
    public void onFollowClick() {
        presenter.onFollowClick(followButton);
    }

    @OnClick(R.id.profile_edit_btn)
    public void onEditClick() {
        presenter.onEditProfile();
    }

    @OnClick({R.id.profile_header, R.id.profile_header_img, R.id.profile_header_name_tv})
    public void onUsernameClick() {
        // The dropdown arrow is visible only while the header is scrolled less than the touch
        // slop, so the panel toggles only near the top.
        if (dropdownImage.getVisibility() != View.VISIBLE) {
            return;
        }
        toggleExtendedProfile();
    }

    private void toggleExtendedProfile() {
        if (extendedProfile.getVisibility() == View.VISIBLE) {
            // Closing slides the panel up by its own height over 300 ms and only then sets it
            // GONE.
            extendedProfile.animate()
                    .translationY(-extendedProfile.getLayoutParams().height)
                    .setDuration(300)
                    .setInterpolator(new AccelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The view may have been unbound before the animation ends.
                            if (extendedProfile != null) {
                                extendedProfile.setVisibility(View.GONE);
                            }
                        }
                    })
                    .start();
            dropdownImage.animate().rotation(0).setDuration(300).start();
        } else {
            // Opening starts the panel one height above its place and slides it down to 0.
            extendedProfile.setVisibility(View.VISIBLE);
            extendedProfile.setTranslationY(-extendedProfile.getLayoutParams().height);
            extendedProfile.animate()
                    .translationY(0)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(null)
                    .start();
            dropdownImage.animate().rotation(-180).setDuration(300).start();
        }
    }

    @OnClick(R.id.back_btn)
    public void onUpClick() {
        presenter.onUpClick();
    }

    @OnClick(R.id.settings_btn)
    public void onClickSettings() {
        // Closes the panel at once, with no animation, and resets its translation and the arrow so
        // a later toggle starts from the closed state.
        if (extendedProfile.getVisibility() == View.VISIBLE) {
            extendedProfile.setVisibility(View.GONE);
            extendedProfile.setTranslationY(-extendedProfile.getLayoutParams().height);
            dropdownImage.setRotation(0f);
        }
        presenter.onClickSettings();
    }

    @OnClick(R.id.share_btn)
    public void onClickShare() {
        presenter.onClickShare();
    }

    @OnClick(R.id.profile_url_tv)
    public void onUrlClick() {
        presenter.onUrlClick();
    }

    public boolean onAvatarLongClick(View view) {
        presenter.onAvatarLongClick();
        // Returning true consumes the long click.
        return true;
    }

    public boolean onBackPressed() {
        // Back first closes the extended panel, then returns to the first tab, and only then
        // returns false so the caller handles it.
        if (extendedProfile.getVisibility() == View.VISIBLE) {
            toggleExtendedProfile();
            return true;
        } else if (feedPager.getCurrentItem() > 0) {
            feedPager.setCurrentItem(0);
            return true;
        }

        return false;
    }

    @Override
    public void onResetState() {
        // Scrolls the visible feed back to the top; a page with no live fragment is left
        // unchanged.
        int currentItem = feedPager.getCurrentItem();
        FeedFragment fragment = fragments.get(currentItem);
        if (fragment != null) {
            fragment.getRecycler().smoothScrollToPosition(0);
        }
    }

    /**
     * Zero-page adapter used to clear the pager for private accounts.
     */
    private static class EmptyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // With no pages there is never a page object to match.
            return false;
        }
    }
}
