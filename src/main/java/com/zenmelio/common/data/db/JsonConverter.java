/*
 * Stores arbitrary objects in a text column as JSON and reads them back into the declared Java
 * type. Each call resolves the reflective Type to a Jackson JavaType, then fetches a reader or
 * writer bound to that JavaType and restricted to the LocalOnly view. All three lookups go through
 * bounded caches, so repeated conversions of one type reuse already configured objects instead of
 * rebuilding them. JSON failures are rethrown unchecked as JsonConverterException.
 */
package com.zenmelio.common.data.db;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.zenmelio.sqlite.model.converter.Converter;

import java.io.IOException;
import java.lang.reflect.Type;

import javax.inject.Inject;

/**
 * Serializes data into database rows in JSON format.
 */
public class JsonConverter implements Converter<String, Object> {

    private final ObjectMapper mapper;

    private final LoadingCache<Type, JavaType> typeCache;

    private final LoadingCache<JavaType, ObjectReader> readerCache;

    private final LoadingCache<JavaType, ObjectWriter> writerCache;

    @Inject
    public JsonConverter(ObjectMapper mapper) {
        this.mapper = mapper;
        // Guava loading caches build a missing entry on first lookup; with a maximum size of 1024,
        // older entries may be evicted and are rebuilt on demand.
        this.typeCache = CacheBuilder.newBuilder().maximumSize(1024).build(new CacheLoader<Type, JavaType>() {
            @Override
            public JavaType load(@NonNull Type type) throws Exception {
                return mapper.constructType(type);
            }
        });
        this.readerCache = CacheBuilder.newBuilder().maximumSize(1024).build(new CacheLoader<JavaType, ObjectReader>() {
            @Override
            public ObjectReader load(@NonNull JavaType type) throws Exception {
                // The view makes Jackson skip properties tagged only for other views; the writer
                // uses the same view, so what is written can be read back.
                return mapper.readerFor(type).withView(LocalOnly.class);
            }
        });
        this.writerCache = CacheBuilder.newBuilder().maximumSize(1024).build(new CacheLoader<JavaType, ObjectWriter>() {
            @Override
            public ObjectWriter load(@NonNull JavaType type) throws Exception {
                return mapper.writerFor(type).withView(LocalOnly.class);
            }
        });
    }

    @Override
    public Object toModel(String db, Type type) {
        // Try-with-resources closes the parser even when binding fails; parse and mapping errors
        // arrive as IOException.
        try (JsonParser parser = mapper.getFactory().createParser(db)) {
            JavaType javaType = typeCache.getUnchecked(type);
            ObjectReader reader = readerCache.getUnchecked(javaType);
            return reader.readValue(parser);
        } catch (IOException e) {
            throw new JsonConverterException(e);
        }
    }

    @Override
    public String toDb(Object model, Type type) {
        try {
            JavaType javaType = typeCache.getUnchecked(type);
            ObjectWriter writer = writerCache.getUnchecked(javaType);
            // Loader failures from getUnchecked propagate unwrapped here; only Jackson processing
            // errors become JsonConverterException.
            return writer.writeValueAsString(model);
        } catch (JsonProcessingException e) {
            throw new JsonConverterException(e);
        }
    }

}
