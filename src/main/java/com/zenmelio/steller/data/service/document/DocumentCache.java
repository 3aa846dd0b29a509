package com.zenmelio.steller.data.service.document;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zenmelio.common.data.service.Fallback;
import com.zenmelio.common.data.service.FetchStrategy;
import com.zenmelio.steller.data.db.document.Document;
import com.zenmelio.steller.data.db.document.DocumentRepository;

import java.io.IOException;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.functions.Func0;

/**
 * Caches whole API responses as JSON documents under a fixed name, the way ModelCache caches
 * entities: CACHED_ONLY reads the stored document alone, otherwise each fetched value is stored
 * and the stored one stands in when the fetch fails with an IOException.
 */
public class DocumentCache {

    private static final Logger logger = LoggerFactory.getLogger(DocumentCache.class);

    private final DocumentRepository repository;
    private final ObjectMapper objectMapper;

    @Inject
    public DocumentCache(DocumentRepository repository, ObjectMapper objectMapper) {
        this.repository = repository;
        this.objectMapper = objectMapper;
    }

    public <T> Observable.Transformer<T, T> process(Class<T> type, String name,
                                                   FetchStrategy strategy) {
        return process(objectMapper.constructType(type), name, strategy);
    }

    /**
     * A TypeReference keeps generic arguments, such as the element type of a list, which a plain
     * Class cannot carry.
     */
    public <T> Observable.Transformer<T, T> process(TypeReference<T> type, String name,
                                                   FetchStrategy strategy) {
        return process(objectMapper.getTypeFactory().constructType(type), name, strategy);
    }

    private <T> Observable.Transformer<T, T> process(JavaType type, String name,
                                                    FetchStrategy strategy) {
        // Emits nothing when no document of this name is stored.
        Func0<Observable<T>> cached = () -> repository.get(name)
                .map(document -> this.<T>read(document.getValue(), type));
        if (strategy == FetchStrategy.CACHED_ONLY) {
            // The upstream observable is never subscribed here.
            return observable -> cached.call();
        }
        return observable -> observable
                .flatMap(item -> Observable.defer(() -> repository.save(toDocument(name, item)))
                        .map(document -> item)
                        .onErrorReturn(e -> {
                            // A failed save is logged and the item is passed on, so a database or
                            // serialization error never turns a successful fetch into an error.
                            logger.warn("Failed saving document {} to local cache", name, e);
                            return item;
                        }))
                .compose(Fallback.fallback(cached));
    }

    /**
     * Converts a Document loaded elsewhere; malformed JSON surfaces as a RuntimeException wrapping
     * Jackson's IOException.
     */
    public <T> T fromDocument(Document document, Class<T> type) {
        return read(document.getValue(), objectMapper.constructType(type));
    }

    public Document toDocument(String name, Object value) {
        try {
            Document document = new Document();
            document.setName(name);
            // The whole value is serialized at once; if Jackson cannot serialize it, the method
            // throws instead of returning a partial document.
            document.setValue(objectMapper.writeValueAsString(value));
            return document;
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The unchecked rethrow lets read run inside Rx map, where a thrown exception reaches
     * subscribers as an onError signal.
     */
    private <T> T read(String json, JavaType type) {
        try {
            return objectMapper.readValue(json, type);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
