/*
 * Bridges Retrofit and Jackson. The factory builds a reader and a writer once from the given
 * ObjectMapper, both bound to a view. For each endpoint type it hands out a converter that holds a
 * copy of one of them fixed to that type. Response converters parse the body's character stream
 * into the type and then close the body. Request converters serialize a value to JSON bytes and
 * send them with a UTF-8 JSON content type.
 */
package com.zenmelio.common.data.json;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@linkplain Converter.Factory converter} which uses Jackson for JSON conversion.
 */
public class JacksonConverterFactory extends Converter.Factory {
    /**
     * Content type attached to every request body that JacksonRequestBodyConverter builds.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final ObjectMapper mapper;
    private final ObjectReader reader;
    private final ObjectWriter writer;

    public JacksonConverterFactory(final ObjectMapper mapper) {
        this.mapper = mapper;
        // Both the reader and the writer are bound to the Object.class view once, here; the
        // per-type copies made later keep that view.
        reader = mapper.readerWithView(Object.class);
        writer = mapper.writerWithView(Object.class);
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, final Annotation[] annotations,
                                                            final Retrofit retrofit) {
        // Returns a converter for every type and never null, so Retrofit won't ask a later factory
        // about response bodies.
        final JavaType javaType = mapper.getTypeFactory().constructType(type);
        // forType returns a new reader, so the shared base reader stays unchanged across calls.
        final ObjectReader reader = this.reader.forType(javaType);
        return new JacksonResponseBodyConverter<>(reader);
    }

    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(final Type type, final Annotation[] annotations, final Annotation[] methodAnnotations, final Retrofit retrofit) {
        final JavaType javaType = mapper.getTypeFactory().constructType(type);
        final ObjectWriter writer = this.writer.forType(javaType);
        return new JacksonRequestBodyConverter<>(writer);
    }

    private static final class JacksonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final ObjectReader reader;

        JacksonResponseBodyConverter(final ObjectReader reader) {
            this.reader = reader;
        }

        @Override
        public T convert(@NonNull ResponseBody responseBody) throws IOException {
            try {
                return reader.readValue(responseBody.charStream());
            } finally {
                responseBody.close();
            }
        }
    }

    private static final class JacksonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private final ObjectWriter writer;

        JacksonRequestBodyConverter(final ObjectWriter writer) {
            this.writer = writer;
        }

        @Override
        public RequestBody convert(@NonNull T value) throws IOException {
            final byte[] bytes = writer.writeValueAsBytes(value);
            return RequestBody.create(MEDIA_TYPE, bytes);
        }
    }
}
