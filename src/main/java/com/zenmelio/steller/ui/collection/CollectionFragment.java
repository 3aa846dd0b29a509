/*
 * Shows one story collection: a header with image, title and a follow or edit button, above a
 * child story feed, with a toolbar that stays over the feed as it scrolls. onAttach injects the
 * presenter and passes it the collection id from the arguments. onBind binds the views, tints the
 * back arrow white, adds or reuses the feed fragment, and measures the header after its first
 * layout so the ToolbarFeedCoordinator gets its sizes. The presenter calls showCollection for each
 * loaded or changed collection, the ToolbarParent methods move and recolour the header and
 * toolbar, and click handlers forward to the presenter.
 */
package com.zenmelio.steller.ui.collection;

import static com.zenmelio.steller.ui.common.Constants.TOOLBAR_OVERLAY_ANIMATION_DURATION;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zenmelio.common.ui.presenter.Presenter;
import com.zenmelio.common.utils.Colors;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.StellerApp;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.data.db.collection.StoryCollection;
import com.zenmelio.steller.ui.common.DrawableTinter;
import com.zenmelio.steller.ui.common.NavigatingFragment;
import com.zenmelio.steller.ui.common.Transforms;
import com.zenmelio.steller.ui.common.Views;
import com.zenmelio.steller.ui.common.di.FragmentModule;
import com.zenmelio.steller.ui.common.toolbar.ToolbarFeedCoordinator;
import com.zenmelio.steller.ui.common.toolbar.ToolbarParent;
import com.zenmelio.steller.ui.common.view.IconTextButton;
import com.zenmelio.steller.ui.common.view.follow.FollowCollectionTextButton;
import com.zenmelio.steller.ui.feed.story.StoryFeedFragment;

import javax.inject.Inject;

public class CollectionFragment extends NavigatingFragment
        implements ToolbarParent {
    /**
     * Key for the collection id in the arguments bundle; newInstance writes it and both onAttach
     * and onBind read it, so the fragment must be created through newInstance.
     */
    private static final String COLLECTION_ID_ARG = "collection_id";
    /**
     * Lets onBind find the feed fragment restored after recreation instead of adding a second one.
     */
    private static final String STORY_FEED_FRAGMENT_TAG = "story_feed_fragment";

    @Inject CollectionPresenter presenter;

    @BindView(R.id.collection_header) RelativeLayout header;
    @BindView(R.id.collection_header_title) CollectionTitleView titleView;
    @BindView(R.id.collection_toolbar) FrameLayout toolbar;
    @BindView(R.id.back_btn) ImageButton backButton;
    @BindView(R.id.toolbar_background) ImageView toolbarBackground;
    @BindView(R.id.collection_header_img) ImageView headerImage;
    @BindView(R.id.collection_follow_btn) FollowCollectionTextButton followButton;
    @BindView(R.id.collection_edit_btn) IconTextButton editButton;

    private DrawableTinter tinter;

    /**
     * Header height minus toolbar height, set at first layout and zero before that; scrollHeaderTo
     * clamps the toolbar's translation to it.
     */
    private int overlayOffset;
    private ToolbarFeedCoordinator toolbarCoordinator;

    public static CollectionFragment newInstance(long collectionId) {
        Bundle bundle = new Bundle();
        bundle.putLong(COLLECTION_ID_ARG, collectionId);

        CollectionFragment fragment = new CollectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Exposes the injected presenter to the base class.
     */
    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection has to finish here, before presenter is used on the next lines.
        StellerApp.component(context)
                .collection(new FragmentModule(this))
                .inject(this);

        long collectionId = getArguments().getLong(COLLECTION_ID_ARG);
        presenter.onAttach(collectionId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView();
        return inflater.inflate(R.layout.fragment_collection, container, false);
    }

    @Override
    public Unbinder onBind(View view) {
        Unbinder unbinder = ButterKnife.bind(this, view);

        tinter = new DrawableTinter(getContext());

        Drawable backDrawable = tinter.add(R.drawable.ic_arrow_back_24dp);
        backButton.setImageDrawable(backDrawable);
        backButton.setVisibility(View.VISIBLE);
        tinter.tint(Color.WHITE);

        toolbarBackground.setAlpha(0f);

        long collectionId = getArguments().getLong(COLLECTION_ID_ARG);

        FragmentManager childManager = getChildFragmentManager();
        StoryFeedFragment feedFragment = (StoryFeedFragment) childManager
                .findFragmentByTag(STORY_FEED_FRAGMENT_TAG);
        // The child manager restores the feed under its tag after recreation, so a new feed is
        // added only on first creation; adding it every time would stack two feeds.
        if (feedFragment == null) {
            feedFragment = StoryFeedFragment.newCollectionStoriesInstance(collectionId);
            childManager.beginTransaction()
                    .add(R.id.collection_stories, feedFragment, STORY_FEED_FRAGMENT_TAG)
                    .commit();
        }
        toolbarCoordinator = new ToolbarFeedCoordinator(this, feedFragment);

        presenter.setView(this);

        // Heights are zero until layout, so sizes are read once the header has first been laid
        // out.
        Views.onFirstLayout(header, () -> {
            // The callback can arrive after onUnbind has nulled the bound views.
            if (header == null) { return; }

            // Example: a 600 px header and a 150 px toolbar give overlayOffset 450; a 500 px image
            // gives scrollBounds 350.
            overlayOffset = header.getHeight() - toolbar.getHeight();
            int scrollBounds = headerImage.getHeight() - toolbar.getHeight();
            toolbarCoordinator.onLayoutChanged(header.getHeight(), overlayOffset, scrollBounds);
        });

        titleView.setListener(presenter::onAttributionClicked);

        return unbinder;
    }

    @Override
    public void onUnbind() {
        // Cleared before super.onUnbind, so later calls don't touch state tied to the old view.
        toolbarCoordinator = null;
        tinter = null;

        titleView.setListener(null);
        super.onUnbind();
    }

    public void showCollection(StoryCollection collection) {
        // The signed-in owner gets the edit button instead of follow; signed-out users and
        // everyone else get follow.
        if (Session.isAuthenticated() && collection.getUserId() == Session.getAuthUserId()) {
            followButton.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
        } else {
            followButton.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.GONE);
        }
        followButton.setCollection(collection);
        titleView.setName(collection.getName().toUpperCase(), collection.getUser().getUsername());

        if (collection.getHeaderImageBg() != null) {
            // Fills the header image's background, visible until a bitmap is set and wherever the
            // bitmap doesn't cover.
            headerImage.setBackgroundColor(Colors.parse(collection.getHeaderImageBg()));
        }

        if (collection.getHeaderImageUrl() != null) {
            BitmapImageViewTarget target = new BitmapImageViewTarget(headerImage) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // The load can finish after unbind has nulled headerImage; the bitmap is then
                    // dropped.
                    if (headerImage == null) { return; }
                    headerImage.setImageBitmap(resource);
                    Transforms.center(headerImage, resource);
                }
            };

            // Glide.with(getContext()) ties the request to the host activity's lifecycle.
            Glide.with(getContext())
                    .load(collection.getHeaderImageUrl())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(target);
        }
    }

    @OnClick(R.id.back_btn)
    public void onUpClick() {
        presenter.onUpClick();
    }

    @OnClick(R.id.collection_edit_btn)
    public void onEditClick() {
        presenter.onEditCollection();
    }

    @OnClick(R.id.collection_follow_btn)
    public void onFollowClick() {
        presenter.onFollowClick(followButton);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter passes results on to the follow button presenter and closes the screen
        // after a matching edit result.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void scrollHeaderTo(int scrollY) {
        // Move the entire header offscreen.
        header.setTranslationY(-scrollY);

        // Stop the toolbar moving at a defined point.
        if (scrollY < overlayOffset) {
            // Below the offset, the toolbar's translation matches scrollY against the header's
            // -scrollY, e.g. scrollY 200 gives header -200 and toolbar +200; the title gets the
            // same value.
            toolbar.setTranslationY(scrollY);
            titleView.updateTranslation(scrollY);
        } else {
            // At or past the offset, toolbar and title stay clamped at it, e.g. offset 450 and
            // scrollY 500 leave the toolbar at 450 while the header goes on to -500.
            toolbar.setTranslationY(overlayOffset);
            titleView.updateTranslation(overlayOffset);
        }
    }

    @Override
    public void collapseHeader() {
        // Opaque toolbar background, untinted icons and a black title; expandHeader reverses each
        // step.
        toolbarBackground.setAlpha(1F);
        tinter.resetTint();
        titleView.setTextColor(Color.BLACK);
    }

    @Override
    public void expandHeader() {
        toolbarBackground.setAlpha(0f);
        tinter.tint(Color.WHITE);
        titleView.setTextColor(Color.WHITE);
    }

    @Override
    public void showOverlayHeader() {
        // Applies the opaque toolbar colours before the header slides in.
        collapseHeader();

        // Toolbar and title are pinned at overlayOffset, the same value scrollHeaderTo clamps to,
        // while the header animates to -overlayOffset.
        toolbar.setTranslationY(overlayOffset);
        titleView.updateTranslation(overlayOffset);
        header.animate().translationY(-overlayOffset).setDuration(TOOLBAR_OVERLAY_ANIMATION_DURATION).start();
    }

    @Override
    public void hideOverlayHeader() {
        // Animates the header up by its full height, e.g. -600 for a 600 px header.
        header.animate().translationY(-header.getHeight()).setDuration(TOOLBAR_OVERLAY_ANIMATION_DURATION).start();
    }

    @Override
    public void cancelOverlayAnimation() {
        // Stops a running show or hide animation, leaving the header wherever it has reached.
        header.animate().cancel();
    }
}
