/*
 * Renders one Story as a feed card and forwards taps to a StoryFeedItemListener. After inflation,
 * onFinishInflate binds the child views; the host then sets the listener and the display flags
 * before calling show, because show reads those fields. Most child views are nullable because a
 * layout may omit them, and show skips any section whose views are absent. The click handlers only
 * forward to the listener and do nothing while none is set.
 */
package com.zenmelio.steller.ui.feed.story;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenmelio.common.feed.FeedItemView;
import com.zenmelio.common.utils.AbbreviatedNumberFormat;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.collection.StoryCollection;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.topic.Topic;
import com.zenmelio.steller.ui.common.view.CoverImageView;

public class StoryFeedItemView extends LinearLayout implements FeedItemView<Story> {
    /**
     * The only required child; binding throws if the layout lacks cover_img.
     */
    @BindView(R.id.cover_img)
    CoverImageView cover;

    @BindView(R.id.rank_tv)
    @Nullable
    TextView rankView;

    @BindView(R.id.title_tv)
    @Nullable
    TextView titleView;

    @BindView(R.id.snippet_tv)
    @Nullable
    TextView snippetView;

    @BindView(R.id.author_tv)
    @Nullable
    TextView authorView;

    @BindView(R.id.likes)
    @Nullable
    LinearLayout likes;

    @BindView(R.id.likes_img)
    @Nullable
    ImageView likesImage;

    @BindView(R.id.likes_full_img)
    @Nullable
    ImageView likesFullImage;

    @BindView(R.id.likes_tv)
    @Nullable
    TextView likesCount;

    @BindView(R.id.comments)
    @Nullable
    LinearLayout comments;

    @BindView(R.id.comments_img)
    @Nullable
    ImageView commentsImage;

    @BindView(R.id.comments_full_img)
    @Nullable
    ImageView commentsFullImage;

    @BindView(R.id.comments_tv)
    @Nullable
    TextView commentsCount;

    @BindView(R.id.attribution_img)
    @Nullable
    ImageView attributionImage;

    @BindView(R.id.in_tv)
    @Nullable
 TextView inCollectionText;

    @BindView(R.id.attribution_tv)
    @Nullable
 TextView attributionText;

    @BindView(R.id.attribution_container)
    @Nullable
    View attributionContainer;

    private StoryFeedItemListener listener;

    /**
     * Story from the last show call; null until then, so getStory returns null before the first
     * show.
     */
    private Story story;
    /**
     * User id whose author name is made non-clickable; show compares it with story.getUserId().
     */
    private long inactivateUserId;
    /**
     * When true, the likes and comments rows stay visible even when their counts are zero.
     */
    private boolean alwaysShowAttribution;
    /**
     * When true, the full icons are used for likes and comments whatever the liked state.
     */
    private boolean useFullAttribution;

    public StoryFeedItemView(Context context) {
        super(context);
    }

    public StoryFeedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoryFeedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Story getStory() {
        return story;
    }

    public ImageView getCover() {
        return cover.getImage();
    }

    public void setFeedItemListener(StoryFeedItemListener listener) {
        this.listener = listener;
    }

    public void setInactivateUserId(long inactivateUserId) {
        this.inactivateUserId = inactivateUserId;
    }

    public void setAlwaysShowAttribution(boolean alwaysShowAttribution) {
        this.alwaysShowAttribution = alwaysShowAttribution;
    }

    public void setUseFullAttribution(boolean useFullAttribution) {
        this.useFullAttribution = useFullAttribution;
    }

    @Override
    public void show(Story story) {
        this.story = story;
        // A tap anywhere on the card, not only on the cover, is reported as a cover click.
        setOnClickListener(v -> onCoverClick());
        Glide.with(getContext())
                .load(story.getCoverSrc())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(cover.getImage());
        // The transition name is unique per story id, e.g. story 42 gives "StoryPlayer42", so a
        // shared-element transition can match this cover image.
        cover.getImage().setTransitionName("StoryPlayer" + story.getId());
        // Color.parseColor throws IllegalArgumentException if getCoverBg is not a parsable color
        // string.
        setBackgroundColor(Color.parseColor(story.getCoverBg()));
        if (titleView != null) {
            titleView.setText(story.getTitle());
        }

        if (authorView != null) {
            authorView.setText(story.getUser().getUsername());
            // With the field left at its default of 0, this matches only a story whose user id is
            // 0.
            if (inactivateUserId == story.getUserId()) {
                authorView.setOnClickListener(null);
            } else {
                authorView.setOnClickListener(this::onAuthorClick);
            }
        }

        if (likes != null && likesCount != null && likesImage != null) {
            // The row is hidden for a zero or negative count unless alwaysShowAttribution forces
            // it. Example: likeCount 0 with the flag false gives GONE; with the flag true the row
            // is VISIBLE and shows the count 0.
            if (!alwaysShowAttribution && story.getLikeCount() <= 0) {
                likes.setVisibility(GONE);
            } else {
                likes.setVisibility(VISIBLE);
                likesCount.setText(AbbreviatedNumberFormat.format(story.getLikeCount(), 3));
                // The full icon shows when the story is liked or full attribution is on; its
                // selected state follows isLiked, so with full attribution an unliked story shows
                // the full icon unselected.
                if (story.isLiked() || useFullAttribution) {
                    likesFullImage.setSelected(story.isLiked());
                    likesFullImage.setVisibility(VISIBLE);
                    likesImage.setVisibility(GONE);
                } else {
                    likesFullImage.setVisibility(GONE);
                    likesImage.setVisibility(VISIBLE);
                }
            }
        }
        if (comments != null && commentsCount != null && commentsImage != null) {
            if (!alwaysShowAttribution && story.getCommentCount() <= 0) {
                comments.setVisibility(GONE);
            } else {
                comments.setVisibility(VISIBLE);
                commentsCount.setText(AbbreviatedNumberFormat.format(story.getCommentCount(), 3));
                // Unlike the likes row, the comments icon choice depends only on
                // useFullAttribution.
                if (useFullAttribution) {
                    commentsFullImage.setVisibility(VISIBLE);
                    commentsImage.setVisibility(GONE);
                } else {
                    commentsFullImage.setVisibility(GONE);
                    commentsImage.setVisibility(VISIBLE);
                }
            }
        }
        // When both rows ended up GONE they switch to INVISIBLE, which keeps their space in the
        // layout.
        if (likes != null && comments != null && likes.getVisibility() == GONE && comments.getVisibility() == GONE) {
            likes.setVisibility(INVISIBLE);
            comments.setVisibility(INVISIBLE);
        }

        if (attributionContainer != null) {
            Topic attributionTopic = story.getAttributionTopic();
            StoryCollection attributionCollection = story.getAttributionCollection();
            // True only when the story has an attribution collection whose owner is not the
            // story's author.
            boolean isByOther = attributionCollection != null && attributionCollection.getUser().getId() != story.getUser().getId();
            boolean showAttribution = isByOther || attributionTopic != null;
            // Without a topic or another user's collection the attribution views go INVISIBLE but
            // keep their space; the own-collection branch below still sets the hidden text.
            attributionImage.setVisibility(showAttribution ? VISIBLE : INVISIBLE);
            attributionText.setVisibility(showAttribution ? VISIBLE : INVISIBLE);
            inCollectionText.setVisibility(View.GONE);
            // A topic takes precedence: a story with both a topic and a collection shows the star
            // and the topic name.
            if (attributionTopic != null) {
                attributionImage.setImageResource(R.drawable.ic_star_18dp);
                attributionText.setText(attributionTopic.getName());
                attributionText.setOnClickListener(v -> listener.onAttributionTopicClick(StoryFeedItemView.this));
            } else if (isByOther) {
                attributionImage.setImageResource(R.drawable.ic_feed_republish_24dp);
                // The R.string.by resource is used as a format string with the collection owner's
                // username as its argument.
                attributionText.setText(String.format(getContext().getString(R.string.by), attributionCollection.getUser().getUsername()));
                attributionText.setOnClickListener(v -> listener.onAttributionCollectionClick(StoryFeedItemView.this));
            } else if (attributionCollection != null) {
                attributionText.setText(attributionCollection.getName());
                // Clearing the listener stops a handler set by an earlier show call from staying
                // active.
                attributionText.setOnClickListener(null);
            }
        }
    }

    public void setRank(int rank) {
        if (rankView != null) {
            // Example: rank 3 shows "#3"; nothing happens when the layout has no rank view.
            rankView.setText("#" + rank);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding after the children are inflated fills the @BindView fields; show depends on
        // them, so it must not run before this.
        ButterKnife.bind(this);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
    }

    @OnClick(R.id.cover_img)
    public void onCoverClick() {
        if (listener != null) {
            listener.onCoverClick(this);
        }
    }

    @Optional
    @OnClick(R.id.title_tv)
    public void onTitleClick() {
        if (listener != null) {
            listener.onAuthorClick(this);
        }
    }

    public void onAuthorClick(View view) {
        if (listener != null) {
            listener.onAuthorClick(this);
        }
    }

    /**
     * The outline and full like icons both report a like tap, while the surrounding row reports
     * onLikesClick instead.
     */
    @Optional
    @OnClick({R.id.likes_img, R.id.likes_full_img})
    public void onLikeClick() {
        if (listener != null) {
            listener.onLikeClick(this);
        }
    }

    @Optional
    @OnClick(R.id.likes)
    public void onLikesClick() {
        if (listener != null) {
            listener.onLikesClick(this);
        }
    }

    @Optional
    @OnClick(R.id.comments)
    public void onCommentsClick() {
        if (listener != null) {
            listener.onCommentsClick(this);
        }
    }

    /**
     * edit_btn has no field here; its tap goes straight to the listener.
     */
    @Optional
    @OnClick(R.id.edit_btn)
    public void onEditClick() {
        if (listener != null) {
            listener.onEditClick(this);
        }
    }
}
