/*
 * Declares the Retrofit HTTP contract for collections: checking a name's availability, fetching
 * one collection, listing collections by story, topic or user, and creating, updating, deleting,
 * following and unfollowing. Each method returns an RxJava Observable that Retrofit backs with an
 * HTTP call. List endpoints return a CursorableList page and take a cursor string for the next
 * page. Calls whose reply carries no model return the raw ResponseBody.
 */
package com.zenmelio.steller.data.api.collection;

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

public interface CollectionApiService {

    @GET("/v1/collections/availability")
    Observable<CollectionAvailabilityDto> availability(@Query("name") String name);

    @GET("/v1/collections/{collectionId}")
    Observable<CollectionDto> get(@Path("collectionId") long collectionId);

    @GET("/v1/stories/{storyId}/collections")
    Observable<CursorableList<CompactCollectionDto>> findByStory(@Path("storyId") long storyId,
            @Query("after") String after);

    /**
     * Uses the same path as findByStory but sends user_id instead of a cursor, so this method
     * cannot page past whatever the server returns first.
     */
    @GET("/v1/stories/{storyId}/collections")
    Observable<CursorableList<CompactCollectionDto>> findByStoryAndUser(@Path("storyId") long storyId,
            @Query("user_id") long userId);

    @GET("/v1/topics/{topicId}/collections")
    Observable<CursorableList<CompactCollectionDto>> findByTopic(@Path("topicId") long topicId,
                                                                 @Query("after") String after);

    @GET("/v1/users/{userId}/collections")
    Observable<CursorableList<CompactCollectionDto>> findByUser(@Path("userId") long userId,
                                                                @Query("after") String after);

    @POST("/v1/collections")
    Observable<CollectionDto> create(@Body NewCollectionDto payload);

    @PUT("/v1/collections/{collectionId}")
    Observable<CollectionDto> update(@Path("collectionId") long collectionId, @Body CollectionDto collection);

    /**
     * follow and unfollow target the same follower resource; the PUT adds it and the DELETE
     * removes it, neither sending a body.
     */
    @PUT("/v1/collections/{collectionId}/followers/{followerId}")
    Observable<ResponseBody> follow(@Path("collectionId") long collectionId, @Path("followerId") long followerId);

    @DELETE("/v1/collections/{collectionId}/followers/{followerId}")
    Observable<ResponseBody> unfollow(@Path("collectionId") long collectionId, @Path("followerId") long followerId);

    @DELETE("/v1/collections/{collectionId}")
    Observable<ResponseBody> delete(@Path("collectionId") long collectionId);

}
