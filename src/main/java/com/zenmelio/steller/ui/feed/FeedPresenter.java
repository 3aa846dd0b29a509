/*
 * Drives a cursor-paged feed shown by a FeedFragment: a Loader supplies pages, and the presenter
 * keeps a top and a bottom cursor, loads more at either end on request, and replaces all items on
 * refresh. Flags allow one load per end at a time, block end loads during a refresh, and block a
 * refresh while any load runs. Results arrive on the main thread; for reversed feeds each page is
 * flipped and the before and after cursors swap ends. Subclass hooks see each batch before the
 * adapter does.
 */
package com.zenmelio.steller.ui.feed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.zenmelio.common.data.api.error.ApiException;
import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.feed.Loader;
import com.zenmelio.common.rx.SimpleSubscriber;
import com.zenmelio.steller.data.common.model.Pin;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public abstract class FeedPresenter<T> extends UserScopedPresenter {
    private static final int MAX_LOADER_RETRIES = 3;

    /**
     * Holds every in-flight load. It is cleared when the loader changes and unsubscribed on
     * destroy, so results from an old loader are not delivered.
     */
    private final CompositeSubscription loadSubscriptions = new CompositeSubscription();
    private final boolean reversed;

    private Loader<T> loader;
    /**
     * A null cursor means that end has no more pages, so load-more calls for that end return at
     * once.
     */
    private String bottomCursor;
    private String topCursor;
    private boolean refreshing;
    private boolean loadingBottom;
    private boolean loadingTop;

    protected FeedFragment<T> view;

    public FeedPresenter(boolean reversed) {
        this.reversed = reversed;
    }

    public void setView(FeedFragment<T> view) {
        this.view = view;
    }

    /**
     * Requires setView first, since it reads the view's adapter. It cancels pending loads, resets
     * cursors and flags, and hides both loading rows, so the initial refresh cannot be blocked by
     * an earlier load.
     */
    public void setLoader(Loader<T> loader) {
        this.loader = loader;
        this.loadSubscriptions.clear();
        this.bottomCursor = null;
        this.topCursor = null;
        this.refreshing = false;
        this.loadingBottom = false;
        this.loadingTop = false;
        this.view.getAdapter().showLoadingBottom(false);
        this.view.getAdapter().showLoadingTop(false);
        refresh(true);
    }

    public void onLoadMoreTop() {
        if (loadingTop || refreshing || topCursor == null || loader == null) {
            return;
        }
        loadingTop = true;
        RecyclerView.LayoutManager layoutManager = view.getRecycler().getLayoutManager();
        // The loading row is shown only when fewer child views exist than items, so a list that
        // fits entirely on screen shows no spinner.
        if (layoutManager.getChildCount() < layoutManager.getItemCount()) {
            view.getAdapter().showLoadingTop(true);
        }

        // A normal feed fetches its top with before; a reversed feed uses after, mirroring
        // onLoadMoreBottom.
        final Observable<CursorableList<T>> next = !reversed ?
                loader.before(topCursor) :
                loader.after(topCursor);
        // shouldRetry keeps API errors from being retried. A final error only clears the flag and
        // spinner and leaves the cursor, so a later scroll can try the same page again.
        loadSubscriptions.add(next
                .retry(FeedPresenter::shouldRetry)
                .observeOn(schedulers.forMainThread())
                .lift(FeedPresenter.this.<CursorableList<T>>pauseWhileNotResumed())
                .subscribe(new SimpleSubscriber<CursorableList<T>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.getAdapter().showLoadingTop(false);
                        loadingTop = false;
                    }

                    @Override
                    public void onNext(CursorableList<T> list) {
                        view.getAdapter().showLoadingTop(false);
                        loadingTop = false;
                        List<T> data = list.getData();
                        if (!reversed) {
                            // Example: a response with a null before value sets topCursor to null,
                            // enabling pull-to-refresh and making later onLoadMoreTop calls return
                            // early.
                            topCursor = list.getSafeCursor().getBefore();
                            view.setRefreshEnabled(topCursor == null);
                        } else {
                            topCursor = list.getSafeCursor().getAfter();
                            // Reversed pages are flipped so they keep on-screen order before being
                            // prepended.
                            data = Lists.reverse(data);
                        }
                        onPrepend(data);
                        view.getAdapter().prepend(data);
                    }
                }));
    }

    public void onLoadMoreBottom() {
        if (loadingBottom || refreshing || bottomCursor == null || loader == null) {
            return;
        }
        loadingBottom = true;
        RecyclerView.LayoutManager layoutManager = view.getRecycler().getLayoutManager();
        if (layoutManager.getChildCount() < layoutManager.getItemCount()) {
            view.getAdapter().showLoadingBottom(true);
        }

        // Mirror of the top load: a normal feed continues with after, a reversed one with before.
        final Observable<CursorableList<T>> next = !reversed ?
                loader.after(bottomCursor) :
                loader.before(bottomCursor);
        loadSubscriptions.add(next.retry(FeedPresenter::shouldRetry)
                .observeOn(schedulers.forMainThread())
                .lift(FeedPresenter.this.<CursorableList<T>>pauseWhileNotResumed())
                .subscribe(new SimpleSubscriber<CursorableList<T>>() {
                    @Override
                    public void onError(Throwable e) {
                        view.getAdapter().showLoadingBottom(false);
                        loadingBottom = false;
                    }

                    @Override
                    public void onNext(CursorableList<T> list) {
                        view.getAdapter().showLoadingBottom(false);
                        loadingBottom = false;
                        List<T> data = list.getData();
                        if (!reversed) {
                            bottomCursor = list.getSafeCursor().getAfter();
                        } else {
                            // In a reversed feed the bottom end controls pull-to-refresh: refresh
                            // is enabled once no before cursor remains.
                            bottomCursor = list.getSafeCursor().getBefore();
                            view.setRefreshEnabled(bottomCursor == null);
                            data = Lists.reverse(data);
                        }
                        onAppend(data);
                        view.getAdapter().append(data);
                    }
                }));
    }

    public void onRefresh() {
        refresh(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.loadSubscriptions.unsubscribe();
    }

    public boolean isReversed() {
        return reversed;
    }

    protected void onSet(List<T> data) {}

    protected void onRefreshed(boolean initialLoad) {
        // Reversed feeds start at the last item.
        int position = reversed ? view.getAdapter().getItemCount() - 1 : 0;
        view.getRecycler().scrollToPosition(position);
    }

    protected boolean hasItemsBeforeInitialCursor() {
        return false;
    }

    protected void onPrepend(List<T> data) {}

    protected void onAppend(List<T> data) {}

    private void refresh(boolean initialLoad) {
        // A refresh requested while anything is loading is dropped, not queued.
        if (loadingTop || loadingBottom || refreshing || loader == null) {
            return;
        }
        refreshing = true;
        loadSubscriptions.add((initialLoad ?
                loader.load() :
                loader.refresh())
                .retry(MAX_LOADER_RETRIES)
                .observeOn(schedulers.forMainThread())
                .lift(FeedPresenter.this.<CursorableList<T>>pauseWhileNotResumed())
                .subscribe(new Subscriber<CursorableList<T>>() {
                    @Override
                    public void onCompleted() {
                        refreshing = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The refresh spinner is stopped on error. In onCompleted only the flag is
                        // cleared, since onNext has already stopped it.
                        view.setRefreshing(false);
                        refreshing = false;
                    }

                    @Override
                    public void onNext(CursorableList<T> list) {
                        // Example: a refresh answer with before b and after a becomes (null, a),
                        // so a normal feed gets a null topCursor, bottomCursor a, and refresh
                        // enabled. Only an initial load, in a subclass whose
                        // hasItemsBeforeInitialCursor returns true, keeps b; top loading is then
                        // possible and refresh stays disabled.
                        CursorableList.Cursor cursor = list.getSafeCursor();
                        // The before cursor is only kept on an initial load that has items
                        // before it.
                        final boolean keepBeforeCursor =
                                initialLoad && hasItemsBeforeInitialCursor();
                        if (!keepBeforeCursor && cursor.getBefore() != null) {
                            cursor = new CursorableList.Cursor(null, cursor.getAfter());
                        }
                        List<T> data = list.getData();
                        if (!reversed) {
                            topCursor = cursor.getBefore();
                            bottomCursor = cursor.getAfter();
                        } else {
                            topCursor = cursor.getAfter();
                            bottomCursor = cursor.getBefore();
                            data = Lists.reverse(data);
                        }
                        // onSet runs before the adapter replaces its items, and onRefreshed runs
                        // after, so the scroll target reflects the new item count.
                        onSet(data);
                        view.getAdapter().set(data);
                        view.setRefreshEnabled(cursor.getBefore() == null);
                        view.setRefreshing(false);
                        onRefreshed(initialLoad);
                    }
                }));
    }

    /**
     * Example: a non-API error on attempt 1 or 2 is retried, while attempt 3 is not; an
     * ApiException stops at the first attempt.
     */
    static boolean shouldRetry(int attempt, Throwable e) {
        // Retries up to the limit, never for API errors
        return attempt < MAX_LOADER_RETRIES && !(e instanceof ApiException);
    }

    /**
     * Empty here; subclasses may override it.
     */
    public void onRateDismissed() { }

    /**
     * Uses the activity navigator, which this class does not declare itself.
     */
    public void onLocationClicked(Pin pin) {
        activityNavigator.navigateToMap(pin);
    }
}
