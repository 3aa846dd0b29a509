/*
 * Presenter behind a story's comment list: it edits the comment input owned by CommentListFragment
 * and drives the adapter and presenter of the CommentFeedFragment reached through getFeed. A sent
 * comment first appears as a pending entry under a local id and is then posted through
 * CommentService. On success the local id is swapped for the server id and the feed reloads; on
 * failure the entry is marked so the user can retry or delete it. Selecting comments opens an
 * action mode whose actions depend on who wrote the comment and whether the signed-in user owns
 * the story, which load works out. setView and onUserComponent must run before most other methods,
 * since they use the view or the services.
 */
package com.zenmelio.steller.ui.list.comment;

import android.text.Editable;

import com.google.common.base.Joiner;
import com.zenmelio.common.app.IAnalytics;
import com.zenmelio.common.data.api.error.ForbiddenException;
import com.zenmelio.common.data.model.Entities;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.steller.app.user.Session;
import com.zenmelio.steller.app.user.UserComponent;
import com.zenmelio.steller.data.db.story.Story;
import com.zenmelio.steller.data.db.user.User;
import com.zenmelio.steller.data.service.authentication.AuthUser;
import com.zenmelio.steller.data.service.comment.Comment;
import com.zenmelio.steller.data.service.comment.CommentService;
import com.zenmelio.steller.data.service.story.HashtagService;
import com.zenmelio.steller.data.service.story.StoryService;
import com.zenmelio.steller.data.service.user.UserService;
import com.zenmelio.steller.ui.common.presenter.UserScopedPresenter;
import com.zenmelio.steller.ui.feed.comment.CommentFeedAdapter;
import com.zenmelio.steller.ui.feed.comment.CommentFeedFragment;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class CommentListPresenter extends UserScopedPresenter {
    private static final Logger logger = LoggerFactory.getLogger(CommentListPresenter.class);

    /**
     * Used both as the sign-in request code and as the result code that onActivityResult expects
     * back.
     */
    private static final int SIGN_IN_REQUEST = 100;

    private IAnalytics analytics;

    private long storyId;
    private String username;
    /**
     * True when the story author's id equals the signed-in user's id; stays false until load
     * receives the story.
     */
    private boolean ownStory;

    private CommentListFragment view;
    /**
     * Comment the retry dialog acts on; set by onErrorClick and read by onRetryPendingComment and
     * onDeletePendingComment.
     */
    private Comment pending;

    /**
     * Defers focusing the input from onActivityResult to the next onResume.
     */
    private PostResumeAction postResumeAction;
    /**
     * Next local id for a pending comment; it starts at Long.MIN_VALUE, so the first send uses
     * Long.MIN_VALUE, the second Long.MIN_VALUE + 1, and so on.
     */
    private long lastPendingCommentId;

    private CommentService commentService;
    private HashtagService hashtagService;
    private StoryService storyService;
    private UserService userService;

    @Inject
    public CommentListPresenter(IAnalytics analytics) {
        postResumeAction = PostResumeAction.NONE;
        lastPendingCommentId = Long.MIN_VALUE;
        this.analytics = analytics;
    }

    /**
     * A non-null username is prefilled as a mention on the next onResume.
     */
    public void onCreate(long storyId, String username) {
        this.storyId = storyId;
        this.username = username;
    }

    /**
     * Remembers the failed comment so the dialog's retry and delete choices know which entry to
     * act on.
     */
    public void onErrorClick(Comment c) {
        pending = c;
        view.showRetryDialog();
    }

    /**
     * Clears focus and closes the action mode before navigating away; onEntityClick does the same.
     */
    public void onUserClick(User u) {
        view.setCommentFocused(false);
        view.hideActionMode();
        navigator().navigateToProfile(u.getId());
    }

    public void onEntityClick(Entities.Entity entity) {
        view.setCommentFocused(false);
        view.hideActionMode();
        navigator().navigateToEntity(entity);
    }

    /**
     * Drops the remembered pending comment from the feed, then recomputes the action mode from the
     * remaining selection.
     */
    public void onDeletePendingComment() {
        view.dismissDialog();
        getFeed().getPresenter().removePending(pending.getId());
        updateActionMode();
    }

    public void onRefreshed() {
        updateActionMode();
    }

    public void onActivityResult(int requestCode, int resultCode) {
        // Focusing is scheduled only when both the request and the result code are 100; any other
        // result leaves the input unfocused.
        if (requestCode == SIGN_IN_REQUEST && resultCode == SIGN_IN_REQUEST) {
            postResumeAction = PostResumeAction.FOCUS_COMMENT;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset after use, so the focus happens once per sign-in.
        if (postResumeAction == PostResumeAction.FOCUS_COMMENT) {
            view.setCommentFocused(true);
            postResumeAction = PostResumeAction.NONE;
        }

        // Prefills a mention once: for username "kim" the input gains "@kim ", and username is
        // cleared so later resumes do not append it again.
        if (username != null) {
            Editable text = view.getComment().getText();
            text.append('@');
            text.append(username);
            text.append(' ');

            clearSelection();
            view.setCommentFocused(true);
            username = null;
        }
    }

    /**
     * Clears the error mark first, then posts the same comment object again under its pending id.
     */
    public void onRetryPendingComment() {
        view.dismissDialog();

        getFeed().getAdapter().showPendingError(pending.getId(), false);

        // Copied to a local because the callbacks run later, when pending may have been replaced
        // by another onErrorClick.
        final long pendingId = pending.getId();
        register(commentService.create(storyId, pending)
                .observeOn(schedulers.forMainThread())
                .subscribe(new Subscriber<Comment>() {
                    @Override
                    public void onError(Throwable e) {
                        logger.warn("Failed posting comment", e);

                        // A ForbiddenException disables commenting and drops the pending entry
                        // instead of offering another retry; any other error marks the entry
                        // failed again.
                        if (e instanceof ForbiddenException) {
                            view.setCommentingEnabled(false);
                            getFeed().getAdapter().remove(pendingId);
                            getFeed().getPresenter().onRefresh();
                        } else {
                            getFeed().getAdapter().showPendingError(pendingId, true);
                        }
                    }

                    @Override
                    public void onNext(Comment comment) {
                        analytics.commentPosted(storyId);
                        // The pending entry is relabelled with the server id before the feed
                        // reloads.
                        getFeed().getAdapter().replacePendingId(pendingId, comment.getId());
                        getFeed().getPresenter().onRefresh();
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    public void onCommentFocused(boolean focused) {
        // Focusing the input while signed out is undone and sign-in is started; its result comes
        // back through onActivityResult.
        if (focused && !Session.isAuthenticated()) {
            view.setCommentFocused(false);
            activityNavigator.navigateToSignIn(SIGN_IN_REQUEST);
        }
    }

    public void onSendComment(final String text) {
        // Post-increment: this send keeps the current value and the field moves on, so each
        // pending comment gets its own id.
        final long pendingId = lastPendingCommentId++;

        // The author is read from the cache first; because concatWith subscribes to the API source
        // only after the cache completes and first() stops at the earliest user, the API is
        // queried only when the cache yields nothing.
        register(userService.self(FetchStrategy.CACHED_ONLY)
                .concatWith(userService.self(FetchStrategy.API_WITH_FALLBACK))
                .first()
                .map(new Func1<AuthUser, Comment>() {
                    @Override public Comment call(AuthUser user) {
                        Comment c = new Comment();
                        c.setId(pendingId);
                        c.setText(text);
                        c.setUser(user);
                        c.setUserId(user.getId());
                        c.setCreatedAt(System.currentTimeMillis());
                        return c;
                    }
                })
                .observeOn(schedulers.forMainThread())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends Comment>>() {
                    @Override
                    public Observable<? extends Comment> call(Throwable throwable) {
                        logger.warn("Failed to create a pending comment", throwable);

                        view.showGenericError();
                        return Observable.empty();
                    }
                })
                .doOnNext(new Action1<Comment>() {
                    @Override
                    public void call(Comment pending) {
                        getFeed().getAdapter().addPending(pending);
                    }
                })
                .flatMap(new Func1<Comment, Observable<Comment>>() {
                    @Override
                    public Observable<Comment> call(Comment pending) {
                        return commentService.create(storyId, pending);
                    }
                })
                .observeOn(schedulers.forMainThread())
                .subscribe(new Subscriber<Comment>() {
                    @Override
                    public void onError(Throwable e) {
                        logger.warn("Failed posting comment", e);

                        if (e instanceof ForbiddenException) {
                            view.setCommentingEnabled(false);
                            getFeed().getAdapter().remove(pendingId);
                            getFeed().getPresenter().onRefresh();
                        } else {
                            getFeed().getAdapter().showPendingError(pendingId, true);
                        }
                    }

                    @Override
                    public void onNext(Comment comment) {
                        analytics.commentPosted(storyId);
                        getFeed().getAdapter().replacePendingId(pendingId, comment.getId());
                        getFeed().getPresenter().onRefresh();
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));

    }

    public void onToggleSelect(Comment comment) {
        // Each selection change re-evaluates which actions the action mode offers.
        getFeed().getAdapter().toggleSelect(comment);
        updateActionMode();
    }

    public void onClosedActionMode() {
        // Clears only the adapter selection; unlike clearSelection it does not hide the action
        // mode.
        getFeed().getAdapter().clearSelection();
    }

    public void onCancelBottomSheet() {
        view.dismissDialog();
    }

    public void onReply() {
        // Example: the selected authors are ann and bo and the input is "hi @ann". "@ann" is found
        // followed by the end of the text and dropped, a space is added, and the input becomes "hi
        // @ann @bo ". Mentions are joined in HashSet order, not in selection order.
        Set<String> mentions = new HashSet<>();
        for (Comment c : getFeed().getAdapter().getSelected().values()) {
            mentions.add("@" + c.getUser().getUsername());
        }

        // Skip mentions that already appear in the comment text
        Editable text = view.getComment().getText();
        for (Iterator<String> it = mentions.iterator(); it.hasNext();) {
            String mention = it.next();
            // A mention counts as present only when it is followed by the end of the text or by a
            // character that is not an ASCII letter, digit or underscore; "@ann" inside "@anna"
            // therefore is not counted.
            Pattern p = Pattern.compile(Pattern.quote(mention) + "([^\\p{Alnum}_]|$)");
            if (p.matcher(text).find()) {
                it.remove();
            }
        }

        if (!mentions.isEmpty()) {
            // Keeps a space between existing text and the first appended mention.
            if (text.length() > 0 && text.charAt(text.length() - 1) != ' ') {
                text.append(' ');
            }

            text.append(Joiner.on(" ").join(mentions));
            text.append(' ');
        }

        clearSelection();
        view.setCommentFocused(true);
    }

    public void onReport() {
        view.showConfirmReportDialog();
    }

    public void onDelete() {
        view.showConfirmDeleteDialog();
    }

    public void onReportAndDelete() {
        view.showConfirmDeleteAndReportDialog();
    }

    public void onConfirmDelete() {
        // Acts only when exactly one comment is selected. The entry is removed from the adapter at
        // once, without waiting for the delete to finish, and the selection and dialog are closed
        // in every case.
        Collection<Comment> selected = getFeed().getAdapter().getSelected().values();
        if (selected.size() == 1) {
            long id = selected.iterator().next().getId();
            register(commentService.delete(id)
                    .subscribe(BackgroundObserver.get()));
            getFeed().getAdapter().remove(id);
        }
        clearSelection();
        view.dismissDialog();
    }

    public void onConfirmReport() {
        // Follows the same single-selection rule as onConfirmDelete; a reported comment is also
        // removed from the list at once.
        Collection<Comment> selected = getFeed().getAdapter().getSelected().values();
        if (selected.size() == 1) {
            long id = selected.iterator().next().getId();
            register(commentService.report(id)
                    .subscribe(BackgroundObserver.get()));
            getFeed().getAdapter().remove(id);
        }
        clearSelection();
        view.dismissDialog();
    }

    /**
     * Clears the adapter selection and hides the action mode together; used after a reply or a
     * confirmed delete or report.
     */
    private void clearSelection() {
        getFeed().getAdapter().clearSelection();
        view.hideActionMode();
    }

    @Override
    protected void onUserComponent(UserComponent component) {
        commentService = component.commentService();
        hashtagService = component.hashtagService();
        storyService = component.storyService();
        userService = component.userService();
    }

    @Override
    protected void load() {
        // Gives the comment input an autocomplete adapter backed by the hashtag and user services.
        view.getComment().setAdapter(new UserHashtagAdapter(view.getContext(), hashtagService,
                userService));

        // The story is read from the cache, then from the API; onNext can run for each source, so
        // the later value overrides the earlier one. Errors are ignored, leaving the commenting
        // state and ownStory as they were.
        register(storyService.get(storyId, FetchStrategy.CACHED_ONLY)
                .concatWith(storyService.get(storyId, FetchStrategy.API_WITH_FALLBACK))
                .observeOn(schedulers.forMainThread())
                .subscribe(new Subscriber<Story>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Story story) {
                        Boolean commentingEnabled = story.getCommentingEnabled();
                        // A null flag leaves the input's enabled state unchanged.
                        if (commentingEnabled != null) {
                            view.setCommentingEnabled(commentingEnabled);
                        }

                        // Decides whether updateActionMode offers REPORT_AND_DELETE for other
                        // people's comments.
                        ownStory = story.getUser().getId() == Session.getAuthUserId();
                    }
                }));
    }

    public void setView(CommentListFragment view) {
        this.view = view;
    }

    /**
     * Maps the selection to actions. With no selection the mode is hidden. A single comment by the
     * signed-in user gets DELETE; one by someone else on the user's own story gets
     * REPORT_AND_DELETE, and otherwise REPORT. Two or more comments get NONE.
     */
    private void updateActionMode() {
        CommentFeedAdapter adapter = getFeed().getAdapter();
        int numSelected = adapter.getSelected().size();
        if (numSelected == 0) {
            view.hideActionMode();
        } else if (numSelected == 1) {
            Comment comment = adapter.getSelected().values().iterator().next();
            if (comment.getUser().getId() == Session.getAuthUserId()) {
                view.showActionMode(numSelected, CommentListFragment.SelectionAction.DELETE);
            }
            else if (ownStory) {
                view.showActionMode(numSelected, CommentListFragment.SelectionAction.REPORT_AND_DELETE);
            } else {
                view.showActionMode(numSelected, CommentListFragment.SelectionAction.REPORT);
            }
        } else {
            view.showActionMode(numSelected, CommentListFragment.SelectionAction.NONE);
        }
    }

    /**
     * The feed is reached through the view on each call, so setView must have run first.
     */
    private CommentFeedFragment getFeed() {
        return view.getFeed();
    }

    private enum PostResumeAction {
        NONE,
        FOCUS_COMMENT
    }
}
