/*
 * Declares two Retrofit GET calls that return RxJava Observables: a CursorableList of featured
 * themes, which takes no cursor, and a single theme by id.
 */
package com.zenmelio.steller.data.api.theme;

import com.zenmelio.common.data.model.CursorableList;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface ThemeApiService {
    @GET("/v1/themes/featured")
    Observable<CursorableList<CompactThemeDto>> featured();

    @GET("/v1/themes/{themeId}")
    Observable<CompactThemeDto> get(@Path("themeId") long themeId);
}
