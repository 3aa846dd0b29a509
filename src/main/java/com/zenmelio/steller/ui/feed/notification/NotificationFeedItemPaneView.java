/*
 * Shows one pane of a notification as at most one of five child views, chosen by the pane's type,
 * and turns taps on that view into listener callbacks. The constructor inflates the pane layout
 * into this frame, and onFinishInflate binds the child fields. show() resets every child before
 * revealing the one for the type. The click handlers read the pane stored by the last show(); when
 * that pane has a link, it takes precedence over the story, topic or user callback.
 */
package com.zenmelio.steller.ui.feed.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenmelio.common.ui.FixedAspectImageView;
import com.zenmelio.common.utils.Colors;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.common.model.NotificationIconName;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.topic.Topic;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.service.notification.NotificationIcon;
import com.zenmelio.steller.data.service.notification.NotificationPane;
import com.zenmelio.steller.ui.common.view.AvatarImageView;
import com.zenmelio.steller.ui.common.view.CoverImageView;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;

/**
 * View representing the data pane in a notification feed item.
 */
public class NotificationFeedItemPaneView extends FrameLayout {

    @BindView(R.id.notification_pane_avatar_image_view)
    AvatarImageView avatarImageView;

    @BindView(R.id.notification_pane_cover_image_view)
    CoverImageView coverImageView;

    @BindView(R.id.notification_follow_button)
    FollowButton followButton;

    @BindView(R.id.notification_icon_image_view)
    ImageView imageView;

    @BindView(R.id.notification_pane_square_image_view)
    FixedAspectImageView squareImageView;

    /**
     * Optional; while it is null, every click handler does nothing.
     */
    private Listener listener;
    /**
     * Pane from the most recent show(), read by the click handlers; it is null after show(null).
     */
    private NotificationPane pane;

    public NotificationFeedItemPaneView(Context context) {
        this(context, null, 0);
    }

    public NotificationFeedItemPaneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotificationFeedItemPaneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the layout's children to this frame.
        inflate(getContext(), R.layout.feed_item_notification_pane, this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds the @BindView fields; until this runs they are null, and show() would throw.
        ButterKnife.bind(this);
    }

    public void show(@Nullable NotificationPane pane) {
        this.pane = pane;

        // Every child is hidden and loses its click listener first, because the same view can be
        // shown again with a different pane; otherwise views or handlers from the earlier pane
        // would remain.
        for (View view : new View[]{avatarImageView, coverImageView, followButton, imageView, squareImageView}) {
            view.setVisibility(View.GONE);
            view.setOnClickListener(null);
        }

        // A null pane leaves all children hidden and nothing clickable.
        if (pane == null) {
            return;
        }

        switch(pane.getType()) {
            case FOLLOW:
                followButton.setVisibility(View.VISIBLE);
                // The casts assume the pane data matches the pane type; a mismatch throws
                // ClassCastException.
                followButton.setUser((User) pane.getData());
                followButton.setOnClickListener(this::onClickFollow);
                break;
            case ICON:
                ImageView imageView = this.imageView;
                NotificationIcon icon = (NotificationIcon) pane.getData();
                // The icon view is made visible only for the FRIENDS icon and gets no click
                // listener; any other icon leaves the pane empty.
                if (icon.getName() == NotificationIconName.FRIENDS) {
                    imageView.setVisibility(VISIBLE);
                }
                break;
            case STORY:
                coverImageView.setVisibility(View.VISIBLE);
                coverImageView.show((Story) pane.getData());
                coverImageView.setOnClickListener(this::onClickStory);
                break;
            case TOPIC:
                final FixedAspectImageView topicView = this.squareImageView;
                topicView.setVisibility(View.VISIBLE);
                Topic topic = (Topic) pane.getData();
                // The background is set when a colour is present and cleared otherwise, so no
                // colour from an earlier bind remains.
                if (topic.getHeaderImageBg() != null) {
                    topicView.setBackgroundColor(Colors.parse(topic.getHeaderImageBg()));
                } else {
                    topicView.setBackground(null);
                }
                // Loads the header image centre-cropped into the square view, with Glide caching
                // both the source and the transformed image on disk.
                Glide.with(getContext())
                        .load(topic.getHeaderImageUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(topicView);
                topicView.setOnClickListener(this::onClickTopic);
                break;
            case USER:
                avatarImageView.setVisibility(View.VISIBLE);
                avatarImageView.setUser((User) pane.getData());
                avatarImageView.setOnClickListener(this::onClickUser);
                break;
        }
    }

    final void onClickStory(View view) {
        if (listener != null) {
            // A pane link takes precedence: with a link, onLinkClick fires instead of
            // onStoryClick. Without one, the cover's image is passed as the shared image.
            final String link = pane.getLink();
            if (link == null) {
                Story story = (Story) pane.getData();
                listener.onStoryClick(story, ((CoverImageView) view).getImage());
            } else {
                listener.onLinkClick(link);
            }
        }
    }

    final void onClickTopic(View view) {
        if (listener != null) {
            final String link = pane.getLink();
            if (link == null) {
                Topic topic = (Topic) pane.getData();
                listener.onTopicClick(topic);
            } else {
                listener.onLinkClick(link);
            }
        }
    }

    final void onClickUser(View view) {
        if (listener != null) {
            final String link = pane.getLink();
            if (link == null) {
                User user = (User) pane.getData();
                listener.onUserClick(user);
            } else {
                listener.onLinkClick(link);
            }
        }
    }

    /**
     * Follow taps never check the pane link; the tapped button itself is handed to the listener.
     */
    final void onClickFollow(View view) {
        if (listener != null) {
            FollowButton followButton = (FollowButton) view;
            listener.onFollowClick(followButton);
        }
    }

    /**
     * Callbacks for the tappable children; NotificationFeedItemListener declares the same five
     * methods plus onEntityClick, so an implementation of that interface can serve here.
     */
    public interface Listener {
        void onFollowClick(FollowButton followButton);
        void onLinkClick(String link);
        void onStoryClick(Story story, ImageView sharedImage);
        void onTopicClick(Topic topic);
        void onUserClick(User user);
    }

}
