/*
 * Supplies audio to callers either by reading a local file directly or through a disk cache that
 * downloads remote URLs over HTTP when they are missing. Callers pass a transform that turns the
 * opened InputStream into an Observable of their own result type. The stream stays open only while
 * that Observable runs. The cache directory and the cache are set up once in the constructor,
 * which throws if either cannot be created.
 */
package com.zenmelio.steller.data.service.audio;

import android.content.Context;

import com.jakewharton.disklrucache.DiskLruCache;
import com.zenmelio.common.di.ForApplication;
import com.zenmelio.common.rx.RxHttp;
import com.zenmelio.common.rx.cache.LoadingDiskLruCache;
import com.zenmelio.common.utils.Urls;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@Singleton
public class AudioService {

    /**
     * 250 * 1024 * 1024 = 262,144,000 bytes, the size limit passed to DiskLruCache.open; it still
     * fits in an int.
     */
    private static final int MAX_CACHE_SIZE = 250 * 1024 * 1024;

    private final LoadingDiskLruCache cache;

    @Inject
    public AudioService(@ForApplication Context context, RxHttp http) {
        File dir = new File(context.getCacheDir(), "audio_service_cache");
        // mkdirs returns false both on failure and when the directory already exists, so
        // isDirectory tells the two cases apart.
        if (!dir.mkdirs() && !dir.isDirectory()) {
            throw new RuntimeException("Could not access audio cache dir");
        }
        try {
            // DiskLruCache.open is called with app version 1 and one value per entry; on a miss
            // the loader hands the URL and a stream to http.download and adapts the result to a
            // Single.
            cache = new LoadingDiskLruCache(
                    DiskLruCache.open(dir, 1, 1, MAX_CACHE_SIZE),
                    (url, stream) -> http.download(url, stream).toSingle());
        } catch (IOException e) {
            throw new RuntimeException("Could not create cache", e);
        }
    }

    public <T> Observable<T> getAudio(final String url,  Func1<InputStream, Observable<T>> transform) {
        if (Urls.isLocalFile(url)) {
            // The final true disposes eagerly, so the file stream is closed before the terminal
            // event reaches downstream subscribers.
            return Observable.using(
                    () -> {
                        try {
                            return new FileInputStream(url);
                        } catch (FileNotFoundException e) {
                            // Lambdas here cannot throw checked exceptions, so a missing file is
                            // wrapped and reaches the subscriber as onError.
                            throw new RuntimeException(e);
                        }
                    },
                    transform,
                    s -> {
                        try {
                            s.close();
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    },
                    true)
                    // open and read the file on the io scheduler
                    .subscribeOn(Schedulers.io());
        }
        // Every URL that is not a local file goes through the cache with the same transform.
        return cache.get(url, transform);
    }
}
