/*
 * Gives access to video data by URL. Local file paths are used directly, while remote URLs go
 * through a 250 MB on-disk LRU cache that downloads missing entries with RxHttp. One overload
 * streams the bytes to a callback and the other emits a File. The constructor creates the cache
 * directory and fails with RuntimeException if the directory or the cache can't be set up.
 */
package com.zenmelio.steller.data.service.video;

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
public class VideoService {

    private static final int MAX_CACHE_SIZE = 250 * 1024 * 1024; // 250MB

    private final LoadingDiskLruCache cache;

    @Inject
    public VideoService(@ForApplication Context context, RxHttp http) {
        final File cacheDir = new File(context.getCacheDir(), "video_service_cache");
        // mkdirs returns false when the directory already exists, so isDirectory tells that case
        // apart from a real failure.
        if (!cacheDir.mkdirs() && !cacheDir.isDirectory()) {
            throw new RuntimeException("Could not access video cache dir");
        }

        try {
            // Version 1 with one value per key. The loader streams each missing URL into its cache
            // entry through http.download.
            cache = new LoadingDiskLruCache(DiskLruCache.open(
                    cacheDir,
                    1, // version
                    1, // valueCount
                    MAX_CACHE_SIZE),
                    (url, outputStream) -> http.download(url, outputStream).toSingle());
        } catch (IOException e) {
            throw new RuntimeException("Could not create cache", e);
        }
    }

    public <T> Observable<T> getVideo(String url, Func1<InputStream, Observable<T>> onInput) {
        if (Urls.isLocalFile(url)) {
            // using opens a fresh stream for each subscription, passes it to onInput and closes it
            // on dispose. With eager set to true, it closes before the terminal event reaches
            // downstream.
            return Observable.using(() -> {
                        try {
                            return new FileInputStream(url);
                        } catch (FileNotFoundException e) {
                            // A missing file surfaces as an onError carrying a RuntimeException.
                            throw new RuntimeException(e);
                        }
                    },
                    onInput,
                    in -> {
                        try {
                            in.close();
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    },
                    true)
                    .subscribeOn(Schedulers.io());
        } else {
            return cache.get(url, onInput);
        }
    }

    public Observable<File> getVideo(String url) {
        if (Urls.isLocalFile(url)) {
            // There is no existence check here, so a missing path still yields a File.
            return Observable.just(new File(url));
        } else {
            // Only the cache's file for the URL is emitted, and the stream handed to the callback
            // goes unread.
            return cache.get(url, inputStream -> Observable.just(cache.getFile(url)));
        }
    }
}
