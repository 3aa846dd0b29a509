/*
 * Shows one notification row: a body text whose entity ranges can be clicked, followed by a
 * timestamp, and a left and a right pane. After inflation the three child views are bound and both
 * panes report their clicks back to this view, which passes each click on to the listener given by
 * setListener. show fills the body and both panes from one Notification, and the listener has to
 * be set before the user can click anything.
 */
package com.zenmelio.steller.ui.feed.notification;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmelio.common.data.model.Entities;
import com.zenmelio.common.ui.text.Spans;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.topic.Topic;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.service.notification.Notification;
import com.zenmelio.steller.data.service.notification.NotificationBody;
import com.zenmelio.steller.ui.common.view.follow.FollowButton;

public class NotificationFeedItemView extends LinearLayout implements NotificationFeedItemPaneView.Listener {
    @BindView(R.id.notification_body_text) TextView bodyText;
    @BindView(R.id.notification_pane_left) NotificationFeedItemPaneView leftPane;
    @BindView(R.id.notification_pane_right) NotificationFeedItemPaneView rightPane;
    /**
     * Receives every click from the body links and both panes; it is read at click time, so it can
     * be replaced after show has run.
     */
    private NotificationFeedItemListener listener;

    public NotificationFeedItemView(Context context) {
        super(context);
    }

    public NotificationFeedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotificationFeedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(NotificationFeedItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // bind fills the three annotated fields from the inflated children, so it has to run
        // before the panes get their listener; until then the fields are null.
        ButterKnife.bind(this);
        leftPane.setListener(this);
        rightPane.setListener(this);
    }

    public void show(Notification notification) {
        NotificationBody body = notification.getBody();

        // Create formatted body text
        SpannableStringBuilder spanned;
        if (body.getEntities() != null) {
            // Only when the body carries entities do their ranges become clickable spans; a click
            // goes straight to the listener with the entity that was tapped.
            spanned = Spans.linkify(body.getText(), body.getEntities(), new Spans.EntityListener() {
                @Override
                public void onClickEntity(Entities.Entity entity) {
                    listener.onEntityClick(entity);
                }
            }, Spans.UnderlineStyle.NONE);
        } else {
            // Without entities the text is kept as is, but still in a builder so the timestamp
            // below can be appended to it.
            spanned = new SpannableStringBuilder(body.getText());
        }

        // Append timestamp
        Spans.appendTimestamp(getContext(), spanned, notification.getTimestamp());
        bodyText.setText(spanned);
        // LinkMovementMethod makes the TextView pass taps to the clickable spans; without it the
        // entity links would not respond.
        bodyText.setMovementMethod(LinkMovementMethod.getInstance());

        // Each pane renders its own side of the notification, and its clicks come back through the
        // callbacks below.
        leftPane.show(notification.getLeft());
        rightPane.show(notification.getRight());
    }

    @Override
    public void onFollowClick(FollowButton button) {
        listener.onFollowClick(button);
    }

    @Override
    public void onLinkClick(String link) {
        listener.onLinkClick(link);
    }

    @Override
    public void onStoryClick(Story story, ImageView imageView) {
        listener.onStoryClick(story, imageView);
    }

    @Override
    public void onTopicClick(Topic topic) {
        listener.onTopicClick(topic);
    }

    @Override
    public void onUserClick(User user) {
        listener.onUserClick(user);
    }
}
