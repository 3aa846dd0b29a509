/*
 * Renders one StoryCollection as a feed tile, or a blue "add new collection" placeholder, and
 * forwards taps to a CollectionFeedItemListener. After inflation the child views are bound. The
 * attribution, follow and republish views may be missing from a layout, so every use of them first
 * checks for null. show(...) stores the collection and fills in the image, name, attribution and
 * button states. showNewCollection() clears the stored collection, so getCollection() returns null
 * for the placeholder. The follow button is hidden when the signed-in user owns the collection,
 * and onAuthUserChanged applies that rule again when the session changes.
 */
package com.zenmelio.steller.ui.feed.collection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenmelio.common.ui.FixedAspectImageView;
import com.zenmelio.common.utils.Colors;
import com.zenmelio.steller.R;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.data.db.collection.StoryCollection;
import com.zenmelio.steller.ui.common.view.follow.FollowCollectionImageButton;
import com.zenmelio.steller.ui.feed.UserScopedFeedItemView;

public class CollectionFeedItemView extends RelativeLayout implements UserScopedFeedItemView<StoryCollection> {

    @BindView(R.id.tile_img) FixedAspectImageView tile;
    @BindView(R.id.name_tv) TextView name;
    /**
     * The three nullable bindings below are optional: a layout without these ids leaves the field
     * null instead of failing.
     */
    @Nullable
    @BindView(R.id.attribution_tv) TextView attribution;
    @Nullable
    @BindView(R.id.follow_btn) FollowCollectionImageButton followButton;
    @Nullable
    @BindView(R.id.republish_btn) ImageButton republishButton;

    /**
     * This is the collection last passed to show(). It becomes null after showNewCollection(),
     * which lets a listener tell the placeholder tile from a real collection.
     */
    private StoryCollection collection;

    private CollectionFeedItemListener listener;

    public CollectionFeedItemView(Context context) {
        super(context);
    }

    public CollectionFeedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectionFeedItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Nullable
    public FollowCollectionImageButton getFollowButton() {
        return followButton;
    }

    @Nullable
    public ImageButton getRepublishButton() {
        return republishButton;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must run before the listener setup below, because the view fields stay null
        // until this call.
        ButterKnife.bind(this);
        if (followButton != null) {
            // Follow taps report this whole view to the listener and are silently dropped while no
            // listener has been set.
            followButton.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onFollowClick(this);
                }
            });
        }
        if (republishButton != null) {
            // Republish taps take the same path as tapping the tile itself, so the listener
            // receives onCollectionClick rather than a separate republish callback.
            republishButton.setOnClickListener(view -> onClick());
        }
    }

    public void setFeedItemListener(CollectionFeedItemListener listener) {
        this.listener = listener;
    }

    public StoryCollection getCollection() {
        return collection;
    }

    public void showNewCollection() {
        name.setText(getResources().getString(R.string.add_new_collection).toUpperCase());
        // INVISIBLE rather than GONE keeps the image's layout space, so the placeholder keeps the
        // same height as a real collection tile.
        tile.setVisibility(View.INVISIBLE);
        setBackgroundColor(getResources().getColor(R.color.blue));
        if (republishButton != null) {
            republishButton.setVisibility(INVISIBLE);
        }
        collection = null;
    }

    @Override
    public void show(StoryCollection collection) {
        this.collection = collection;

        // The background changes only when a colour is supplied. Otherwise the view keeps whatever
        // background it already had, which may be the blue set by showNewCollection() if this view
        // showed the placeholder before.
        if (collection.getHeaderImageBg() != null) {
            setBackgroundColor(Colors.parse(collection.getHeaderImageBg()));
        }

        // The tile must be made visible again because showNewCollection() may have hidden it
        // earlier on this same view.
        tile.setVisibility(View.VISIBLE);
        // DiskCacheStrategy.ALL keeps both the downloaded image and the center-cropped result on
        // disk, so a later show of the same URL can skip the network and the transform.
        Glide.with(getContext())
                .load(collection.getHeaderImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(tile);

        name.setText(collection.getName().toUpperCase());

        if (attribution != null)
            attribution.setText(getResources().getString(R.string.by, collection.getUser().getUsername()));

        if (followButton != null) {
            // For example, with signed-in user 42 and a collection whose user id is 42, the button
            // is hidden. For a signed-out viewer, or any other owner, the button is shown and
            // given this collection.
            if (Session.isAuthenticated() && collection.getUserId() == Session.getAuthUserId()) {
                followButton.setVisibility(INVISIBLE);
            } else {
                followButton.setVisibility(VISIBLE);
                followButton.setCollection(collection);
            }
        }

        if (republishButton != null) {
            republishButton.setVisibility(VISIBLE);
            // The selected state shows whether the listener reports that this collection contains
            // the story.
            republishButton.setSelected(listener.containsStory(this));
        }
    }

    @Override
    public void onAuthUserChanged(boolean authenticated, long userId) {
        if (followButton != null) {
            if (authenticated) {
                // This repeats the ownership rule from show() for the new user, without needing to
                // re-render the tile.
                followButton.setVisibility(userId == collection.getUserId() ? INVISIBLE : VISIBLE);
            } else {
                followButton.setVisibility(VISIBLE);
            }
        }
    }

    @OnClick
    public void onClick() {
        listener.onCollectionClick(this);
    }
}
