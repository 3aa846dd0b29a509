/*
 * Declares the Retrofit calls for users, follows, follow requests, settings, device tokens,
 * sharing and linked social accounts, each returned as an RxJava Observable that issues its
 * request when subscribed. Every path starts with a slash, so Retrofit resolves it from the host
 * root of the base URL. Paged calls take an after cursor and return a CursorableList, and most
 * write calls return a raw ResponseBody.
 */
package com.zenmelio.steller.data.api.user;

import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.steller.common.RequestContext;
import com.zenmelio.steller.data.common.model.ResponseList;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface UserApiService {
    @PUT("/v1/users/{userId}")
    Observable<UserDto> update(@Path("userId") long userId, @Body UserDto user);

    /**
     * Retrofit drops a query parameter whose value is null, so email or username can be checked on
     * its own.
     */
    @GET("/v1/users/availability")
    Observable<UserAvailabilityDto> availability(@Query("email") String email, @Query("username") String username);

    @PUT("/v1/users/{userId}/password")
    Observable<ResponseBody> changePassword(@Path("userId") long userId, @Body ChangePasswordDto dto);

    @GET("/v1/users/self")
    Observable<AuthUserDto> self();

    /**
     * Retrofit repeats the topics parameter once per list element, so a two-element list becomes
     * topics=3&topics=7.
     */
    @GET("/v1/users/onboarding")
    Observable<CursorableList<FeaturedUserDto>> onboardingUsers(@Query("topics") List<Long> topics);

    /**
     * A null cursor leaves out the after parameter entirely; the same holds for every after cursor
     * in this interface.
     */
    @GET("/v1/users/{userId}/following")
    Observable<CursorableList<CompactUserDto>> following(@Path("userId") long userId, @Query("after") String cursor);

    /**
     * The RequestContext is sent as the Referer header, and Retrofit leaves the header out when it
     * is null.
     */
    @PUT("/v1/users/{userId}/followers/{followerId}")
    Observable<ResponseBody> follow(
            @Header("Referer") RequestContext referrer,
            @Path("userId") long userId,
            @Path("followerId") long followerId);

    @DELETE("/v1/users/{userId}/followers/{followerId}")
    Observable<ResponseBody> unfollow(@Path("userId") long userId, @Path("followerId") long followerId);

    @GET("/v1/users/{userId}/followers")
    Observable<CursorableList<CompactUserDto>> findFollowersByUser(@Path("userId") long userId, @Query("after") String cursor);

    @GET("/v1/collections/{collectionId}/followers")
    Observable<CursorableList<CompactUserDto>> findFollowersByCollection(@Path("collectionId") long collectionId, @Query("after") String cursor);

    @GET("/v1/users/{userId}/followers/requests")
    Observable<CursorableList<CompactUserDto>> findFollowerRequestsByUser(@Path("userId") long userId);

    /**
     * Unlike follow and unfollow, this call and ignoreFollowRequest take the follower id first, so
     * callers must pass the follower before the user.
     */
    @POST("/v1/users/{userId}/followers/requests/{followerId}/approved")
    Observable<ResponseBody> acceptFollowRequest(@Path("followerId") long followerId, @Path("userId") long userId);

    @DELETE("/v1/users/{userId}/followers/requests/{followerId}")
    Observable<ResponseBody> ignoreFollowRequest(@Path("followerId") long followerId, @Path("userId") long userId);

    @GET("/v1/stories/{storyId}/likes")
    Observable<CursorableList<CompactUserDto>> findLikesByStory(@Path("storyId") long storyId, @Query("after") String cursor);

    @GET("/v1/topics/{topicId}/top_authors")
    Observable<CursorableList<FeaturedUserDto>> findTopTopicAuthors(@Path("topicId") long topicId);

    /**
     * This call and find share the /v1/users path and differ only in their query parameters; any
     * that are null are left out of the URL.
     */
    @GET("/v1/users")
    Observable<CursorableList<UserDto>> findByUsername(@Query("username") String username, @Query("projection") String projection);

    @GET("/v1/users")
    Observable<CursorableList<CompactUserDto>> find(@Query("query") String query, @Query("after") String cursor);

    @GET("/v1/users/{userId}")
    Observable<UserDto> get(@Path("userId") long userId);

    @GET("/v1/users/{userId}/settings")
    Observable<UserSettingsDto> settings(@Path("userId") long userId);

    /**
     * The partial body lets a caller send only the flags it changes; the reply is a
     * UserSettingsDto, not the partial type.
     */
    @PUT("/v1/users/{userId}/settings")
    Observable<UserSettingsDto> updateSettings(@Path("userId") long userId, @Body PartialUserSettingsDto settings);

    @POST("/v1/users/{userId}/device_tokens")
    Observable<ResponseBody> addDeviceToken(@Path("userId") long userId, @Body DeviceToken token);

    @GET("/v1/users/{userId}/share/{network}")
    Observable<ResponseBody> share(@Path("userId") long userId, @Path("network") String network);

    @SuppressWarnings("UnusedDeclaration")
    @GET("/v1/users/{userId}/linked_accounts/")
    Observable<ResponseList<LinkedAccountDto>> linkedAccounts(@Path("userId") long userId);

    /**
     * The body is typed Object, so any token the converter can write is accepted, such as an
     * InstagramTokenDto; social fills the path exactly as given.
     */
    @PUT("/v1/users/{userId}/linked_accounts/{social}")
    Observable<ResponseBody> linkAccount(
            @Path("userId") long userId,
            @Path("social") String social,
            @Body Object token);

    @DELETE("/v1/users/{userId}/linked_accounts/{social}")
    Observable<ResponseBody> unlinkAccount(@Path("userId") long userId, @Path("social") String social);

    @GET("/v1/users/{userId}/linked_accounts/{social}/friends")
    Observable<CursorableList<CompactUserDto>> friends(
            @Path("userId") long userId,
            @Path("social") String social,
            @Query("after") String cursor);
}
