package com.zenmelio.steller.ui.collection;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Objects;
import com.zenmelio.common.utils.MoreMath;
import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.view.Attributes;

/**
 * This view implements the title for the collection
 * page. It is translated with the page scroll and, once
 * past a threshold, the title text collapses to a single
 * line to fit the toolbar.
 */
public class CollectionTitleView extends LinearLayout {

    private static final int COLLAPSED_LINES_COUNT = 1;
    /**
     * Height is this fraction of the width, so a 320-pixel-wide view is 130 pixels tall.
     */
    private static final float ASPECT_RATIO = 0.40625f; // 130/320

    private String name;
    private String attribution;
    @BindView(R.id.name_tv)
    TextView nameView;
    @BindView(R.id.attribution_tv)
    TextView attributionView;
    private Listener listener;

    private final int collapsedMargin;
    private final int topMargin;
    private int translation;
    private int minOffset;
    private int collapseThreshold;

    public CollectionTitleView(Context context) {
        this(context, null);
    }

    public CollectionTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectionTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setClipChildren(false);
        inflate(getContext(), R.layout.collection_title, this);
        // Must run before the topMargin line, since getTextHeight reads nameView's typeface and
        // size.
        ButterKnife.bind(this);
        collapsedMargin = getResources().getDimensionPixelSize(R.dimen.toolbar_title_offset);
        // Centers one line of text in the toolbar, e.g. toolbar 56 and text 20 give 18.
        topMargin = (Attributes.getToolbarHeight(getContext()) - getTextHeight()) / 2;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // Leaves collapsedMargin on both sides, e.g. width 1080 and margin 72 give 936.
            int textWidth = getWidth() - collapsedMargin * 2;
            nameView.setMaxWidth(textWidth);
            // minOffset and collapseThreshold depend on getHeight(), so they are recomputed
            // whenever the bounds change.
            invalidateOffsets();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, Math.round(width * ASPECT_RATIO));
    }

    public void setName(final String name, final String pageAttribution) {
        // Skips the text update and remeasure when neither value changed; Objects.equal treats two
        // nulls as equal.
        if (Objects.equal(this.name, name) && Objects.equal(this.attribution, pageAttribution)) {
            return;
        }
        this.name = name;
        this.attribution = pageAttribution;
        this.nameView.setText(name);
        this.attributionView.setText(getResources().getString(R.string.by, attribution));
        invalidateOffsets();
    }

    public void setTextColor(int color) {
        this.nameView.setTextColor(color);
    }

    /**
     * Translates the view with the scroll offset, never above the min
     * offset. Past the collapse threshold the title becomes single line;
     * below it the title is multi-line and centered, and the attribution
     * fades with the translation.
     */
    public void updateTranslation(int translation) {
        this.translation = translation;
        // The view is never moved above minOffset, however negative the translation gets.
        float y = Math.max(minOffset, topMargin + translation);
        setTranslationY(y);
        // The comparison is strict, so a translation equal to the threshold keeps the expanded
        // layout.
        if (translation > collapseThreshold) {
            // Max lines and gravity are only set when they differ, so repeated scroll calls don't
            // request a new layout each time.
            if (nameView.getMaxLines() != COLLAPSED_LINES_COUNT) {
                nameView.setMaxLines(COLLAPSED_LINES_COUNT);
                nameView.setGravity(Gravity.NO_GRAVITY);
            }
        } else {
            if (nameView.getMaxLines() != Integer.MAX_VALUE) {
                nameView.setMaxLines(Integer.MAX_VALUE);
                nameView.setGravity(Gravity.CENTER);
            }
            // With minOffset 100 and an attribution 50 tall, translation 125 gives alpha 0.5; the
            // clamp keeps it within 0 to 1.
            float attributionAlpha = 1 - MoreMath.clamp(
                    (translation - (float) minOffset) / attributionView.getHeight(),
                    0, 1);
            attributionView.setAlpha(attributionAlpha);
            // Fade out the attribution view
        }
    }

    @OnClick(R.id.attribution_tv)
    public void onAttributionClicked() {
        if (listener != null) {
            listener.onAttributionClicked();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * This utility method will return the height of a single line
     * of text in the name view's typeface and size. It is used
     * for the top margin of the title.
     */
    private int getTextHeight() {
        TextView textView = new TextView(getContext());
        textView.setTypeface(nameView.getTypeface());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameView.getTextSize());
        textView.setText("");
        textView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return textView.getMeasuredHeight();
    }

    private void invalidateOffsets() {
        // Until a name is set the offsets stay unchanged, though the translation passed to
        // updateTranslation is still stored.
        if (this.name == null) {
            return;
        }

        this.nameView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.attributionView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The highest position the view may be translated to: the name and attribution
        // stacked and centered vertically within the view.
        minOffset = (getHeight() - nameView.getMeasuredHeight() - attributionView.getMeasuredHeight()) / 2;

        // Past this translation the name collapses to a single line; it uses the name's
        // measured height since the title may wrap onto several lines.
        collapseThreshold = getHeight() - nameView.getMeasuredHeight() - topMargin;

        // Reapplies the last translation so the new offsets take effect at once.
        updateTranslation(translation);
    }

    public interface Listener {
        void onAttributionClicked();
    }

}
