/*
 * Displays one comment row: the avatar, the username, the text with tappable entity links, and
 * either a relative timestamp or an error indicator. show stores the comment and fills in the
 * child views, which exist only after inflation binds them. Taps on the avatar or name, on the
 * error views, and on the row or its text go to the listener as user, error and toggle-select
 * events.
 */
package com.zenmelio.steller.ui.feed.comment;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.common.ui.text.Spans;
import com.zenmelio.common.utils.RelativeTime;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.service.comment.Comment;
import com.zenmelio.steller.ui.common.view.AvatarImageView;

public class CommentFeedItemView extends LinearLayout {

    @BindView(R.id.comment_feed_item_avatar_img)
    AvatarImageView avatarView;

    @BindView(R.id.comment_feed_item_username_tv)
    TextView username;

    @BindView(R.id.comment_feed_item_comment_tv)
    TextView text;

    @BindView(R.id.comment_feed_item_timestamp_tv)
    TextView timestamp;

    @BindView(R.id.comment_feed_item_error_img)
    ImageView errorImage;

    @BindView(R.id.comment_feed_item_error_tv)
    TextView errorText;

    private Comment comment;

    private CommentFeedItemListener listener;

    public CommentFeedItemView(Context context) {
        super(context);
    }

    public CommentFeedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentFeedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child view fields stay null until this runs, so show must not be called on a view
        // that was not inflated.
        ButterKnife.bind(this);
    }

    public void show(Comment comment) {
        this.comment = comment;

        avatarView.setUser(comment.getUser());
        username.setText(comment.getUser().getUsername());
        if (comment.getEntities() == null) {
            text.setText(comment.getText());
        } else {
            // The listener::onEntityClick reference is taken here, so a listener must be set
            // before showing a comment with entities.
            text.setText(Spans.linkify(comment.getText(), comment.getEntities(), listener::onEntityClick, Spans.UnderlineStyle.NONE));
            text.setMovementMethod(LinkMovementMethod.getInstance());
        }
        
        // A failed comment swaps the timestamp for the error views. Both branches set all three
        // views, so a recycled row does not keep its old state.
        if (comment.hasError()) {
            timestamp.setVisibility(GONE);
            errorImage.setVisibility(VISIBLE);
            errorText.setVisibility(VISIBLE);
        } else {
            timestamp.setVisibility(VISIBLE);
            errorImage.setVisibility(GONE);
            errorText.setVisibility(GONE);
        }

        timestamp.setText(RelativeTime.get(getContext(), comment.getCreatedAt()));
    }

    @OnClick({R.id.comment_feed_item_avatar_img, R.id.comment_feed_item_username_tv})
    public void onUserClick() {
        if (listener != null) {
            listener.onUserClick(this);
        }
    }

    @OnClick({R.id.comment_feed_item_error_img, R.id.comment_feed_item_error_tv})
    public void onErrorClick() {
        if (listener != null) {
            listener.onErrorClick(this);
        }
    }

    /**
     * With no id given, this handler is attached to the row itself.
     */
    @OnClick
    public void onToggleSelect() {
        if (listener != null) {
            listener.onToggleSelect(this);
        }
    }

    @OnClick(R.id.comment_feed_item_comment_tv)
    public void onTextClicked() {
        // The text view has its own click listener and so consumes taps; it forwards them to the
        // same toggle.
        onToggleSelect();
    }

    /**
     * Returns null until show has been called.
     */
    public Comment getComment() {
        return comment;
    }

    public void setListener(CommentFeedItemListener listener) {
        this.listener = listener;
    }
}
