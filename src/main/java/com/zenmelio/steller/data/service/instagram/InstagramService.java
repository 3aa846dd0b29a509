/*
 * Fetches the authenticated Instagram user for a token and converts the response into a domain
 * model. An error reported in the response metadata becomes a failed Observable instead of a user.
 */
package com.zenmelio.steller.data.service.instagram;

import com.zenmelio.steller.data.api.instagram.InstagramApiService;
import com.zenmelio.steller.data.api.instagram.InstagramUserDto;
import com.zenmelio.steller.data.api.instagram.MetaDto;
import com.zenmelio.steller.data.service.common.ModelMapper;

import javax.inject.Inject;

import rx.Observable;

public class InstagramService {

    private final InstagramApiService api;

    @Inject
    public InstagramService(InstagramApiService api) {
        this.api = api;
    }

    public Observable<InstagramUser> self(String authToken) {
        return api.self(authToken).flatMap((InstagramUserDto user) -> {
            MetaDto meta = user.getMeta();
            // A response counts as an error only when its meta block names an error type. A null
            // meta, or a null error type, is treated as success and mapped.
            if (meta != null && meta.getErrorType() != null) {
                return Observable.error(new InstagramApiException(meta.getErrorType(), meta.getCode(), meta.getMessage()));
            } else {
                return Observable.just(ModelMapper.INSTANCE.from(user));
            }
        });
    }
}
