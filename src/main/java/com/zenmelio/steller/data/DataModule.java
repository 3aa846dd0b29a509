package com.zenmelio.steller.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.zenmelio.common.data.json.UriDeserializer;
import com.zenmelio.common.di.ForApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * App-wide bindings of the data layer: the HTTP client, the JSON mapper and the preferences.
 */
@Module
public class DataModule {

    /**
     * The base client. The user scope builds its own client from this one, adding the
     * StellerInterceptor with the user's token.
     */
    @Provides @Singleton OkHttpClient getHttpClient() {
        return new OkHttpClient();
    }

    /**
     * The API speaks snake_case JSON and may add fields this version does not know.
     */
    @Provides @Singleton ObjectMapper getObjectMapper() {
        SimpleModule module = new SimpleModule();
        module.addSerializer(Uri.class, ToStringSerializer.instance);
        module.addDeserializer(Uri.class, new UriDeserializer());
        return new ObjectMapper()
                .setPropertyNamingStrategy(PropertyNamingStrategy.SNAKE_CASE)
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .registerModule(module);
    }

    @Provides @Singleton SharedPreferences getSharedPreferences(@ForApplication Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
