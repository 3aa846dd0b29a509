/*
 * Retrofit contract for story comments: three reads of the same comments endpoint that differ only
 * in which query parameter they send, plus posting, deleting and reporting. Reads return
 * CursorableList pages of CommentDto, and delete and report return the raw ResponseBody.
 */
package com.zenmelio.steller.data.api.comment;

import com.zenmelio.common.data.model.CursorableList;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface CommentApiService {

    @GET("/v1/stories/{storyId}/comments")
    Observable<CursorableList<CommentDto>> findByStoryAfter(@Path("storyId") long id, @Query("after") String after);

    @GET("/v1/stories/{storyId}/comments")
    Observable<CursorableList<CommentDto>> findByStoryBefore(@Path("storyId") long id, @Query("before") String before);

    /**
     * Unlike the after and before variants, context is a long sent as-is rather than an opaque
     * cursor string.
     */
    @GET("/v1/stories/{storyId}/comments")
    Observable<CursorableList<CommentDto>> findByStoryAround(@Path("storyId") long id, @Query("context") long context);

    @POST("/v1/stories/{storyId}/comments")
    Observable<CommentDto> post(@Path("storyId") long id, @Body NewCommentDto payload);

    @DELETE("/v1/comments/{commentId}")
    Observable<ResponseBody> delete(@Path("commentId") long commentId);

    /**
     * Reporting is a bodiless PUT on the comment's abuse subresource.
     */
    @PUT("/v1/comments/{commentId}/abuse")
    Observable<ResponseBody> report(@Path("commentId") long commentId);

}
