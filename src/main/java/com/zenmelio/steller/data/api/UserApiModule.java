/*
 * Builds one Retrofit per user scope and exposes the REST service interfaces through it.
 * getRetrofit copies the injected OkHttpClient, adds a StellerInterceptor bound to the scope's
 * language and optional access token, and points Retrofit at the stored API endpoint with Rx error
 * handling and Jackson conversion. Each service provider then asks that Retrofit for a proxy of
 * its interface, so all services in one scope share the same client, headers and base URL.
 */
package com.zenmelio.steller.data.api;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zenmelio.common.data.api.RxErrorHandlingCallAdapterFactory;
import com.zenmelio.common.data.json.JacksonConverterFactory;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.data.Preferences;
import com.zenmelio.steller.data.api.collection.CollectionApiService;
import com.zenmelio.steller.data.api.comment.CommentApiService;
import com.zenmelio.steller.data.api.font.FontApiService;
import com.zenmelio.steller.data.api.info.InfoApiService;
import com.zenmelio.steller.data.api.notification.NotificationApiService;
import com.zenmelio.steller.data.api.oauth.OAuthApiService;
import com.zenmelio.steller.data.api.story.StoryApiService;
import com.zenmelio.steller.data.api.style.StyleApiService;
import com.zenmelio.steller.data.api.template.TemplateApiService;
import com.zenmelio.steller.data.api.theme.ThemeApiService;
import com.zenmelio.steller.data.api.topic.TopicApiService;
import com.zenmelio.steller.data.api.upload.UploadApiService;
import com.zenmelio.steller.data.api.user.UserApiService;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.Executor;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Module
public class UserApiModule {

    /**
     * User-scoped, so the token and language captured in the interceptor stay fixed until a new
     * scope is created; a null access token is allowed and only means no Authorization header.
     */
    @UserScope
    @Provides
    Retrofit getRetrofit(OkHttpClient client, ObjectMapper objectMapper, Preferences preferences,
                         @Named("retrofit-callback") Executor callbackExecutor,
                         @Named("language") String language,
                         @Nullable @Named("access-token") String accessToken) {
        // newBuilder leaves the injected client untouched and shares its connection pool and
        // dispatcher, so the interceptor applies only to calls made through this Retrofit.
        client = client.newBuilder()
            .addInterceptor(new StellerInterceptor(accessToken, language))
            .build();
        // The API endpoint must be stored before this runs: Retrofit's builder rejects a null base
        // URL, and it also rejects one whose path does not end in a slash.
        return new Retrofit.Builder()
            .baseUrl(preferences.getApiEndpoint())
            .addCallAdapterFactory(new RxErrorHandlingCallAdapterFactory())
            .addConverterFactory(new JacksonConverterFactory(objectMapper))
            .client(client)
            .callbackExecutor(callbackExecutor)
            .build();
    }

    /**
     * Each service below follows one pattern: retrofit.create returns a proxy that turns interface
     * method calls into HTTP requests through the scoped Retrofit, and the user scope keeps one
     * proxy per scope.
     */
    @UserScope
    @Provides
    CollectionApiService getCollectionService(Retrofit retrofit) {
        return retrofit.create(CollectionApiService.class);
    }

    @UserScope
    @Provides
    CommentApiService getCommentService(Retrofit retrofit) {
        return retrofit.create(CommentApiService.class);
    }

    @UserScope
    @Provides
    FontApiService getFontService(Retrofit retrofit) {
        return retrofit.create(FontApiService.class);
    }

    @UserScope
    @Provides
    InfoApiService getInfoService(Retrofit retrofit) {
        return retrofit.create(InfoApiService.class);
    }

    @UserScope
    @Provides
    NotificationApiService getNotificationService(Retrofit retrofit) {
        return retrofit.create(NotificationApiService.class);
    }

    @UserScope
    @Provides
    OAuthApiService getOAuthService(Retrofit retrofit) {
        return retrofit.create(OAuthApiService.class);
    }

    @UserScope
    @Provides
    StoryApiService getStoryService(Retrofit retrofit) {
        return retrofit.create(StoryApiService.class);
    }

    @UserScope
    @Provides
    StyleApiService getStyleService(Retrofit retrofit) {
        return retrofit.create(StyleApiService.class);
    }

    @UserScope
    @Provides
    TemplateApiService getTemplateService(Retrofit retrofit) {
        return retrofit.create(TemplateApiService.class);
    }

    @UserScope
    @Provides
    ThemeApiService getThemeService(Retrofit retrofit) {
        return retrofit.create(ThemeApiService.class);
    }

    @UserScope
    @Provides
    TopicApiService getTopicService(Retrofit retrofit) {
        return retrofit.create(TopicApiService.class);
    }

    @UserScope
    @Provides
    UploadApiService getUploadService(Retrofit retrofit) {
        return retrofit.create(UploadApiService.class);
    }

    @UserScope
    @Provides
    UserApiService getUserService(Retrofit retrofit) {
        return retrofit.create(UserApiService.class);
    }

}
