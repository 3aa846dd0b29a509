/*
 * Retrofit declarations for story endpoints. They create, update, fetch and delete a story, list
 * stories for several feeds, and add or remove likes and collection entries. Most list calls
 * return a CursorableList and take an after cursor for the next page. Top stories, hashtag lists
 * and suggestions come back as a single ResponseList. Calls with no parsed reply, including share,
 * return a raw ResponseBody.
 */
package com.zenmelio.steller.data.api.story;

import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.steller.data.common.model.ResponseList;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface StoryApiService {

    @POST("/v1/stories")
    Observable<StoryDto> create(@Body NewStoryDto newStory);

    /**
     * The story id goes in the path and the changed fields go in the body, and the full StoryDto
     * comes back.
     */
    @PUT("/v1/stories/{storyId}")
    Observable<StoryDto> update(@Path("storyId") long storyId,
                                @Body UpdatedStoryDto updatedStory);

    @GET("/v1/stories/{storyId}")
    Observable<StoryDto> get(@Path("storyId") long storyId);

    /**
     * The compact projection is requested by a fixed query string in the path, which is why this
     * returns CompactStoryDto rather than StoryDto.
     */
    @GET("/v1/stories/{storyId}?projection=compact")
    Observable<CompactStoryDto> getCompact(@Path("storyId") long storyId);

    /**
     * after is the paging cursor; when it is null Retrofit drops the parameter from the URL.
     */
    @GET("/v1/stories/featured")
    Observable<CursorableList<CompactStoryDto>> featured(@Query("after") String after);

    @GET("/v1/stories/welcome")
    Observable<CursorableList<CompactStoryDto>> welcome(@Query("after") String after);

    /**
     * top returns a plain ResponseList with no cursor, and range is passed through as given.
     */
    @GET("/v1/stories/top")
    Observable<ResponseList<CompactStoryDto>> top(@Query("range") String range);

    @GET("/v1/users/{userId}/stories")
    Observable<CursorableList<CompactStoryDto>> findByUser(@Path("userId") long userId,
                                                           @Query("after") String after);

    @GET("/v1/stories/hashtags")
    Observable<ResponseList<HashtagDto>> findHashtags(@Query("query") String hashtag);

    @GET("/v1/stories/hashtags/featured")
    Observable<ResponseList<HashtagDto>> featuredHashtags();

    /**
     * findByHashtag and findByKeyword share the /v1/stories path and differ only in the query key,
     * hashtag versus query.
     */
    @GET("/v1/stories")
    Observable<CursorableList<CompactStoryDto>> findByHashtag(@Query("hashtag") String hashtag,
                                                              @Query("after") String after);

    @GET("/v1/stories")
    Observable<CursorableList<CompactStoryDto>> findByKeyword(@Query("query") String topic,
                                                              @Query("after") String after);

    @GET("/v1/topics/{topicId}/stories")
    Observable<CursorableList<CompactStoryDto>> findByTopic(@Path("topicId") long topicId,
                                                            @Query("after") String after);

    @GET("/v1/collections/{collectionId}/stories")
    Observable<CursorableList<CompactStoryDto>> findByCollection(
            @Path("collectionId") long collectionId, @Query("after") String after);

    @GET("/v1/users/{userId}/storyline")
    Observable<CursorableList<CompactStoryDto>> storyline(@Path("userId") long userId,
                                                          @Query("after") String after);

    @GET("/v1/users/{userId}/stories/liked")
    Observable<CursorableList<CompactStoryDto>> findLikedByUser(@Path("userId") long userId,
                                                                @Query("after") String after);

    /**
     * Like and unlike address one user's like on one story, PUT to add it and DELETE to remove it.
     */
    @PUT("/v1/stories/{storyId}/likes/{userId}")
    Observable<ResponseBody> like(@Path("storyId") long storyId,
                                  @Path("userId") long userId);

    @DELETE("/v1/stories/{storyId}/likes/{userId}")
    Observable<ResponseBody> unlike(@Path("storyId") long storyId,
                                    @Path("userId") long userId);

    /**
     * Arguments come as storyId then collectionId, the reverse of the path order; binding is by
     * name, so callers must follow the method order and not the path order.
     */
    @PUT("/v1/collections/{collectionId}/stories/{storyId}")
    Observable<ResponseBody> republish(@Path("storyId") long storyId,
                                       @Path("collectionId") long collectionId);

    @DELETE("/v1/collections/{collectionId}/stories/{storyId}")
    Observable<ResponseBody> unrepublish(@Path("storyId") long storyId,
                                         @Path("collectionId") long collectionId);

    /**
     * network becomes a path segment and is URL-encoded by Retrofit, so a value containing a slash
     * does not add a segment.
     */
    @GET("/v1/stories/{storyId}/share/{network}")
    Observable<ResponseBody> share(@Path("storyId") long storyId, @Path("network") String network);

    @DELETE("/v1/stories/{storyId}")
    Observable<ResponseBody> delete(@Path("storyId") long storyId);

    /**
     * Suggestions come back as a single uncursored list.
     */
    @GET("/v1/stories/{storyId}/suggestions")
    Observable<ResponseList<CompactStoryDto>> suggested(@Path("storyId") long storyId);

}
