/*
 * Posts an UploadSpecsDto and returns, as an RxJava Observable, the UploadUrlsDto from the
 * response.
 */
package com.zenmelio.steller.data.api.upload;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface UploadApiService {
    @POST("/v1/uploads/urls")
    Observable<UploadUrlsDto> generate(@Body UploadSpecsDto specs);
}
