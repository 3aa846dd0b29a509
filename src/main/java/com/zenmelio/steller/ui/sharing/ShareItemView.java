/*
 * Shows one share target as an icon and a description, and reports taps on either to a Listener.
 * show stores the item and fills both views. A tap passes the view itself to the listener, so the
 * receiver can read the item back through getItem.
 */
package com.zenmelio.steller.ui.sharing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmelio.common.ui.sharing.ActivityItem;
import com.zenmelio.steller.R;

public class ShareItemView extends LinearLayout {

    @BindView(R.id.share_thumb_img)
    ImageView icon;

    @BindView(R.id.share_description_tv)
    TextView description;

    private ActivityItem item;

    private Listener listener;

    public ShareItemView(Context context) {
        this(context, null);
    }

    public ShareItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each constructor ends here; the child views are bound later, in onFinishInflate.
     */
    public ShareItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The views come from inflated XML, so icon and description stay null until this runs, and
        // show must not be called earlier.
        ButterKnife.bind(this);
    }

    public void show(ActivityItem item) {
        this.item = item;

        // A null description or icon clears the view instead of leaving the previous item's
        // content on a reused row.
        if (item.getDescription() != null) {
            description.setText(item.getDescription());
        }
        else {
            description.setText("");
        }

        if (item.getIcon() != null) {
            icon.setImageDrawable(item.getIcon());
        }
        else {
            icon.setImageDrawable(null);
        }
    }

    public ActivityItem getItem() {
        return item;
    }

    @OnClick({R.id.share_thumb_img, R.id.share_description_tv})
    public void onShareClick() {
        // A listener must be set before a tap arrives.
        listener.onShareClick(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onShareClick(ShareItemView view);
    }
}
