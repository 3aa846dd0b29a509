/*
 * Displays a story's author name and avatar plus an attribution line, and reports taps on them to
 * a StoryFeedItemHeaderListener. show stores the story, fills the author views, and then uses the
 * story's topic and collection to decide which attribution pieces are visible and what they show.
 * The click handlers read the stored story again to choose a callback. setListener and show must
 * both run before any tap, since each handler uses the listener and the story directly.
 */
package com.zenmelio.steller.ui.feed.story;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.common.feed.FeedItemView;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.collection.StoryCollection;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.topic.Topic;
import com.zenmelio.steller.ui.common.view.AvatarImageView;

/**
 * Feed item view for a story header.
 */
public class StoryFeedItemHeaderView extends LinearLayout implements FeedItemView<Story> {

    //region [Views / Listeners]

    @Nullable
    @BindView(R.id.header_author_tv)
    TextView authorView;

    @Nullable
    @BindView(R.id.avatar_image_view)
    AvatarImageView authorAvatar;

    @Nullable
    @BindView(R.id.attribution_tv)
    TextView attributionText;

    @Nullable
    @BindView(R.id.attribution_img)
    ImageView attributionImage;

    @Nullable
    @BindView(R.id.in_tv)
    TextView inCollectionText;

    /**
     * Set by setListener; every click handler calls it.
     */
    private StoryFeedItemHeaderListener listener;

    //endregion

    private Story story;

    public StoryFeedItemHeaderView(Context context) {
        super(context);
    }

    public StoryFeedItemHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoryFeedItemHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Story getStory() {
        return this.story;
    }

    public void setListener(StoryFeedItemHeaderListener listener) {
        this.listener = listener;
    }

    @Override
    public void show(Story story) {
        this.story = story;
        if (authorView != null) {
            authorView.setText(story.getUser().getUsername());
        }
        if (authorAvatar != null) {
            authorAvatar.setUser(story.getUser());
        }

        final Topic attributionTopic = story.getAttributionTopic();
        final StoryCollection attributionCollection = story.getAttributionCollection();
        // Example: an author with id 7 in a collection owned by user 9 gives true; a collection
        // owned by user 7 gives false.
        boolean showRepublished = attributionCollection != null &&
                attributionCollection.getUser().getId() != story.getUser().getId();

        // Attribution visibility
        boolean showAttribution = showRepublished || attributionTopic != null;
        // The attribution image is shown for a topic or a republish, the attribution text for any
        // topic or collection; "in" text is shown only for a collection owned by the author.
        attributionImage.setVisibility(showAttribution ? View.VISIBLE : View.GONE);
        // Example: no topic and a collection owned by the author: showAttribution is false, so the
        // image hides while the text and the in label show, with the text set to the collection
        // name.
        attributionText.setVisibility(showAttribution || attributionCollection != null ? View.VISIBLE : View.GONE);

        inCollectionText.setVisibility(attributionCollection == null || showRepublished ? View.GONE : View.VISIBLE);

        // Attribution content
        if (attributionTopic != null) {
            // A topic takes precedence over a collection for both icon and text, which matches
            // onAttributionClick, since it also checks the topic first.
            attributionImage.setImageResource(R.drawable.ic_star_18dp);
            attributionText.setText(attributionTopic.getName());
        } else if (showRepublished) {
            attributionImage.setImageResource(R.drawable.ic_feed_republish_24dp);
            attributionText.setText(attributionCollection.getUser().getUsername());
        } else if (attributionCollection != null) {
            // The image keeps its old resource here, but it is hidden in this case.
            attributionText.setText(attributionCollection.getName());
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits for inflation so that the child views exist.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.avatar_image_view)
    void onAvatarClick() {
        // The avatar and the name both report an author tap.
        listener.onAuthorClick(this);
    }

    @OnClick(R.id.header_author_tv)
    void onAuthorClick() {
        listener.onAuthorClick(this);
    }

    @OnClick(R.id.attribution_tv)
    void onAttributionClick() {
        // Uses the same topic-first order as show; when the story has neither a topic nor a
        // collection, the tap does nothing.
        if (story.getAttributionTopic() != null) {
            listener.onAttributionTopicClick(this);
        } else if (story.getAttributionCollection() != null) {
            listener.onAttributionCollectionClick(this);
        }
    }
}
