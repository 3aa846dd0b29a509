/*
 * Retrofit endpoints for signing in and registering: reading the authenticated user with an
 * explicit Authorization header, exchanging credentials for an access token, creating an account
 * and requesting a password reset. The four token methods post a form to the same access_token
 * path. They differ only in which credential fields they send, and grant_type names the flow for
 * each.
 */
package com.zenmelio.steller.data.api.oauth;

import com.zenmelio.steller.data.api.user.AuthUserDto;
import com.zenmelio.steller.data.api.user.UserDto;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface OAuthApiService {

    /**
     * The header value is sent exactly as passed, so any scheme prefix has to be part of the
     * argument.
     */
    @GET("/v1/users/self")
    Observable<AuthUserDto> self(@Header("Authorization") String authorization);

    @FormUrlEncoded
    @POST("/v1/oauth/access_token")
    Observable<AccessTokenDto> authenticate(
            @Field("grant_type") String type,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("username") String username,
            @Field("password") String password
    );

    @FormUrlEncoded
    @POST("/v1/oauth/access_token")
    Observable<AccessTokenDto> authenticateFacebook(
            @Field("grant_type") String type,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("facebook_access_token") String facebookAccessToken
    );

    @FormUrlEncoded
    @POST("/v1/oauth/access_token")
    Observable<AccessTokenDto> authenticateInstagram(
            @Field("grant_type") String type,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("instagram_access_token") String instagramAccessToken
    );

    /**
     * Twitter sign-in sends both the OAuth token and its secret, where the Facebook and Instagram
     * flows send a single token.
     */
    @FormUrlEncoded
    @POST("/v1/oauth/access_token")
    Observable<AccessTokenDto> authenticateTwitter(
            @Field("grant_type") String type,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("twitter_oauth_token") String token,
            @Field("twitter_oauth_token_secret") String tokenSecret
    );

    /**
     * Registration and password reset serialize their DTO as the request body through the Retrofit
     * converter instead of sending form fields.
     */
    @POST("/v1/users")
    Observable<UserDto> create(@Body RegistrationDto registrationDto);

    @POST("/v1/users/password_reset")
    Observable<ResponseBody> resetPassword(@Body PasswordResetDto passwordReset);

}
