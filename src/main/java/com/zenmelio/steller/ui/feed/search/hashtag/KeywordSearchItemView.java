/*
 * Shows a keyword as a search suggestion row and forwards taps on the whole row to a
 * KeywordSearchItemListener. The text view is bound in onFinishInflate, so setKeyword only works
 * on an inflated instance.
 */
package com.zenmelio.steller.ui.feed.search.hashtag;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.steller.R;

public class KeywordSearchItemView extends LinearLayout {

    @BindView(R.id.keyword_tv)
    TextView keywordView;

    private String keyword;

    private KeywordSearchItemListener listener;

    public KeywordSearchItemView(Context context) {
        super(context);
    }

    public KeywordSearchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeywordSearchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getKeyword() {
        return keyword;
    }

    public void setFeedItemListener(KeywordSearchItemListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the raw keyword for getKeyword, and displays it inserted into the keyword_search
     * string resource through String.format.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        keywordView.setText(String.format(
            getContext().getString(R.string.keyword_search),
            keyword)
        );
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @OnClick
    public void onClick() {
        listener.onKeywordClick();
    }
}
