/*
 * Declares Retrofit calls for topics, each returned as an RxJava Observable: featured and
 * onboarding lists, a single topic by id, and follow and unfollow, which share one path and differ
 * only by PUT versus DELETE.
 */
package com.zenmelio.steller.data.api.topic;

import com.zenmelio.common.data.model.CursorableList;
import com.zenmelio.steller.data.common.model.ResponseList;

import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface TopicApiService {
    @GET("/v1/topics/featured")
    Observable<ResponseList<TopicDto>> featured();

    @GET("/v1/topics/onboarding")
    Observable<CursorableList<TopicDto>> onboarding();

    @PUT("/v1/topics/{topicId}/followers/{followerId}")
    Observable<ResponseBody> follow(@Path("topicId") long topicId, @Path("followerId") long followerId);

    @DELETE("/v1/topics/{topicId}/followers/{followerId}")
    Observable<ResponseBody> unfollow(@Path("topicId") long topicId, @Path("followerId") long followerId);

    @GET("/v1/topics/{topicId}")
    Observable<TopicDto> get(@Path("topicId") long topicId);
}
