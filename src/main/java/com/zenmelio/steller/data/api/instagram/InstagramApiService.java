/*
 * Declares the single Instagram call, fetching the token owner's profile with the token sent as a
 * query parameter.
 */
package com.zenmelio.steller.data.api.instagram;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface InstagramApiService {

    @GET("/v1/users/self")
    Observable<InstagramUserDto> self(@Query("access_token") String accessToken);
}
