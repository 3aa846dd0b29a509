/*
 * Item view for one topic in the feed. ButterKnife binds the image tile and name label after
 * inflation, show() loads the header image and the name, and a tap on the whole view goes to the
 * listener along with this view. The listener can read the shown topic back through getTopic().
 */
package com.zenmelio.steller.ui.feed.topic;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenmelio.common.feed.FeedItemView;
import com.zenmelio.common.ui.FixedAspectImageView;
import com.zenmelio.common.utils.Colors;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.topic.Topic;

public class TopicFeedItemView extends FrameLayout implements FeedItemView<Topic> {
    @BindView(R.id.tile_img)
    FixedAspectImageView tile;
    @BindView(R.id.name_tv)
    TextView name;
    private TopicFeedItemListener listener;
    private Topic topic;

    public TopicFeedItemView(Context context) {
        super(context);
    }

    public TopicFeedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicFeedItemView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding needs the inflated children, so it has to run here and not in the constructors;
        // until then tile and name are null.
        ButterKnife.bind(this);
    }

    public void setFeedItemListener(TopicFeedItemListener listener) {
        this.listener = listener;
    }

    public Topic getTopic() {
        return topic;
    }

    @Override
    public void show(Topic topic) {
        this.topic = topic;
        // The placeholder colour is parsed from the topic's background string when one is set;
        // with no string, the placeholder is null.
        ColorDrawable placeholder = topic.getHeaderImageBg() != null
                ? new ColorDrawable(Colors.parse(topic.getHeaderImageBg()))
                : null;
        Glide.with(getContext())
                .load(topic.getHeaderImageUrl())
                .placeholder(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(tile);
        // toUpperCase without a locale uses the device's default locale.
        name.setText(topic.getName().toUpperCase());
    }

    @OnClick
    public void onTopicClick() {
        // Requires setFeedItemListener to have been called first; the fragment's binder does this
        // when it initializes the view.
        listener.onTopicClick(this);
    }
}
