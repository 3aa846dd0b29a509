/*
 * A search bar view that switches between a collapsed box and an expanded text field by sliding
 * them sideways, and reports search events through a Listener. Typing updates the clear button's
 * visibility and feeds a debounced stream, which delivers only the last text of a burst to
 * onQueryTextChanged on the main thread. expand and collapse animate both boxes and call
 * onEnterSearch or onExitSearch when the collapsed box's animation ends; an expand without
 * animation calls onEnterSearch at once. Focus changes of the text field show and hide the
 * keyboard.
 */
package com.zenmelio.steller.ui.explore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.zenmelio.common.utils.Keyboard;
import com.zenmelio.steller.R;
import com.zenmelio.steller.ui.common.SimpleAnimatorListener;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class ExploreToolbar extends FrameLayout {

    /**
     * Every call site checks for a null listener, so events are dropped while none is set.
     */
    public interface Listener {
        void onQueryTextChanged(String text);
        void onSearchAction();
        void onSearchFocused(boolean focused);
        void onEnterSearch(String text);
        void onExitSearch();
    }

    @BindView(R.id.search_box_collapsed)
    View collapsedView;
    @BindView(R.id.search_box_expanded)
    View expandedView;
    @BindView(R.id.search_view)
    EditText searchView;
    @BindView(R.id.search_clear_btn)
    FrameLayout searchClearButton;
    @BindInt(android.R.integer.config_shortAnimTime)
    int animationDuration;

    private Listener listener;
    /**
     * Receives every text change; it is created in onFinishInflate, which must run before the
     * first text change reaches onQueryChanged.
     */
    private PublishSubject<String> query;

    public ExploreToolbar(Context context) {
        this(context, null, 0);
    }

    public ExploreToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExploreToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_explore_toolbar, this);
        // Binds the views and creates the query stream before the constructor returns, so expand,
        // collapse and text changes find their fields ready.
        onFinishInflate();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        query = PublishSubject.create();
        // Example: typing "c", "ca" and "cat" less than 200 ms apart delivers only "cat", 200 ms
        // after the last key; the backpressure buffer holds values that arrive while the main
        // thread is busy.
        query.debounce(200, TimeUnit.MILLISECONDS)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchQuery -> {
                    if (listener != null) {
                        listener.onQueryTextChanged(searchQuery);
                    }
                });
    }

    public void expand(boolean animate) {
        // Width is read at call time; before layout it is 0, and then the boxes do not move
        // sideways.
        float w = getWidth();
        if (animate) {
            // Starting the expanded box one full width to the right makes it slide in from the
            // right while the collapsed box slides out to the left.
            expandedView.setTranslationX(w);
            expandedView.animate()
                    .translationX(0)
                    .alpha(1)
                    .setDuration(animationDuration)
                    .start();
            collapsedView.animate()
                    .translationX(-w)
                    .alpha(0)
                    .setListener(new SimpleAnimatorListener(animator -> {
                        String q = searchView.getText().toString();
                        if (listener != null) {
                            listener.onEnterSearch(q);
                        }
                        searchView.requestFocus();
                    }))
                    .setDuration(animationDuration)
                    .start();
        } else {
            // Without animation the final positions and alphas are set directly, and the same
            // notify-then-focus steps run immediately.
            expandedView.setTranslationX(0);
            expandedView.setAlpha(1);
            collapsedView.setTranslationX(-w);
            collapsedView.setAlpha(0);
            String q = searchView.getText().toString();
            if (listener != null) {
                listener.onEnterSearch(q);
            }
            searchView.requestFocus();
        }
    }

    public void collapse() {
        float w = getWidth();
        expandedView.animate()
                .translationX(w)
                .alpha(0)
                .setDuration(animationDuration)
                .start();
        collapsedView.animate()
                .translationX(0)
                .alpha(1)
                .setListener(new SimpleAnimatorListener(animator -> {
                    if (listener != null) {
                        listener.onExitSearch();
                    }
                }))
                .setDuration(animationDuration)
                .start();
        // Focus is cleared at once, which hides the keyboard, while onExitSearch waits for the
        // animation to end.
        searchView.clearFocus();
    }

    @OnClick(R.id.search_box_collapsed)
    public void onCollapsedClick() {
        expand(true);
    }

    @OnClick(R.id.search_exit_btn)
    public void onExitClick() {
        collapse();
    }

    @OnClick(R.id.search_clear_btn)
    public void onSearchClearClick() {
        searchView.setText("");
        // Requesting focus on a field that already has it does not fire onFocusChanged, so in that
        // case the keyboard is shown directly.
        if (!searchView.hasFocus()) {
            searchView.requestFocus();
        } else {
            Keyboard.show(searchView);
        }
    }

    @OnEditorAction(R.id.search_view)
    public boolean onSearchAction(int actionId) {
        // Only the search action is handled; returning false leaves other actions to default
        // handling. Empty text collapses the bar, and the listener still hears the search action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchView.clearFocus();
            if (searchView.getText().length() == 0) {
                collapse();
            }
            if (listener != null) {
                listener.onSearchAction();
            }
            return true;
        }
        return false;
    }

    @OnFocusChange(R.id.search_view)
    public void onFocusChanged(boolean focused) {
        if (focused) {
            Keyboard.show(searchView);
        } else {
            Keyboard.hide(searchView);
        }
        if (listener != null) {
            listener.onSearchFocused(focused);
        }
    }

    @OnTextChanged(R.id.search_view)
    public void onQueryChanged(CharSequence text) {
        // INVISIBLE rather than GONE keeps the clear button's space in the layout.
        if (text.length() == 0) {
            searchClearButton.setVisibility(INVISIBLE);
        } else {
            searchClearButton.setVisibility(VISIBLE);
        }
        // Every change goes into the debounced stream, including the empty text after a clear.
        query.onNext(text.toString());
    }
}
