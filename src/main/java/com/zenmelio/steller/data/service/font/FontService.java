package com.zenmelio.steller.data.service.font;

import android.content.Context;
import android.graphics.Typeface;

import com.google.common.base.Stopwatch;
import com.zenmelio.common.di.ForApplication;
import com.zenmelio.common.rx.Observables;
import com.zenmelio.common.rx.RxHttp;
import com.zenmelio.steller.data.api.font.FontApiService;
import com.zenmelio.steller.data.db.font.Font;
import com.zenmelio.steller.data.db.font.FontRepository;
import com.zenmelio.steller.data.service.common.ModelMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

@Singleton
public class FontService {
    private static final Logger logger = LoggerFactory.getLogger(FontService.class);

    /**
     * One hour, 3,600,000 ms.
     */
    private static final long MIN_DELETE_FILE_INTERVAL_MS = 60 * 60 * 1000L;
    private static final long MIN_FETCH_INTERVAL_MS = 5 * 1000L;

    private final FontApiService api;
    private final FontRepository repository;
    private final RxHttp httpClient;
    private final File fontDir;

    private final Object lock = new Object();
    private final Map<String, Observable<Font>> downloads = new HashMap<>();
    private final Map<String, Typeface> typefaces = new HashMap<>();

    private Observable<List<Font>> fonts;
    private long lastFontFetch = -1;

    @Inject
    public FontService(@ForApplication Context context, FontApiService api,
                       FontRepository repository, RxHttp httpClient) {
        this.api = api;
        this.repository = repository;
        this.httpClient = httpClient;

        // Create fonts directory
        fontDir = new File(context.getFilesDir(), "assets/fonts");
        // The service cannot store downloads without this directory, so construction fails
        // instead.
        if (!fontDir.isDirectory() && !fontDir.mkdirs()) {
            throw new RuntimeException("Could not create directory: " + fontDir.getAbsolutePath());
        }
    }

    public Observable<Void> sync() {
        Stopwatch stopwatch = Stopwatch.createStarted();
        // If fetching fails, the stored fonts are used, so missing files can still be downloaded
        // offline. An error from any single download ends the whole sync with that error.
        return fonts()
                .onErrorResumeNext(ex -> {
                    logger.warn("Could not download fonts", ex);
                    return repository.all();
                })
                .flatMap(Observable::from)
                .flatMap(this::download)
                .toList()
                .doOnNext((fonts) -> {
                    logger.info("Synced {} fonts in {}ms", fonts.size(), stopwatch.elapsed(TimeUnit.MILLISECONDS));
                })
                .map(Observables::toVoid);
    }

    public Observable<Typeface> get(String fontName) {
        synchronized (lock) {
            Typeface typeface = typefaces.get(fontName);
            if (typeface != null) {
                return Observable.just(typeface);
            }
        }

        return repository.get(fontName)
                .switchIfEmpty(fonts()
                        .flatMap(Observable::from)
                        .first(f -> f.getName().equals(fontName)))
                .flatMap(this::download)
                .observeOn(Schedulers.io())
                .map(this::load)
                .onErrorResumeNext(e -> {
                    // A font that is simply missing is logged without a stack trace. Any other
                    // failure includes it.
                    if (e instanceof NoSuchElementException) {
                        logger.warn("Could not find font: {}, falling back to system font", fontName);
                    } else {
                        logger.warn("Could not find font: {}, falling back to system font", fontName, e);
                    }

                    // get() never errors. Callers always receive a typeface, falling back to
                    // sans-serif.
                    return Observable.just(Typeface.SANS_SERIF);
                });
    }

    final Typeface load(Font font) {
        synchronized (lock) {
            // This is checked again under the lock, because another caller may have loaded the
            // same font since get() checked.
            Typeface typeface = typefaces.get(font.getName());
            if (typeface != null) {
                return typeface;
            }

            typeface = Typeface.createFromFile(font.getLocalPath());
            typefaces.put(font.getName(), typeface);
            return typeface;
        }
    }

    private Observable<List<Font>> fonts() {
        synchronized (lock) {
            long now = System.currentTimeMillis();
            // Starts at -1 so the first call always fetches. Calls within 5 s share the cached
            // result, and a failed fetch replays the same error to them until the interval passes.
            if (now - lastFontFetch > MIN_FETCH_INTERVAL_MS) {
                fonts = api.getFonts()
                        .map(ModelMapper.INSTANCE::fromFonts)
                        .flatMap(this::updateDb)
                        .cache();
                lastFontFetch = now;
            }
        }

        return fonts;
    }

    /**
     * Syncs the fonts from the server with the database, deleting any fonts no longer being
     * used from the database as well as from the file system.
     */
    final Observable<List<Font>> updateDb(List<Font> fetchedFonts) {
        return repository.all()
                .flatMap(existingFonts -> {
                    Map<String, Font> existingFontsMap = new HashMap<>();
                    for (Font font : existingFonts) {
                        existingFontsMap.put(font.getName(), font);
                    }

                    List<Font> fontsToSave = new ArrayList<>();
                    for (Font newFont : fetchedFonts) {
                        // Removing matches leaves in the map only stored fonts the server no
                        // longer lists; those become the deletions below.
                        Font oldFont = existingFontsMap.remove(newFont.getName());
                        if (oldFont != null) {
                            // Clear stored local paths whose files no longer exist on disk
                            if (oldFont.getLocalOtf() != null &&
                                    !new File(oldFont.getLocalOtf()).isFile()) {
                                oldFont.setLocalOtf(null);
                            }

                            if (oldFont.getLocalTtf() != null &&
                                    !new File(oldFont.getLocalTtf()).isFile()) {
                                oldFont.setLocalTtf(null);
                            }

                            // Reusing the stored id makes the save below update the existing row
                            // rather than insert a new one.
                            newFont.setId(oldFont.getId());

                            // Keep the local path if the remote path didn't change
                            if (Objects.equals(newFont.getRemoteOtf(), oldFont.getRemoteOtf())) {
                                newFont.setLocalOtf(oldFont.getLocalOtf());
                            }

                            if (Objects.equals(newFont.getRemoteTtf(), oldFont.getRemoteTtf())) {
                                newFont.setLocalTtf(oldFont.getLocalTtf());
                            }

                            // Save font if something has changed
                            if (!Objects.equals(newFont.getDisplayName(), oldFont.getDisplayName()) ||
                                    !Objects.equals(newFont.getRemoteOtf(), oldFont.getRemoteOtf()) ||
                                    !Objects.equals(newFont.getRemoteTtf(), oldFont.getRemoteTtf())) {
                                fontsToSave.add(newFont);
                            }
                        } else {
                            // We didn't have the font, so save it
                            fontsToSave.add(newFont);
                        }
                    }

                    // Delete any fonts from the database no longer being used
                    List<Long> fontIdsToDelete = new ArrayList<>();
                    for (Font font : existingFontsMap.values()) {
                        fontIdsToDelete.add(font.getId());
                    }

                    // Save the fonts that have been updated. Also, after saving all the entities,
                    // return the new fonts that were fetched from the server
                    return Observable.concat(
                            repository.save(fontsToSave),
                            repository.delete(fontIdsToDelete))
                            .compose(Observables.lastOrDefault(null))
                            .map(ignore -> fetchedFonts);
                })
                .observeOn(Schedulers.io())
                .doOnNext(ignore -> {
                    // Find all font files on disk no longer being used and delete them
                    Set<String> usedPaths = new HashSet<>();
                    for (Font font : fetchedFonts) {
                        if (font.getLocalOtf() != null) {
                            usedPaths.add(font.getLocalOtf());
                        }

                        if (font.getLocalTtf() != null) {
                            usedPaths.add(font.getLocalTtf());
                        }
                    }

                    long now = System.currentTimeMillis();
                    // Unused files are deleted only after an hour. Downloads in progress write to
                    // random names that no font records yet, and this delay keeps them from being
                    // removed.
                    for (File file : fontDir.listFiles()) {
                        if (!usedPaths.contains(file.getAbsolutePath()) &&
                                now - file.lastModified() > MIN_DELETE_FILE_INTERVAL_MS) {
                            logger.info("Deleting no longer used font file: {}", file);
                            if (!file.delete()) {
                                logger.warn("Could not delete file: {}", file);
                            }
                        }
                    }
                });
    }

    /**
     * Downloads the font files and returns the font to the subscriber with updated paths.
     */
    public Observable<Font> download(Font font) {
        // If we already downloaded, just return
        if (font.isDownloaded()) {
            return Observable.just(font);
        }

        synchronized (lock) {
            Observable<Font> observable = downloads.get(font.getName());
            if (observable != null) {
               return observable;
            }

            // Downloads are shared per font name, so concurrent callers get one cached request
            // instead of writing duplicate files. The entry is removed when the download ends, so
            // later calls work from the font they pass in.
            observable = downloadHelper(font)
                    .doOnTerminate(() -> {
                        // We must remove it from the downloads when it ends otherwise we can't
                        // retry or download changed files
                        synchronized (lock) {
                            downloads.remove(font.getName());
                        }
                    })
                    .cache();
            downloads.put(font.getName(), observable);
            return observable;
        }
    }

    private Observable<Font> downloadHelper(Font font) {
        Observable<String> otf;
        // Files get random UUID names, so a new download never overwrites a file another font row
        // still points to.
        if (font.getRemoteOtf() != null && font.getLocalOtf() == null) {
            otf = httpClient
                    .download(font.getRemoteOtf(), new File(fontDir, UUID.randomUUID().toString()))
                    .map(File::getAbsolutePath);
        } else {
            otf = Observable.just(font.getLocalOtf());
        }

        Observable<String> ttf;
        if (font.getRemoteTtf() != null && font.getLocalTtf() == null) {
            ttf = httpClient
                    .download(font.getRemoteTtf(), new File(fontDir, UUID.randomUUID().toString()))
                    .map(File::getAbsolutePath);
        } else {
            ttf = Observable.just(font.getLocalTtf());
        }

        // If a font has no remote file of a type, that local path stays as it was, which may be
        // null; zip waits for both sides.
        return Observable.zip(otf, ttf, (localOtf, localTtf) -> {
            font.setLocalOtf(localOtf);
            font.setLocalTtf(localTtf);

            return font;
        }).flatMap((downloadedFont) -> {
            // When we are done downloading, we need to save the font to the database. However,
            // there is an edge case where the font got deleted, in which case we need to error.
            return repository.get(font.getName())
                    // Font must have been deleted
                    .switchIfEmpty(Observable.defer(() -> Observable.error(
                            new RuntimeException("Font was deleted: " + font.getName()))))
                    .flatMap(dbFont -> {
                        // If the remote paths are unchanged, the downloaded files are the
                        // correct ones
                        if (Objects.equals(downloadedFont.getRemoteOtf(), dbFont.getRemoteOtf()) &&
                                Objects.equals(downloadedFont.getRemoteTtf(), dbFont.getRemoteTtf())) {
                            // Update the database with the new local paths and save
                            dbFont.setLocalOtf(downloadedFont.getLocalOtf());
                            dbFont.setLocalTtf(downloadedFont.getLocalTtf());
                            return repository.save(dbFont);
                        } else {
                            // The remote paths changed meanwhile: use the stored font if it is
                            // already downloaded, otherwise download again
                            if (dbFont.isDownloaded()) {
                                return Observable.just(dbFont);
                            } else {
                                logger.info("Retrying because font change: {}", dbFont.getName());
                                // The stored font has newer remote paths, so this downloads from
                                // those URLs. The files just downloaded become unused and are
                                // removed by a later cleanup.
                                return downloadHelper(dbFont);
                            }
                        }
                    });
        });
    }
}
