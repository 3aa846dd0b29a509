/*
 * Retrofit contract that fetches the /info document; its path has no /v1 prefix, unlike the
 * collection, comment and font services.
 */
package com.zenmelio.steller.data.api.info;

import retrofit2.http.GET;

import rx.Observable;

public interface InfoApiService {

    @GET("/info")
    Observable<InfoDto> getInfo();

}
