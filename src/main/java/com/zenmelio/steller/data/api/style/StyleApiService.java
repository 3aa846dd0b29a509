/*
 * Declares a Retrofit GET of the featured-styles endpoint that emits a CursorableList of StyleDto
 * through an RxJava Observable.
 */
package com.zenmelio.steller.data.api.style;

import com.zenmelio.common.data.model.CursorableList;

import retrofit2.http.GET;

import rx.Observable;

public interface StyleApiService {

    @GET("/v1/styles/featured")
    Observable<CursorableList<StyleDto>> featured();
}
