/*
 * Loads one story's comments for the list, either from the start or around a target comment, and
 * pages before or after it using cursors from the comment service. onAttach stores the ids.
 * onUserComponent supplies the service that the loader's calls use, so it must have run before
 * loading. After a refresh the list is scrolled to the target comment or to its end, and the
 * fragment's listener is told.
 */
package com.zenmelio.steller.ui.feed.comment;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.feed.Loader;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.service.comment.Comment;
import com.zenmelio.steller.data.service.comment.CommentService;
import com.zenmelio.steller.ui.feed.FeedPresenter;

import javax.inject.Inject;

import rx.Observable;

public class CommentFeedPresenter extends FeedPresenter<Comment> {

    private final IAnalytics analytics;

    private long storyId;
    private long commentId;

    private CommentService commentService;

    @Inject
    public CommentFeedPresenter(IAnalytics analytics) {
        super(true);
        this.analytics = analytics;
    }

    public void onAttach(long storyId, Long commentId) {
        this.storyId = storyId;
        // The Long is unboxed here, so it must not be null; the fragment passes a value read with
        // Bundle.getLong.
        this.commentId = commentId;
        analytics.commentsView(storyId, commentId);
    }

    @Override
    protected void onUserComponent(UserComponent component) {
        commentService = component.commentService();
    }

    @Override
    protected void load() {
        setLoader(new Loader<Comment>() {
            @Override
            public Observable<CursorableList<Comment>> load() {
                // A nonzero id asks the service for the page around that comment; otherwise the
                // first page starts from a null cursor.
                if (commentId != 0) {
                    return commentService.findByStoryAround(storyId, commentId);
                } else {
                    return commentService.findByStoryAfter(storyId, null);
                }
            }

            @Override
            public Observable<CursorableList<Comment>> refresh() {
                // Refresh ignores the target and always restarts from the first page.
                return commentService.findByStoryAfter(storyId, null);
            }

            @Override
            public Observable<CursorableList<Comment>> before(String cursor) {
                return commentService.findByStoryBefore(storyId, cursor);
            }

            @Override
            public Observable<CursorableList<Comment>> after(String cursor) {
                return commentService.findByStoryAfter(storyId, cursor);
            }
        });
    }

    @Override
    protected void onRefreshed(boolean top) {
        // Assumes the attached view is a CommentFeedFragment.
        CommentFeedFragment fragment = (CommentFeedFragment) view;
        RecyclerView recyclerView = fragment.getRecycler();
        CommentFeedAdapter feedAdapter = fragment.getAdapter();
        
        if (feedAdapter.getItemCount() > 0) {
            int pos = feedAdapter.getItemCount() - 1;
            // The default is the last row; on a top refresh with a target, the target's position
            // is used if found. Example: with 20 rows, a target at 5 gives 5, and a missing target
            // gives 19.
            if (top && commentId != 0) {
                int itemPos = feedAdapter.getFeedItemPosition(commentId);
                if (itemPos != RecyclerView.NO_POSITION) {
                    pos = itemPos;
                }
            }
            recyclerView.scrollToPosition(pos);
        }

        fragment.getListener().onRefreshed();
    }

    @Override
    protected boolean hasItemsBeforeInitialCursor() {
        // Only a first page loaded around a target can have older comments ahead of it.
        return commentId != 0;
    }

    /**
     * Removes the comment from the adapter, which also drops its pending, selection and stable-id
     * records.
     */
    public void removePending(long id) {
        ((CommentFeedFragment)view).getAdapter().remove(id);
    }
}
