/*
 * Retrofit endpoints for a user's notifications: one reads the extended notification list as a
 * ResponseList, and the other stores the last-read marker.
 */
package com.zenmelio.steller.data.api.notification;

import com.zenmelio.steller.data.common.model.ResponseList;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface NotificationApiService {

    @GET("/v1/users/{userId}/extended_notifications")
    Observable<ResponseList<NotificationDto>> notificationsForUser(@Path("userId") long id);

    /**
     * The reply is exposed as a raw ResponseBody with no parsed model.
     */
    @PUT("/v1/users/{userId}/notifications/last_read")
    Observable<ResponseBody> updateLastReadNotification(@Path("userId") long userId,
                                                        @Body LastReadEventDto lastReadEventDto);
}
