/*
 * Shows one of two stacked text views depending on the selected state, as a tab label. Child views
 * are bound once inflation finishes, so the layout must contain both ids. setText writes only to
 * the selected-state text view.
 */
package com.zenmelio.steller.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmelio.steller.R;

public class TabTextViewContainer extends FrameLayout {
    @BindView(android.R.id.text1)
    TextView normalTextView;
    @BindView(R.id.selected_tv)
    TextView selectedTextView;

    public TabTextViewContainer(Context context) {
        super(context);
    }

    public TabTextViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabTextViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only once inflation finishes, so binding in a constructor would find no
        // views.
        ButterKnife.bind(this);
    }

    public void setText(CharSequence text) {
        selectedTextView.setText(text);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            // INVISIBLE rather than GONE keeps both views' space, so the container's size stays
            // the same when selection toggles.
            normalTextView.setVisibility(INVISIBLE);
            selectedTextView.setVisibility(VISIBLE);
        } else {
            normalTextView.setVisibility(VISIBLE);
            selectedTextView.setVisibility(INVISIBLE);
        }
    }
}
