/*
 * Loads server info from a locally saved document first and then from the network, keeping the
 * latest value in memory and pushing its feature flags into MediaSettings. Both sources are joined
 * into a single shared stream. Callers can get one value or subscribe for the whole sync. Each
 * network result is also written back as the "info" document, so later disk reads return the most
 * recent copy.
 */
package com.zenmelio.steller.data.service.info;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.zenmelio.common.rx.BackgroundObserver;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.steller.app.user.UserScope;
import com.zenmelio.steller.common.MediaSettings;
import com.zenmelio.steller.data.api.info.InfoApiService;
import com.zenmelio.steller.data.api.info.InfoDto;
import com.zenmelio.steller.data.db.document.Document;
import com.zenmelio.steller.data.db.document.DocumentRepository;
import com.zenmelio.steller.data.service.common.ModelMapper;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

@UserScope
public class InfoService {
    private static final Logger logger = LoggerFactory.getLogger(InfoService.class);

    private final InfoApiService api;
    private final DocumentRepository repository;
    private final ObjectMapper objectMapper;
    /**
     * One shared stream for all callers, so the disk read and network call are not repeated for
     * each subscriber while it stays connected.
     */
    private final Observable<Info> source;
    /**
     * The newest Info emitted so far; it stays null until the shared stream first emits.
     */
    private final AtomicReference<Info> info = new AtomicReference<>();

    @Inject
    public InfoService(InfoApiService api,
                       DocumentRepository repository,
                       ObjectMapper objectMapper) {
        this.api = api;
        this.repository = repository;
        this.objectMapper = objectMapper;
        // concat waits for disk to finish before calling the network, so a saved copy is emitted
        // first and the network value then replaces it in the cache and in MediaSettings.
        this.source = Observable.concat(disk(), network())
                        .doOnNext(info -> {
                            this.info.set(info);
                            MediaSettings.set(info.getFeatureFlags());
                        })
                        .replay()
                        .refCount();
    }

    public Observable<Info> get() {
        // If the value is already set by the time we get here, just return it
        Info i = info.get();
        if (i != null) {
            return Observable.just(i);
        }

        // first() takes the disk value when one exists, or the network value otherwise; if both
        // sources finish empty it fails with NoSuchElementException.
        return source.first();
    }

    public Observable<Void> sync() {
        // Emits one Void for each Info that arrives, so a caller can wait until both disk and
        // network have finished.
        return source.map(Observables::toVoid);
    }

    private Observable<Info> disk() {
        return repository.get("info")
                .flatMap(this::fromDocument)
                .map(ModelMapper.INSTANCE::from)
                .onErrorResumeNext(e -> {
                    logger.warn("Failed reading info from disk", e);
                    return Observable.empty();
                });
    }

    private Observable<Info> network() {
        // The save runs in the background and is not awaited, so a failed write does not stop this
        // stream.
        return api.getInfo()
                .doOnNext(infoDto -> repository.save(toDocument(infoDto))
                        .subscribe(BackgroundObserver.get()))
                .map(ModelMapper.INSTANCE::from);
    }

    private Document toDocument(InfoDto infoDto) {
        try {
            Document doc = new Document();
            doc.setName("info");
            doc.setValue(objectMapper.writeValueAsString(infoDto));
            return doc;
        } catch (JsonProcessingException e) {
            // Wrapped because doOnNext cannot throw checked exceptions; the error then ends the
            // network stream.
            throw new RuntimeException(e);
        }
    }

    final Observable<InfoDto> fromDocument(Document document) {
        try {
            // Failures come back as Observable.error, not as a throw, so disk()'s
            // onErrorResumeNext can catch them.
            return Observable.just(objectMapper.readValue(document.getValue(),
                    InfoDto.class));
        } catch (IOException e) {
            return Observable.error(e);
        }
    }
}
