/*
 * Displays one topic row, with a header image, a name and a follow button, and forwards
 * follow-button clicks to a Listener. ButterKnife fills its view fields in onFinishInflate, so
 * show works only on an instance inflated from a layout that holds the tile_img, name_tv and
 * follow_btn views. show keeps the topic for getTopic and hands it to the follow button. Clicks
 * travel through onClickFollowButton to whatever listener was set last.
 */
package com.zenmelio.steller.ui.feed.onboarding;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenmelio.common.ui.FixedAspectImageView;
import com.zenmelio.common.utils.Colors;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.topic.Topic;
import com.zenmelio.steller.ui.common.view.follow.FollowTopicButton;

public class OnboardingTopicFeedItemView extends LinearLayout {

    @BindView(R.id.tile_img)
    FixedAspectImageView tile;
    @BindView(R.id.name_tv)
    TextView name;
    @BindView(R.id.follow_btn)
    FollowTopicButton followButton;

    private Topic topic;
    private Listener listener;

    public OnboardingTopicFeedItemView(Context context) {
        super(context);
    }

    public OnboardingTopicFeedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnboardingTopicFeedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Topic getTopic() {
        return topic;
    }
    public FollowTopicButton getFollowButton() {
        return followButton;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binding must happen after inflation; an instance that is never inflated keeps null view
        // fields, and show would then fail.
        ButterKnife.bind(this);
    }

    public void show(Topic topic) {
        this.topic = topic;

        // With no background colour on the topic, the placeholder stays null, so Glide shows no
        // placeholder while the image loads.
        ColorDrawable placeholder = null;
        if (this.topic.getHeaderImageBg() != null) {
            placeholder = new ColorDrawable(Colors.parse(this.topic.getHeaderImageBg()));
        }
        // Caches both the source and the transformed images on disk, and crops the image to fill
        // the tile.
        Glide.with(getContext())
                .load(this.topic.getHeaderImageUrl())
                .placeholder(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(tile);
        name.setText(this.topic.getName());
        followButton.setTopic(this.topic);
    }

    @OnClick(R.id.follow_btn)
    public void onClickFollowButton() {
        listener.onClickFollowButton(this);
    }

    /**
     * Implemented by the hosting fragment, which receives the whole row view and can reach its
     * button or topic through it.
     */
    public interface Listener {
        void onClickFollowButton(OnboardingTopicFeedItemView view);
    }
}
