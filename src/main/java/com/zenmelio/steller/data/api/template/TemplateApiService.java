/*
 * Declares a Retrofit GET that puts themeId into the URL path and emits the theme's templates as a
 * ResponseList of TemplateDto through an RxJava Observable.
 */
package com.zenmelio.steller.data.api.template;

import com.zenmelio.steller.data.common.model.ResponseList;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface TemplateApiService {

    @GET("/v1/themes/{themeId}/templates")
    Observable<ResponseList<TemplateDto>> findByTheme(@Path("themeId") long themeId);
}
