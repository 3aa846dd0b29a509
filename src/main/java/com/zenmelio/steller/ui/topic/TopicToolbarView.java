/*
 * A toolbar row that inflates its own layout into itself, binds its child views and forwards back
 * and follow clicks to an optional Listener. setTopic configures the follow button and decides
 * whether it is shown.
 */
package com.zenmelio.steller.ui.topic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.topic.Topic;
import com.zenmelio.steller.ui.common.view.follow.FollowTopicButton;

public class TopicToolbarView extends LinearLayout {
    @BindView(R.id.follow_btn)
    FollowTopicButton followTopicButton;
    @BindView(R.id.title_tv)
    TextView title;

    private Listener listener;

    public TopicToolbarView(Context context) {
        // Passes null attributes and style 0, so the view uses the layout's defaults.
        this(context, null, 0);
    }

    public TopicToolbarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_topic_toolbar, this);
        // Binding must come after inflation, because ButterKnife looks up the child ids in the
        // hierarchy that was just inflated; binding earlier would fail to find title_tv,
        // follow_btn and back_btn.
        ButterKnife.bind(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setTopic(Topic topic) {
        followTopicButton.setTopic(topic);
        // Make the hidden button take up the same amount of view real estate in the
        // toolbar
        followTopicButton.setVisibility(topic.isFollowable() ? VISIBLE : INVISIBLE);
    }

    @OnClick(R.id.back_btn)
    public void onBackClick() {
        // With no listener set, clicks are silently ignored rather than throwing.
        if (listener != null) {
            listener.onBackClick();
        }
    }

    @OnClick(R.id.follow_btn)
    public void onFollowClick() {
        if (listener != null) {
            // Hands over the button itself so the listener can update its follow state directly.
            listener.onFollowClick(followTopicButton);
        }
    }

    public interface Listener {
        void onBackClick();
        void onFollowClick(FollowTopicButton followButton);
    }
}
