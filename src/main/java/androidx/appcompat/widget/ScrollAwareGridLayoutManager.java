package androidx.appcompat.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid layout manager that, while told the list is scrolled to its end, keeps the last item in
 * view when the list changes.
 */
public class ScrollAwareGridLayoutManager extends GridLayoutManager {

    private boolean scrollToEnd;

    public ScrollAwareGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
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
