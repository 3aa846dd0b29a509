package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear layout manager that, while told the list is scrolled to its end, keeps the last item in
 * view when the list changes.
 */
public class ScrollAwareLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollToEnd;

    public ScrollAwareLinearLayoutManager(Context context) {
        super(context);
    }

    public ScrollAwareLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ScrollAwareLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollToEnd(boolean scrollToEnd) {
        this.scrollToEnd = scrollToEnd;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int last = state.getItemCount() - 1;
        if (scrollToEnd && last >= 0 && findLastVisibleItemPosition() != last) {
            scrollToPosition(last);
        }
    }
}
