/*
 * A feed cell that holds a rendered page preview in a container sized with a width to height ratio
 * of 2:3. It shows a border drawable over the container while selected, and it takes every touch
 * for itself. The show method rebuilds the container only when the template id or revision differs
 * from the one already shown.
 */
package com.zenmelio.steller.ui.feed.template;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmelio.common.feed.SelectableFeedItemView;
import com.zenmelio.steller.R;
import com.zenmelio.steller.data.db.template.Template;
import com.zenmelio.steller.ui.player.page.PageLayoutItem;

public class TemplateFeedItemView extends SelectableFeedItemView<Template> {

    @BindDrawable(R.drawable.shape_picker_border_selected)
    Drawable selectedBorder;

    @BindView(R.id.page_container)
    FrameLayout pageContainer;

    public TemplateFeedItemView(Context context) {
        super(context);
    }

    public TemplateFeedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemplateFeedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * When the id and the revision both match, the page passed in is dropped and the old preview
     * stays. For example, a height of 300.4 gives roundedHeight 300, and 300.4 × 0.6666667 ≈
     * 200.27 gives roundedWidth 200.
     */
    public void show(PageLayoutItem page, Template template, float height) {
        Template visibleTemplate = getItem();

        if (visibleTemplate != null
                && visibleTemplate.getId() == template.getId()
                && visibleTemplate.getRevision() == template.getRevision()) {
            return;
        }

        setItem(template);

        // Old previews are removed first so that a recycled cell never holds two pages at once.
        pageContainer.removeAllViews();

        int roundedHeight = Math.round(height);
        int roundedWidth = Math.round(height * 0.6666667F);
        pageContainer.addView(page.getView(), roundedWidth, roundedHeight);
        pageContainer.setLayoutParams(new FrameLayout.LayoutParams(roundedWidth, roundedHeight));
    }

    /**
     * The border is set as the container's foreground so it is drawn over the page preview without
     * changing the layout.
     */
    @Override
    public void setItemSelected(boolean isSelected) {
        if (isSelected) {
            pageContainer.setForeground(selectedBorder);
        } else {
            pageContainer.setForeground(null);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Keep all touches away from the page's child views
        return true;
    }
}
