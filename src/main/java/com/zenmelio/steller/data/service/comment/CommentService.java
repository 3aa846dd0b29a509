/*
 * Exposes story comment operations as Observables. Each method calls CommentApiService and then
 * converts the API result through the shared ModelMapper instance, so callers only see Comment
 * objects, cursorable comment lists, or Void.
 */
package com.zenmelio.steller.data.service.comment;

import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.api.comment.CommentApiService;
import com.zenmelio.steller.data.service.common.ModelMapper;

import javax.inject.Inject;

import rx.Observable;

/**
 * Comment related service layer
 */
@UserScope
public class CommentService {
    private final CommentApiService api;

    @Inject
    public CommentService(CommentApiService api) {
        this.api = api;
    }

    /**
     * Maps the comment into the API's new-comment shape, posts it under storyId, and maps the
     * comment the server returns back to a Comment.
     */
    public Observable<Comment> create(long storyId, Comment comment) {
        return api.post(storyId, ModelMapper.INSTANCE.toNewComment(comment))
                .map(ModelMapper.INSTANCE::from);
    }

    /**
     * Fetches the page of a story's comments after the anchor cursor, and fromComments turns it
     * into a CursorableList so it can be paged further.
     */
    public Observable<CursorableList<Comment>> findByStoryAfter(long storyId, String anchor) {
        return api.findByStoryAfter(storyId, anchor)
                .map(ModelMapper.INSTANCE::fromComments);
    }

    /**
     * Same as findByStoryAfter, but the page is taken before the anchor.
     */
    public Observable<CursorableList<Comment>> findByStoryBefore(long storyId, String anchor) {
        return api.findByStoryBefore(storyId, anchor)
                .map(ModelMapper.INSTANCE::fromComments);
    }

    /**
     * Fetches a page of a story's comments around one particular comment id.
     */
    public Observable<CursorableList<Comment>> findByStoryAround(long storyId, long commentId) {
        return api.findByStoryAround(storyId, commentId)
                .map(ModelMapper.INSTANCE::fromComments);
    }

    public Observable<Void> report(long commentId) {
        // Whatever the API emits is passed through Observables.toVoid, so callers get only a Void
        // signal.
        return api.report(commentId).map(Observables::toVoid);
    }

    public Observable<Void> delete(long commentId) {
        // Like report, the API response is reduced to a Void signal.
        return api.delete(commentId).map(Observables::toVoid);
    }
}
