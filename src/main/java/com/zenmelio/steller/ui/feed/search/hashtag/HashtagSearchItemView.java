/*
 * Row view for one hashtag. After inflation, ButterKnife binds its name text and an optional story
 * count text. show fills both from a hashtag and keeps it, and a tap reports this view to the
 * listener so the hashtag can be read back.
 */
package com.zenmelio.steller.ui.feed.search.hashtag;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmelio.common.feed.FeedItemView;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.service.story.Hashtag;

public class HashtagSearchItemView extends LinearLayout implements FeedItemView<Hashtag> {
    @BindView(R.id.hashtag_name_tv)
    TextView nameView;

    @Nullable
    @BindView(R.id.story_count_tv)
    TextView storyCountView;

    private Hashtag hashtag;

    public HashtagSearchItemView(Context context) {
        super(context);
    }

    public HashtagSearchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HashtagSearchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Hashtag getHashtag() {
        return hashtag;
    }

    /**
     * A null listener leaves any earlier click listener in place.
     */
    public void setFeedItemListener(HashtagSearchItemListener listener) {
        if (listener != null) {
            setOnClickListener(v -> listener.onHashtagClick(this));
        }
    }

    @Override
    public void show(Hashtag hashtag) {
        this.hashtag = hashtag;

        nameView.setText("#" + hashtag.getValue());

        // Null when the inflated layout has no story count view, in which case the count text is
        // skipped.
        if (storyCountView != null) {
            // The count picks the plural form and also fills in the displayed number.
            storyCountView.setText(getContext().getResources().getQuantityString(
                    R.plurals.story, hashtag.getCount(), hashtag.getCount()));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
    }
}
