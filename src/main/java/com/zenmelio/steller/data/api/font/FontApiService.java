/*
 * Retrofit contract with one call that lists fonts as a ResponseList of FontDto.
 */
package com.zenmelio.steller.data.api.font;

import com.zenmelio.steller.data.common.model.ResponseList;

import retrofit2.http.GET;

import rx.Observable;

public interface FontApiService {

    @GET("/v1/fonts")
    Observable<ResponseList<FontDto>> getFonts();

}
